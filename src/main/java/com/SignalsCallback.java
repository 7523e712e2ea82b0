/*
 * Turns the outcome of a signals request into a boolean for the service's listener, true on
 * success and false on failure. Only success or failure is passed on, and the listener is fetched
 * from the service on each call.
 */
package com;

import com.google.android.gms.internal.ads.zzasm;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SignalsCallback implements AsyncCallback {
    public final AdsSignalService adsSignalServiceListener;

    public SignalsCallback(AdsSignalService service) {
        this.adsSignalServiceListener = service;
    }

    @Override
    public final void onSuccess(@NullableDecl Object result) {
        zzasm signals = (zzasm) result;
        AdsSignalService.getListener(this.adsSignalServiceListener).onSignalsResult(true);
    }

    @Override
    public final void onFailure(Throwable th) {
        AdsSignalService.getListener(this.adsSignalServiceListener).onSignalsResult(false);
    }
}
