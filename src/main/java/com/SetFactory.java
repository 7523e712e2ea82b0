/*
 * Dagger factory that returns the module's string set, calling provideSet on every get. If the
 * module returns null, checkNotNull fails with Dagger's standard message.
 */
package com;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class SetFactory implements Factory {
    public final StringSetModule module;

    public SetFactory(StringSetModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Set<String> set = this.module.provideSet();
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
