/*
 * Robolectric unit tests for small pieces of an ad runtime; each checks behaviour by recording
 * calls from stubbed interfaces and lambdas into the shared log list. Some tests install fakes
 * into the static fields AdsRuntime.omidRuntime, AdsRuntime.eventLogger and
 * AdClientRegistry.flagValues, which the code under test reads, so each such test sets them before
 * building its subject. The stubs read the available flag on every call, so a test can turn a
 * runtime off or on partway through. Expected logs are compared as ordered lists, so the tests fix
 * call order as well as the calls themselves.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzasm;
import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzuy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsRuntimePiecesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> log = new ArrayList<>();
    /**
     * The OMID and event-logger stubs read this on each isAvailable call; it is not captured when
     * they are created.
     */
    boolean available = true;

    /**
     * Builds a tracker over a fresh stub runtime that logs session creation with its id and type,
     * registration and start. The stub web view logs dispatched events and the session it is
     * given. Without withWebView the tracker gets null instead of a web view.
     */
    AdSessionTracker tracker(boolean omid, String json, boolean withWebView) throws Exception {
        AdsRuntime.omidRuntime = new OmidRuntime() {
            public boolean isAvailable(Context c) { return available; }
            public MediaCallback createSession(String id, WebView web, String data, String owner, String type) {
                log.add("session " + id + " " + type);
                return () -> null;
            }
            public void registerView(MediaCallback session, View v) { log.add("register"); }
            public void startSession(MediaCallback session) { log.add("start"); }
        };
        AdWebView web = new AdWebView() {
            public void dispatchEvent(String name, ParamMap<String, Object> params) { log.add(name); }
            public WebView getWebView() { return null; }
            public View getView() { return new View(context); }
            public void setOmidSession(MediaCallback session) { log.add("set"); }
        };
        // The session id in the logs, 320.50, is formed from the two numbers passed to zzbbd here.
        return new AdSessionTracker(context, withWebView ? web : null, new AdConfiguration(omid, new JSONObject(json)), new zzbbd(320, 50));
    }

    @Test
    public void sessionStartsOnceAndImpressionsAreDispatched() throws Exception {
        AdSessionTracker tracker = tracker(true, "{}", true);
        // The second onAdVisible adds nothing: the expected log holds one session, register, set
        // and start, then the impression event.
        tracker.onAdVisible();
        tracker.onAdVisible();
        tracker.onAdImpression();
        assertEquals(List.of("session 320.50 javascript", "register", "set", "start", "onSdkImpression"), log);
        log.clear();
        // With media_type 0 in the configuration, the session type logged is null rather than
        // javascript.
        tracker(true, "{\"media_type\":0}", true).onAdImpression();
        assertEquals("session 320.50 null", log.get(0));
    }

    @Test
    public void noSessionWithoutOmidViewOrRuntimeUntilTheyAreThere() throws Exception {
        // None of these three trackers may log: OMID is off in the configuration, there is no web
        // view, or the runtime is unavailable.
        tracker(false, "{}", true).onAdImpression();
        tracker(true, "{}", false).onAdVisible();
        available = false;
        AdSessionTracker waiting = tracker(true, "{}", true);
        waiting.onAdVisible();
        assertEquals(List.of(), log);
        // Once the runtime reports available, a later onAdVisible on the same tracker still
        // records the impression, so the earlier attempt did not block it.
        available = true;
        waiting.onAdVisible();
        assertTrue(waiting.impressionRecorded);
    }

    @Test
    public void fillersWriteBatteryAndContentInfo() {
        Bundle signals = new Bundle();
        Bundle device = new Bundle();
        device.putString("model", "x");
        signals.putBundle("device", device);
        // The filler puts a battery bundle inside the existing device bundle and keeps that
        // bundle's other keys, such as model.
        new BatteryInfoFiller(0.5, true).fill(signals);
        Bundle battery = signals.getBundle("device").getBundle("battery");
        assertEquals("x", signals.getBundle("device").getString("model"));
        assertEquals(0.5, battery.getDouble("battery_level"), 0);
        assertTrue(battery.getBoolean("is_charging"));
        Bundle info = new Bundle();
        new ContentInfoBundleFiller(info).fill(signals);
        // assertSame checks that content_info holds the very bundle passed in.
        assertSame(info, signals.getBundle("content_info"));
    }

    @Test
    public void versionInfoCollectsTheFlaggedAdaptersVersions() throws Exception {
        // A fresh FlagValues clears flags left by another test, since the registry field is
        // static.
        AdClientRegistry.flagValues = new FlagValues();
        AdapterFactory factory = (name, options) -> {
            if (name.equals("broken")) {
                throw new AdapterException("no class");
            }
            return new AdapterWrapper() {
                public Object getSdkVersion() { return name.equals("bare") ? null : "1.0"; }
                public Object getAdapterVersion() throws AdapterException { return "2.0"; }
            };
        };
        TaskExecutor now = new TaskExecutor(Runnable::run);
        // Without a version_info_adapters flag, the bundle is empty.
        assertTrue(new VersionInfoBundleProvider("1", now, factory).produce().get().bundle.isEmpty());
        // Adapter names in the flag are separated by semicolons. broken throws AdapterException in
        // the factory and is left out; bare has a null SDK version and gets no sdk_version key.
        AdClientRegistry.flagValues.values.put("version_info_adapters", "full;broken;bare");
        Bundle versions = new VersionInfoBundleProvider("1", now, factory).produce().get().bundle;
        assertEquals("1.0", versions.getBundle("full").getString("sdk_version"));
        assertEquals("2.0", versions.getBundle("full").getString("adapter_version"));
        assertFalse(versions.containsKey("broken"));
        assertFalse(versions.getBundle("bare").containsKey("sdk_version"));
        // A null executor also gives an empty bundle.
        assertTrue(new VersionInfoBundleProvider("2", null, factory).produce().get().bundle.isEmpty());
        // A non-numeric first argument makes produce itself throw NumberFormatException, before
        // any future is returned.
        assertThrows(NumberFormatException.class, () -> new VersionInfoBundleProvider("one", now, factory).produce());
    }

    @Test
    public void handlersWrapAndReport() {
        ContentAdDelegate delegate = new ContentAdDelegate() { };
        // The handler wraps the delegate in a ContentAdImpl before passing it on; the log records
        // whether that same instance is inside.
        new ContentResponseHandler(ad -> log.add(String.valueOf(((ContentAdImpl) ad).delegate == delegate))).onContentAdLoaded(delegate);
        ErrorWhenBackgrounded.INSTANCE.invoke((AdShowListener) error -> log.add(error.a + " " + error.b));
        SignalsCallback signals = new SignalsCallback(new AdsSignalService(collected -> log.add("signals " + collected)));
        // Success and failure reach the signal service as true and false, in that order.
        signals.onSuccess(new zzasm());
        signals.onFailure(new RuntimeException());
        assertEquals(List.of("true", "3 The ad can not be shown when app is not in foreground.", "signals true", "signals false"), log);
    }

    NativeAdLoaderListener loader(boolean callbacks) {
        AdClientRegistry.flagValues = new FlagValues();
        AdClientRegistry.flagValues.values.put("native_ad_loader_callbacks", callbacks);
        // The owner's source supplier and task runner both log, so the expected list shows the
        // source reported and which task class ran.
        NativeAdLoader owner = new NativeAdLoader(() -> "mediation", () -> task -> log.add(task.getClass().getSimpleName()));
        LoadCompletion completion = new LoadCompletion() {
            public void onLoaded(LoadedNativeAd ad) { log.add("loaded"); }
            public void onFinished() { log.add("finished"); }
        };
        // The error callback logs its code, so a failure shows as error 0.
        return new NativeAdLoaderListener(owner, completion, () -> code -> log.add("error " + code));
    }

    @Test
    public void nativeLoadsReportTheirOutcome() {
        LoadedNativeAd ad = () -> source -> log.add("source " + source);
        // With callbacks on, success reports the source, calls onLoaded and runs
        // NativeLoadSuccessTask; with them off, only onLoaded is logged.
        loader(true).onSuccess(ad);
        loader(false).onSuccess(ad);
        // A failure logs error 0 and then finished in both modes, with NativeLoadFailureTask
        // between them only when callbacks are on. The first Ads log line records the failure.
        loader(true).onFailure(new IllegalStateException("timeout"));
        loader(false).onFailure(new IllegalStateException("timeout"));
        assertEquals(List.of("source mediation", "loaded", "NativeLoadSuccessTask", "loaded",
                "error 0", "NativeLoadFailureTask", "finished", "error 0", "finished"), log);
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("NativeAdLoader.onFailure: error 0"));
    }

    @Test
    public void eventGmsgsAreLoggedByName() {
        AdsRuntime.eventLogger = new AdEventLogger() {
            public boolean isAvailable(Context c) { return available; }
            public void logAdClick(Context c, String id) { log.add("click " + id); }
            public void logAdImpression(Context c, String id) { log.add("impression " + id); }
            public void logAdAction(Context c, String id) { log.add("action " + id); }
        };
        EventLogGmsgHandler handler = new EventLogGmsgHandler(context);
        // The three known names map to click, impression and action. _zz calls nothing and leaves
        // the unsupported-name line under the Ads tag.
        for (String name : new String[]{"_ac", "_ai", "_aa", "_zz"}) {
            handler.handle(null, Map.of("eventName", name, "eventId", "7"));
        }
        // With the logger unavailable, even a known name logs nothing more.
        available = false;
        handler.handle(null, Map.of("eventName", "_ac", "eventId", "8"));
        assertEquals(List.of("click 7", "impression 7", "action 7"), log);
        assertEquals("logScionEvent gmsg contained unsupported eventName", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void flushAndRequestRunnablesUseTheSchedulerAtRunTime() {
        // FlushRunnable is built before owner.scheduler is replaced, yet runs the new scheduler's
        // flush, so it reads the field at run time. The request runnable likewise reaches the new
        // scheduler, logging the 2 it was built with.
        FlushScheduler owner = new FlushScheduler(() -> log.add("old flush"), code -> log.add("old request " + code));
        FlushRunnable flush = new FlushRunnable(owner);
        owner.scheduler = new FlushScheduler(() -> log.add("new flush"), code -> log.add("new request " + code));
        flush.run();
        new PendingRequestRunnable(owner, new zzuy(2, "", "")).run();
        // JsBridge passes the notified message to its callback unchanged.
        new JsBridge(message -> log.add("page " + message)).notify("ready");
        assertEquals(List.of("new flush", "new request 2", "page ready"), log);
    }

    @Test
    public void notificationDrawableIdsNameTheirDrawables() throws Exception {
        // Each public field must hold the id of a drawable resource whose entry name equals the
        // field's name.
        for (Field field : NotificationDrawables.class.getFields()) {
            assertEquals(field.getName(), context.getResources().getResourceEntryName(field.getInt(null)));
            assertEquals("drawable", context.getResources().getResourceTypeName(field.getInt(null)));
        }
    }
}
