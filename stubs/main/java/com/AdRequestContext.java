// Stand-in for the ads SDK's request context: its error tracker.
package com;

public interface AdRequestContext {
    ErrorTracker getErrorTracker();

    interface ErrorTracker {
        void recordError(int code);
    }
}
