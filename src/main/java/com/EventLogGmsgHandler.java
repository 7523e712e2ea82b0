/*
 * Forwards an ad event from a gmsg to the event logger, but only when the logger is available for
 * this context. The "eventName" entry chooses click, impression or action logging, and "eventId"
 * is passed along with it. Any other name only produces a warning.
 */
package com;

import android.content.Context;

import java.util.Map;

public final class EventLogGmsgHandler implements GmsgHandler<Object> {
    public final Context context;

    public EventLogGmsgHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(Object obj, Map<String, String> map) {
        String str;
        if (AdsRuntime.eventLogger().isAvailable(this.context)) {
            String eventName = map.get("eventName");
            String eventId = map.get("eventId");
            // The hashCode test followed by equals selects a branch index: 94401 with "_ac" gives
            // 0 (click), 94407 with "_ai" gives 1 (impression), 94399 with "_aa" gives 2 (action).
            // Anything else stays at -1.
            int hashCode = eventName.hashCode();
            int i = -1;
            if (hashCode != 94399) {
                if (hashCode != 94401) {
                    if (hashCode == 94407 && eventName.equals("_ai")) {
                        i = 1;
                    }
                } else if (eventName.equals("_ac")) {
                    i = 0;
                }
            } else if (eventName.equals("_aa")) {
                i = 2;
            }
            if (i == 0) {
                AdsRuntime.eventLogger().logAdClick(this.context, eventId);
            } else if (i == 1) {
                AdsRuntime.eventLogger().logAdImpression(this.context, eventId);
            } else if (i != 2) {
                str = "logScionEvent gmsg contained unsupported eventName";
                ClientLog.warn(str);
            } else {
                AdsRuntime.eventLogger().logAdAction(this.context, eventId);
            }
        }
    }
}
