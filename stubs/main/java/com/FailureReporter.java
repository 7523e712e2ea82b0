// Stand-in for the ads SDK's failure reporting: the code, place and failure go to the client log.
package com;

public final class FailureReporter {

    public static void report(int code, Throwable failure, String where) {
        ClientLog.warn(where + ": error " + code + ": " + failure);
    }
}
