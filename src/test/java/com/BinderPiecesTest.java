/*
 * Unit tests, run under Robolectric, that check binder proxies and stubs by putting a proxy in
 * front of a local receiving binder and comparing what arrives against expected values. Recorder
 * notes the transaction code and payload of each call, so proxy methods that return nothing are
 * checked through those notes; methods that return values are checked directly. Wrapper and
 * InstallAd are local objects that must come back as the same instance after crossing a parcel.
 * The asInterface checks cover three inputs: null, a local stub and a bare Binder.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderPiecesTest {
    /**
     * Shared start of the interface descriptors; each receiver's descriptor is this plus the
     * interface's short name.
     */
    static final String PREFIX = "com.google.android.gms.ads.internal.";

    /** A receiving binder that writes down each call's code and the string or binder it carries. */
    static class Recorder extends BinderStub {
        /**
         * Chooses how a payload is read: true reads one string, false reads one strong binder.
         */
        final boolean carriesText;
        final List<String> calls = new ArrayList<>();
        final List<IBinder> binders = new ArrayList<>();

        Recorder(String descriptor, boolean carriesText) {
            super(descriptor);
            this.carriesText = carriesText;
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // The payload is only read when data remains, so a call with no arguments records just
            // its code: code 2 with empty data records "2", and code 3 carrying "no network"
            // records "3 no network".
            calls.add(code + (carriesText && data.dataAvail() > 0 ? " " + data.readString() : ""));
            if (!carriesText && data.dataAvail() > 0) {
                binders.add(data.readStrongBinder());
            }
            // Marks the reply as having no exception, and returning true reports every code as
            // handled.
            reply.writeNoException();
            return true;
        }
    }

    /**
     * asBinder returns the object itself, so a binder read back from the parcel can be compared by
     * identity with the wrapper that was sent.
     */
    static class Wrapper extends Binder implements ObjectWrapper {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Local ad stub that handles no transactions; it is only used to check that a local ad reaches
     * the listener as the same object.
     */
    static class InstallAd extends BinderStub implements NativeAppInstallAdApi {
        InstallAd() {
            super(PREFIX + "formats.client.INativeAppInstallAd");
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }
    }

    @Test
    public void initializationCallbackSendsSuccessAndFailure() {
        Recorder callback = new Recorder(PREFIX + "initialization.IAdapterInitializationCallback", true);
        AdapterInitCallbackProxy proxy = new AdapterInitCallbackProxy(callback);
        proxy.onInitializationSucceeded();
        proxy.onInitializationFailed("no network");
        // Success goes out as code 2 with no payload and failure as code 3 with the message as its
        // string.
        assertEquals(Arrays.asList("2", "3 no network"), callback.calls);
    }

    @Test
    public void viewHolderDelegateSendsTheWrappersBinder() {
        Recorder delegate = new Recorder(PREFIX + "formats.client.INativeAdViewHolderDelegate", false);
        NativeAdViewHolderDelegateProxy proxy = new NativeAdViewHolderDelegateProxy(delegate);
        Wrapper first = new Wrapper();
        Wrapper second = new Wrapper();
        proxy.attachWrapper(first);
        proxy.destroy();
        proxy.refreshWrapper(second);
        // destroy is code 2 and sends no binder, so the binder list holds only the two wrappers,
        // in the order they were sent.
        assertEquals(Arrays.asList("1", "2", "3"), delegate.calls);
        assertEquals(Arrays.asList(first, second), delegate.binders);
    }

    @Test
    public void appInstallListenerDeliversLocalRemoteOrNoAd() {
        List<NativeAppInstallAdApi> loaded = new ArrayList<>();
        AppInstallAdLoadedListenerStub listener = new AppInstallAdLoadedListenerStub() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAdApi ad) {
                loaded.add(ad);
            }
        };
        // asInterface gives null for null, the stub itself for a local stub, and a callback proxy
        // for a binder with no matching local interface.
        assertNull(AppInstallAdLoadedListenerStub.asInterface(null));
        assertSame(listener, AppInstallAdLoadedListenerStub.asInterface(listener));
        assertTrue(AppInstallAdLoadedListenerStub.asInterface(new Binder()) instanceof AppInstallAdLoadedCallbackProxy);

        AppInstallAdLoadedCallback proxy = new AppInstallAdLoadedCallbackProxy(listener);
        InstallAd local = new InstallAd();
        // Three delivery cases: a local ad arrives as the same object, a binder-backed ad arrives
        // wrapped in a new NativeAppInstallAdProxy, and null stays null.
        proxy.onAppInstallAdLoaded(local);
        proxy.onAppInstallAdLoaded(new NativeAppInstallAdProxy(new Binder()));
        proxy.onAppInstallAdLoaded(null);
        assertSame(local, loaded.get(0));
        assertTrue(loaded.get(1) instanceof NativeAppInstallAdProxy);
        assertNull(loaded.get(2));
        // The listener stub does not handle code 2 when called directly, so the dispatch reports
        // it as unhandled.
        assertFalse(listener.dispatchTransaction(2, Parcel.obtain(), Parcel.obtain(), 0));
    }

    @Test
    public void imageAnswersItsFiveCodes() {
        MediaCallback drawable = new MediaCallback.Stub() {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                return false;
            }
        };
        NativeAdImageStub image = new NativeAdImageStub() {
            public MediaCallback getImage() { return drawable; }
            public Uri getUri() { return Uri.parse("https://example.com/a.png"); }
            public double getScale() { return 1.5; }
            public int getWidth() { return 320; }
            public int getHeight() { return 50; }
        };
        NativeAdImageApi proxy = new NativeAdImageProxy(image);
        // assertSame shows the local drawable binder comes back as the same object rather than as
        // a fresh proxy.
        assertSame(drawable, proxy.getImage());
        assertEquals(Uri.parse("https://example.com/a.png"), proxy.getUri());
        assertEquals(1.5, proxy.getScale(), 0);
        assertEquals(320, proxy.getWidth());
        assertEquals(50, proxy.getHeight());
        assertSame(image, NativeAdImageStub.asInterface(image));
    }

    @Test
    public void customTemplateAdAnswersItsFifteenCodes() {
        List<String> calls = new ArrayList<>();
        MediaCallback callback = new MediaCallback.Stub() {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                return false;
            }
        };
        Wrapper controllerBinder = new Wrapper();
        NativeCustomTemplateAdStub ad = new NativeCustomTemplateAdStub() {
            public String getAssetText(String name) { return "text of " + name; }
            public NativeAdImageApi getAsset(String name) { return null; }
            public List<String> getAvailableAssetNames() { return Arrays.asList("headline", "body"); }
            public String getCustomTemplateId() { return "10063170"; }
            public void performClick(String assetName) { calls.add("click " + assetName); }
            public void recordImpression() { calls.add("impression"); }
            // The lambda implements the controller's asBinder, so the check on the proxy's
            // controller compares binder identity.
            public VideoController getVideoController() { return () -> controllerBinder; }
            public void destroy() { calls.add("destroy"); }
            public MediaCallback getCallbackWrapper() { return callback; }
            // Returns true only for the identical callback object, so the assertTrue below shows
            // the proxy passed the same binder through.
            public boolean attachCallback(MediaCallback given) { return given == callback; }
            public MediaCallback getContentWrapper() { return null; }
            public boolean usesCustomMute() { return true; }
            public boolean customMuteThisAd() { return false; }
            public void setCallback(MediaCallback given) { calls.add("callback " + (given == callback)); }
            public void muteThisAd() { calls.add("mute"); }
        };
        NativeCustomTemplateAd proxy = new NativeCustomTemplateAdProxy(ad);
        assertEquals("text of headline", proxy.getAssetText("headline"));
        assertNull(proxy.getAsset("image"));
        assertEquals(Arrays.asList("headline", "body"), proxy.getAvailableAssetNames());
        assertEquals("10063170", proxy.getCustomTemplateId());
        proxy.performClick("headline");
        proxy.recordImpression();
        assertSame(controllerBinder, proxy.getVideoController().asBinder());
        proxy.destroy();
        assertSame(callback, proxy.getCallbackWrapper());
        assertTrue(proxy.attachCallback(callback));
        assertNull(proxy.getContentWrapper());
        assertTrue(proxy.usesCustomMute());
        assertFalse(proxy.customMuteThisAd());
        proxy.setCallback(callback);
        proxy.muteThisAd();
        // Void methods have no return value to check, so their order and arguments are checked
        // through this list.
        assertEquals(Arrays.asList("click headline", "impression", "destroy", "callback true", "mute"), calls);
        assertSame(ad, NativeCustomTemplateAdStub.asInterface(ad));
    }
}
