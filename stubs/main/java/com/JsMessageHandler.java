// Stand-in for the ads SDK's handler of messages from an ad's page.
package com;

public interface JsMessageHandler {
    void onMessage(String message);
}
