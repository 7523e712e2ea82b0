/*
 * Dagger factory that pairs a new NativeAdTracker with AdExecutors.defaultExecutor as a
 * visibility-listener registration. Each get() pulls a fresh context, zzbbd, configuration and
 * signals from the four providers and builds a new tracker, so no two calls share a tracker.
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeAdProvider implements Factory {
    public final NativeAdModule module;
    public final Provider<Context> contextProvider;
    public final Provider<zzbbd> adServiceProvider;
    public final Provider<AdConfiguration> configProvider;
    public final Provider<AdSignals> signalsProvider;

    public NativeAdProvider(NativeAdModule module, Provider<Context> contextProvider, Provider<zzbbd> adServiceProvider, Provider<AdConfiguration> configProvider, Provider<AdSignals> signalsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.adServiceProvider = adServiceProvider;
        this.configProvider = configProvider;
        this.signalsProvider = signalsProvider;
    }

    public static ListenerExecutorPair<AdVisibilityListener> provideNativeAd (NativeAdModule module, Context context, zzbbd adService, AdConfiguration config, AdSignals signals) {
         ListenerExecutorPair res = new ListenerExecutorPair(
                new NativeAdTracker(context, adService, config, signals),
                AdExecutors.defaultExecutor);
        // Checks the new pair against null, as Dagger requires for a provides method that is not
        // marked nullable.
        Preconditions.checkNotNull(res, "Cannot return null from a non-@Nullable @Provides method");
        return (ListenerExecutorPair) res;
    }

    @Override
    public final Object get() {
        // Each provider is read once per call, in parameter order.
        return provideNativeAd (module, contextProvider.get(), adServiceProvider.get(), configProvider.get(), signalsProvider.get());
    }
}
