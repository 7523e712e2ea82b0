// Stand-in for the ads SDK's loaded native ad: its tracker, told the request's source.
package com;

public interface LoadedNativeAd {
    Tracker getTracker();

    interface Tracker {
        void setSource(String source);
    }
}
