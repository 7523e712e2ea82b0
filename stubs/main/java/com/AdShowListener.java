// Stand-in for the ads SDK's listener of a full-screen ad being shown.
package com;

import com.google.android.gms.internal.ads.zzuy;

public interface AdShowListener {
    void onAdFailedToShow(zzuy error);
}
