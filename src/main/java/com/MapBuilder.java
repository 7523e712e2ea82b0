/*
 * Collects key-to-provider entries in the inherited map and turns them into a ProviderMapFactory.
 * Because put returns this, calls can be chained.
 */
package com;

import javax.inject.Provider;

public final class MapBuilder<K, V> extends MapFactoryBuilder<K, V, V> {
    public MapBuilder(int i) {
        super(i);
    }

    public MapBuilder(int i, MapBuilderAccess access) {
        this(i);
    }

    @Override
    public final MapFactoryBuilder put(Object obj, Provider provider) {
        super.put((K) obj, provider);
        return this;
    }

    public final ProviderMapFactory<K, V> build() {
        // The factory is built over the builder's own map field.
        return new ProviderMapFactory<>(this.map, null);
    }
}
