// Stand-in for the ads SDK's string checks.
package com;

public final class TextChecks {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
