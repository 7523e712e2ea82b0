// Stand-in for the ads SDK's runtime registry (also named AdRuntime there): the OMID runtime and the event logger that its start sets.
package com;

public final class AdsRuntime {
    public static OmidRuntime omidRuntime;
    public static AdEventLogger eventLogger;

    public static OmidRuntime omid() {
        return omidRuntime;
    }

    public static AdEventLogger eventLogger() {
        return eventLogger;
    }
}
