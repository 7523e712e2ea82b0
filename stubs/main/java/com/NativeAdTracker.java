// Stand-in for the ads SDK's native ad visibility tracker: holds what it tracks with.
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

public class NativeAdTracker implements AdVisibilityListener {
    public final Context context;
    public final zzbbd adSize;
    public final AdConfiguration config;
    public final AdSignals signals;

    public NativeAdTracker(Context context, zzbbd adSize, AdConfiguration config, AdSignals signals) {
        this.context = context;
        this.adSize = adSize;
        this.config = config;
        this.signals = signals;
    }

    @Override
    public void onAdVisible() {
    }
}
