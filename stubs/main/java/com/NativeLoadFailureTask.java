// Stand-in for the ads SDK's follow-up task after a native ad failed; its work is the SDK's and not modeled.
package com;

import com.google.android.gms.internal.ads.zzuy;

public class NativeLoadFailureTask implements Runnable {
    public final NativeAdLoaderListener listener;
    public final zzuy error;

    public NativeLoadFailureTask(NativeAdLoaderListener listener, zzuy error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
    }
}
