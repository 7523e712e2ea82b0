/*
 * Starts one OMID measurement session for an ad web view, triggered by the first visibility or
 * impression callback. Every method is synchronized on the tracker, which guards the shared
 * impressionSession and impressionRecorded. Both callbacks run recordImpression only while
 * impressionRecorded is false. That flag turns true only after a session was created and
 * registered, so a failed attempt is tried again on the next callback. onAdImpression also
 * forwards an onSdkImpression event to the web view whenever OMID is enabled and a session exists.
 */
package com;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzbbd;

import javax.annotation.concurrent.GuardedBy;

public final class AdSessionTracker implements AdImpressionListener, AdVisibilityListener {
    public final Context context;
    public final AdWebView adView;
    public final AdConfiguration adConfig;
    public final zzbbd adSize;
    @GuardedBy("this")
    public MediaCallback impressionSession;
    @GuardedBy("this")
    public boolean impressionRecorded;

    public AdSessionTracker(
            Context context,
            AdWebView adView,
            AdConfiguration adConfig,
            zzbbd adSize) {
        this.context = context;
        this.adView = adView;
        this.adConfig = adConfig;
        this.adSize = adSize;
    }

    @Override
    public final synchronized void onAdVisible() {
        if (!this.impressionRecorded) {
            recordImpression();
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (!this.impressionRecorded) {
            recordImpression();
        }
        if (adConfig.omidEnabled &&
                this.impressionSession != null &&
                this.adView != null) {
            this.adView.dispatchEvent("onSdkImpression", new ParamMap<>());
        }
    }

    public final synchronized void recordImpression() {
        if (!adConfig.omidEnabled) {
            return;
        }
        if (adView == null) {
            return;
        }
        if (!AdsRuntime.omid().isAvailable(this.context)) {
            return;
        }
        // The two size fields are joined with a dot, e.g. 320 and 50 give "320.50". Capacity 23
        // fits two 11-character ints and the dot.
        int width = adSize.a_4;
        int height = adSize.b;
        StringBuilder sb = new StringBuilder(23);
        sb.append(width);
        sb.append(".");
        sb.append(height);
        final String combinedId = sb.toString();
        // A media_type of 0 passes null. Any other value, or a missing key (read as -1), passes
        // "javascript".
        String omidSessionType =
                (adConfig.adJson.optInt("media_type", -1) == 0)
                        ? null : "javascript";
        impressionSession =
                AdsRuntime.omid().createSession(
                combinedId, adView.getWebView(), "",
                        "javascript", omidSessionType);
        View adViewInternal = adView.getView();
        if (impressionSession != null
                && adViewInternal != null) {
            AdsRuntime.omid().registerView(impressionSession, adViewInternal);
            adView.setOmidSession(impressionSession);
            AdsRuntime.omid().startSession(impressionSession);
            impressionRecorded = true;
        }
    }
}
