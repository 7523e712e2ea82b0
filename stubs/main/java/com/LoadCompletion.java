// Stand-in for the ads SDK's completion of a native ad load.
package com;

public interface LoadCompletion {
    void onLoaded(LoadedNativeAd ad);

    void onFinished();
}
