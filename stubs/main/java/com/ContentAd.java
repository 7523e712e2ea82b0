// Stand-in for the ads SDK's public content ad and its loaded listener.
package com;

public interface ContentAd {

    interface LoadedListener {
        void onLoaded(ContentAd ad);
    }
}
