// Stand-in for the ads SDK's follow-up task after a native ad loaded; its work is the SDK's and not modeled.
package com;

public class NativeLoadSuccessTask implements Runnable {
    public final NativeAdLoaderListener listener;

    public NativeLoadSuccessTask(NativeAdLoaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
