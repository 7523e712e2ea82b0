/*
 * Completes a native ad load. On success it hands the loaded ad to the completion callback. On
 * failure it converts the Throwable to an ad error, records and reports it, and then tells the
 * completion callback the load finished. When the NATIVE_AD_LOADER_CALLBACKS flag is on, both
 * paths also queue a follow-up task on the loader's background executor.
 */
package com;

import com.google.android.gms.internal.ads.zzuy;

public final class NativeAdLoaderListener implements AsyncCallback {
    public final NativeAdLoader owner;
    public final LoadCompletion errorReporter;
    public final AdRequestContext adResultCallback;

    public NativeAdLoaderListener(NativeAdLoader owner, LoadCompletion errorReporter, AdRequestContext adResultCallback) {
        this.owner = owner;
        this.errorReporter = errorReporter;
        this.adResultCallback = adResultCallback;
    }

    @Override
    public final void onSuccess(Object result) {
        LoadedNativeAd response = (LoadedNativeAd) result;
        // Locking the loader keeps the source copy, the onLoaded call and the task submission
        // together relative to other code that locks the same loader.
        synchronized (this.owner) {
            if (AdClientRegistry.flags().get(ConfigFlags.NATIVE_AD_LOADER_CALLBACKS).booleanValue()) {
                // The source is copied from the loader's request state before onLoaded, so the
                // tracker already carries it when the ad is delivered.
                response.getTracker().setSource(NativeAdLoader.getRequestState(this.owner).getSource());
            }
            this.errorReporter.onLoaded(response);
            if (AdClientRegistry.flags().get(ConfigFlags.NATIVE_AD_LOADER_CALLBACKS).booleanValue()) {
                NativeAdLoader.getExecutors(this.owner).background().execute(new NativeLoadSuccessTask(this));
            }
        }
    }

    @Override
    public final void onFailure(Throwable failed) {
        zzuy error = AdErrors.toAdError(failed);
        // The numeric code from the converted error is recorded before the task is queued and the
        // failure reported.
        this.adResultCallback.getErrorTracker().recordError(error.a);
        if (AdClientRegistry.flags().get(ConfigFlags.NATIVE_AD_LOADER_CALLBACKS).booleanValue()) {
            NativeAdLoader.getExecutors(this.owner).background().execute(new NativeLoadFailureTask(this, error));
        }
        FailureReporter.report(error.a, failed, "NativeAdLoader.onFailure");
        // onFinished runs last, after the error has been recorded, any task queued and the failure
        // reported.
        this.errorReporter.onFinished();
    }
}
