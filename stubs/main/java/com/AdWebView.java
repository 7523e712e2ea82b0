// Stand-in for the ads SDK's ad web view: the page it shows, its view, and its OMID session.
package com;

import android.view.View;
import android.webkit.WebView;

public interface AdWebView {
    void dispatchEvent(String name, ParamMap<String, Object> params);

    WebView getWebView();

    View getView();

    void setOmidSession(MediaCallback session);
}
