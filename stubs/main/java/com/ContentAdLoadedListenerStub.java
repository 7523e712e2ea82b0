// Stand-in for the ads SDK's content-ad loaded listener base.
package com;

public abstract class ContentAdLoadedListenerStub {
    public abstract void onContentAdLoaded(ContentAdDelegate delegate);
}
