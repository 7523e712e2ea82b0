/*
 * Tests for the dependency-injection factories: a map builder that keeps the order of its
 * providers, module-backed factories that refuse a null value, a set-provider factory that builds
 * a new emitter on each call, and the native ad provider that pairs a new tracker with the default
 * executor. Inputs are supplied as lambda Providers, so a test can change what a provider returns
 * between calls to get().
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbbd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class InjectionFactoriesTest {
    /**
     * Exact message expected on the NullPointerException thrown when a module yields null.
     */
    static final String NULL_MESSAGE = "Cannot return null from a non-@Nullable @Provides method";

    @Test
    public void mapBuilderKeepsEachKeysProviderInOrder() {
        Provider<Integer> one = () -> 1;
        Provider<Integer> two = () -> 2;
        MapBuilder<String, Integer> builder = new MapBuilder<>(2);
        // "b" is added before "a", so the key order checked below follows insertion, not sorting.
        builder.put("b", one).put("a", two);
        Map<String, Provider<Integer>> map = builder.build().get();
        assertEquals(new ArrayList<>(java.util.Arrays.asList("b", "a")), new ArrayList<>(map.keySet()));
        assertSame(two, map.get("a"));
    }

    @Test
    public void moduleFactoriesProvideTheirValuesAndRefuseNull() {
        Set<String> set = Collections.singleton("x");
        assertSame(set, new SetFactory(new StringSetModule(set)).get());
        NullPointerException nullSet = assertThrows(NullPointerException.class, () -> new SetFactory(new StringSetModule(null)).get());
        assertEquals(NULL_MESSAGE, nullSet.getMessage());

        Bundle bundle = new Bundle();
        SignalsBundleModule signals = new SignalsBundleModule(bundle);
        assertSame(bundle, BundleProvider.create(signals).get());
        assertSame(bundle, BundleProvider.provideBundle(signals));

        AdConfigModule configs = new AdConfigModule(new AdConfiguration(true, new JSONObject()));
        ClientConfigModule factory = ClientConfigModule.create(configs);
        // The factory reads the module's field on each get(). After the field is replaced, get()
        // returns the new object, and after it is set to null, get() throws.
        assertSame(configs.configuration, factory.get());
        configs.configuration = new AdConfiguration(false, new JSONObject());
        assertSame(configs.configuration, factory.get());
        configs.configuration = null;
        assertEquals(NULL_MESSAGE, assertThrows(NullPointerException.class, factory::get).getMessage());
    }

    @Test
    public void setProviderFactoryMakesANewEmitterOverTheCurrentSet() {
        Set<ListenerEntry<AdEventListener>> first = new HashSet<>();
        Set<ListenerEntry<AdEventListener>> second = new HashSet<>();
        // A one-element array lets the lambda read a reference that the test swaps later.
        Set<ListenerEntry<AdEventListener>>[] current = new Set[]{first};
        SetProviderFactory factory = SetProviderFactory.create(() -> current[0]);
        AdEventEmitter a = (AdEventEmitter) factory.get();
        // Swapping after the first get() shows that each call builds its emitter over the set the
        // provider holds at that moment, while a keeps the first set.
        current[0] = second;
        AdEventEmitter b = (AdEventEmitter) factory.get();
        assertSame(first, a.listeners);
        assertSame(second, b.listeners);
    }

    @Test
    public void nativeAdProviderPairsANewTrackerWithTheDefaultExecutor() {
        Context context = RuntimeEnvironment.getApplication();
        zzbbd size = new zzbbd(320, 50);
        AdConfiguration config = new AdConfiguration(true, new JSONObject());
        AdSignals signals = new AdSignals();
        NativeAdProvider provider = new NativeAdProvider(new NativeAdModule(), () -> context, () -> size, () -> config, () -> signals);
        ListenerExecutorPair<?> pair = (ListenerExecutorPair<?>) provider.get();
        NativeAdTracker tracker = (NativeAdTracker) pair.listener;
        assertSame(AdExecutors.defaultExecutor, pair.executor);
        assertSame(context, tracker.context);
        assertSame(size, tracker.adSize);
        assertSame(config, tracker.config);
        assertSame(signals, tracker.signals);
        // Each get() builds a new pair rather than returning a cached one.
        assertNotSame(pair, provider.get());
    }
}
