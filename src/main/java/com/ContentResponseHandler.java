/*
 * Receives a loaded content ad delegate and passes it to the app's listener wrapped in a new
 * ContentAdImpl, one wrapper per callback.
 */
package com;

public final class ContentResponseHandler extends ContentAdLoadedListenerStub {
    public final ContentAd.LoadedListener listener;

    public ContentResponseHandler(ContentAd.LoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onContentAdLoaded(ContentAdDelegate delegate) {
        this.listener.onLoaded(new ContentAdImpl(delegate));
    }
}
