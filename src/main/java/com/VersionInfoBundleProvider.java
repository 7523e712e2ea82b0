/*
 * Produces a signal with SDK and adapter versions for the adapters named in a config flag. Unless
 * signalMode parses to 1 and the flag is non-empty, produce returns an already completed result
 * holding an empty bundle. Otherwise the work runs on the executor: it creates each named adapter
 * and nests a bundle of its versions under the adapter's name.
 */
package com;

import android.os.Bundle;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class VersionInfoBundleProvider implements SignalSource<AdapterVersionsSignal> {
    public final String signalMode;
    public final TaskExecutor executor;
    public final AdapterFactory adapterFactory;

    public VersionInfoBundleProvider(String signalMode, TaskExecutor executor, AdapterFactory adapterFactory) {
        this.signalMode = signalMode;
        this.executor = executor;
        this.adapterFactory = adapterFactory;
    }

    /**
     * Each version is read in its own try, so an exception or a null for one still lets the other
     * be added; the returned bundle may be empty.
     */
    public static Bundle versionBundle(AdapterWrapper adapter) {
        Bundle bundle = new Bundle();
        try {
            if (adapter.getSdkVersion() != null) {
                bundle.putString("sdk_version", adapter.getSdkVersion().toString());
            }
        } catch (AdapterException unused) {
        }
        try {
            if (adapter.getAdapterVersion() != null) {
                bundle.putString("adapter_version", adapter.getAdapterVersion().toString());
            }
        } catch (AdapterException unused2) {
        }
        return bundle;
    }

    @Override
    public final PendingResult<AdapterVersionsSignal> produce() {
        // new BigInteger throws NumberFormatException when signalMode is not an integer. "01"
        // still counts as 1, because numeric values are compared rather than text.
        return (!new BigInteger(this.signalMode).equals(BigInteger.ONE) || TextChecks.isNullOrEmpty(AdClientRegistry.flags().get(ConfigFlags.VERSION_INFO_ADAPTERS))) ? ImmediateFutures.of(new AdapterVersionsSignal(new Bundle(), null)) : this.executor.submit(() -> {
            // the flag holds a ";"-separated list of adapter names
            List<String> names = Arrays.asList(AdClientRegistry.flags().get(ConfigFlags.VERSION_INFO_ADAPTERS).split(";"));
            Bundle bundle = new Bundle();
            for (String name : names) {
                try {
                    // An adapter whose create call throws AdapterException is left out, and the
                    // remaining names are still processed.
                    bundle.putBundle(name, versionBundle(this.adapterFactory.create(name, new JSONObject())));
                } catch (AdapterException unused) {
                }
            }
            return new AdapterVersionsSignal(bundle, null);
        });
    }
}
