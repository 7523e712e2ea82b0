// Stand-in for the ads SDK's handler of a gmsg sent by an ad's page.
package com;

import java.util.Map;

public interface GmsgHandler<T> {
    void handle(T owner, Map<String, String> params);
}
