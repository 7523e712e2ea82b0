/*
 * Exposes notify to JavaScript running in a WebView and hands each string it receives straight to
 * the handler. The second constructor ignores its access argument.
 */
package com;

import android.webkit.JavascriptInterface;

public final class JsBridge {
    public final JsMessageHandler callback;

    @JavascriptInterface
    public final void notify(String str) {
        this.callback.onMessage(str);
    }

    public JsBridge(JsMessageHandler handler) {
        this.callback = handler;
    }

    public JsBridge(JsMessageHandler handler, JsBridgeAccess access) {
        this(handler);
    }
}
