// Stand-in for the ads SDK's bundle helper.
package com;

import android.os.Bundle;

public final class BundleUtils {

    /** The bundle nested under key, or a new one when there is none (not put in). */
    public static Bundle getOrCreate(Bundle parent, String key) {
        Bundle nested = parent.getBundle(key);
        return nested == null ? new Bundle() : nested;
    }
}
