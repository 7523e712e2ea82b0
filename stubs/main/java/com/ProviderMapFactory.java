// Stand-in for dagger's MapProviderFactory (its constructor is private there): provides the map of providers.
package com;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ProviderMapFactory<K, V> implements Factory<Map<K, Provider<V>>> {
    public final Map<K, Provider<V>> contributingMap;

    public ProviderMapFactory(Map<K, Provider<V>> map, Object unused) {
        this.contributingMap = Collections.unmodifiableMap(map);
    }

    @Override
    public Map<K, Provider<V>> get() {
        return contributingMap;
    }
}
