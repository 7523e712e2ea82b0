// Stand-in for dagger's AbstractMapFactory.Builder (package-private there): collects each key's provider in order.
package com;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public abstract class MapFactoryBuilder<K, V, V2> {
    public final LinkedHashMap<K, Provider<V>> map;

    public MapFactoryBuilder(int size) {
        this.map = new LinkedHashMap<>(size);
    }

    @SuppressWarnings("unchecked")
    public MapFactoryBuilder<K, V, V2> put(K key, Provider<V2> provider) {
        // Accepts nulls, which dagger rejects.
        map.put(key, (Provider<V>) (Provider<?>) provider);
        return this;
    }
}
