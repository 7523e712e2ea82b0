// Stand-in for the ads SDK's event logger; the SDK's start sets the one in AdsRuntime.
package com;

import android.content.Context;

public interface AdEventLogger {
    boolean isAvailable(Context context);

    void logAdClick(Context context, String eventId);

    void logAdImpression(Context context, String eventId);

    void logAdAction(Context context, String eventId);
}
