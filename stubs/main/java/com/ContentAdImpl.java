// Stand-in for the ads SDK's public content ad over its delegate.
package com;

public class ContentAdImpl implements ContentAd {
    public final ContentAdDelegate delegate;

    public ContentAdImpl(ContentAdDelegate delegate) {
        this.delegate = delegate;
    }
}
