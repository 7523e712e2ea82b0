package com;

import java.util.Set;

/**
 * Creates an AdEventEmitter over the listener set supplied by the provider.
 */
public final class SetProviderFactory implements ValueFactory {
    public final ValueProvider<Set<ListenerEntry<AdEventListener>>> adQualitySignalCollectorsProvider;

    public SetProviderFactory(ValueProvider<Set<ListenerEntry<AdEventListener>>> provider) {
        this.adQualitySignalCollectorsProvider = provider;
    }

    public static SetProviderFactory create(ValueProvider<Set<ListenerEntry<AdEventListener>>> provider) {
        return new SetProviderFactory(provider);
    }

    @Override
    public final Object get() {
        // Makes a new emitter on each call.
        return new AdEventEmitter(this.adQualitySignalCollectorsProvider.get());
    }
}
