/*
 * Dagger factory that hands out the Bundle from a SignalsBundleModule. Both get and the static
 * provideBundle call the module's getBundle on every use, so nothing is cached here.
 */
package com;

import android.os.Bundle;

import dagger.internal.Factory;

public final class BundleProvider implements Factory {
    public final SignalsBundleModule module;

    public BundleProvider(SignalsBundleModule module) {
        this.module = module;
    }

    public static BundleProvider create(SignalsBundleModule module) {
        return new BundleProvider(module);
    }

    public static Bundle provideBundle(SignalsBundleModule module) {
        return module.getBundle();
    }

    @Override
    public final Object get() {
        return this.module.getBundle();
    }
}
