// Stand-in for the ads SDK's client log, on Android's log under the tag "Ads".
package com;

import android.util.Log;

public final class ClientLog {

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
