/*
 * Groups seven collaborators used for native ad loading: client info, configuration, signals
 * provider, event emitter, network client, storage and logger. All are set once in the constructor
 * through final fields. The static getters each read one field from an instance passed in, giving
 * a function-style way to pull out a single dependency.
 */
package com;

public final class NativeAdComponents {
    public final AdClientInfo clientInfo;
    public final AdConfiguration adConfig;
    public final AdSignalsProvider signalsProvider;
    public final AdEventEmitter timer;
    public final AdNetworkClient networkClient;
    public final AdStorage storage;
    public final AdEventLogger logger;

    /**
     * Arguments are stored exactly as given with no null checks, so a null only surfaces when a
     * getter's result is used.
     */
    public NativeAdComponents(AdClientInfo clientInfo, AdConfiguration adConfig, AdSignalsProvider signalsProvider,
                              AdEventEmitter timer, AdNetworkClient networkClient, AdStorage storage, AdEventLogger logger) {
        this.clientInfo = clientInfo;
        this.adConfig = adConfig;
        this.signalsProvider = signalsProvider;
        this.timer = timer;
        this.networkClient = networkClient;
        this.storage = storage;
        this.logger = logger;
    }

    /**
     * Each accessor takes the holder as a parameter instead of being an instance method; passing a
     * null holder throws NullPointerException.
     */
    public static AdClientInfo getClientInfo(NativeAdComponents nativeAdComponents) {
        return nativeAdComponents.clientInfo;
    }

    public static AdConfiguration getAdConfig(NativeAdComponents nativeAdComponents) {
        return nativeAdComponents.adConfig;
    }

    public static AdSignalsProvider getSignalsProvider(NativeAdComponents nativeAdComponents) {
        return nativeAdComponents.signalsProvider;
    }

    public static AdEventEmitter getTimer(NativeAdComponents nativeAdComponents) {
        return nativeAdComponents.timer;
    }

    public static AdNetworkClient getNetworkClient(NativeAdComponents nativeAdComponents) {
        return nativeAdComponents.networkClient;
    }

    public static AdStorage getStorage(NativeAdComponents nativeAdComponents) {
        return nativeAdComponents.storage;
    }

    public static AdEventLogger getLogger(NativeAdComponents nativeAdComponents) {
        return nativeAdComponents.logger;
    }
}
