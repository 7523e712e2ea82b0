// Stand-in for the ads SDK's conversion of a failure into an ad error (code 0, internal error).
package com;

import com.google.android.gms.internal.ads.zzuy;

public final class AdErrors {

    public static zzuy toAdError(Throwable failure) {
        return new zzuy(0, String.valueOf(failure.getMessage()), "com.google.android.gms.ads");
    }
}
