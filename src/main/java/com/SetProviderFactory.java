/*
 * Dagger factory that builds a new AdEventEmitter on every get. It reads the set of listener
 * entries from its provider at that moment, not at construction, so each emitter gets whatever the
 * provider supplies when it is built.
 */
package com;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SetProviderFactory implements Factory {
    public final Provider<Set<ListenerEntry<AdEventListener>>> adQualitySignalCollectorsProvider;

    public SetProviderFactory(Provider<Set<ListenerEntry<AdEventListener>>> provider) {
        this.adQualitySignalCollectorsProvider = provider;
    }

    public static SetProviderFactory create(Provider<Set<ListenerEntry<AdEventListener>>> provider) {
        return new SetProviderFactory(provider);
    }

    @Override
    public final Object get() {
        return new AdEventEmitter(this.adQualitySignalCollectorsProvider.get());
    }
}
