// Stand-in for the ads SDK's Open Measurement runtime; the SDK's start sets the one in AdsRuntime.
package com;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public interface OmidRuntime {
    boolean isAvailable(Context context);

    MediaCallback createSession(String id, WebView webView, String customReferenceData, String impressionOwner, String creativeType);

    void registerView(MediaCallback session, View view);

    void startSession(MediaCallback session);
}
