/*
 * Dagger factory that hands out the AdConfiguration built by the module, calling
 * provideConfiguration anew on each get() with no caching.
 */
package com;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientConfigModule implements Factory {
    public final AdConfigModule module;

    public ClientConfigModule(AdConfigModule param) {
        this.module = param;
    }

    public static ClientConfigModule create(AdConfigModule module) {
        return new ClientConfigModule(module);
    }

    public static AdConfiguration provideClientConfig(AdConfigModule module) {
        AdConfiguration _clientConfig = module.provideConfiguration();
        // A null configuration fails here with this message instead of reaching the code that gets
        // it injected.
        Preconditions.checkNotNull(_clientConfig, "Cannot return null from a non-@Nullable @Provides method");
        return (AdConfiguration) _clientConfig;
    }

    @Override
    public final Object get() {
        return provideClientConfig(this.module);
    }
}
