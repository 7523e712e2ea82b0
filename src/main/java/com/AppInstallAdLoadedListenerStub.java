/*
 * Receives binder calls for the app-install-ad-loaded listener and turns them into
 * onAppInstallAdLoaded calls. asInterface and the transaction handler follow one pattern: a binder
 * from this process has its local object cast and used, and any other binder is wrapped in a proxy
 * that forwards calls over it. Only transaction code 1 is handled; every other code returns false.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppInstallAdLoadedListenerStub extends BinderStub implements AppInstallAdLoadedCallback {
    public AppInstallAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    public static AppInstallAdLoadedCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
        return queryLocalInterface instanceof AppInstallAdLoadedCallback ? (AppInstallAdLoadedCallback) queryLocalInterface : new AppInstallAdLoadedCallbackProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        NativeAppInstallAdApi installAd;
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder in the parcel reaches the listener as a null ad.
        if (readStrongBinder == null) {
            installAd = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
            installAd = queryLocalInterface instanceof NativeAppInstallAdApi ? (NativeAppInstallAdApi) queryLocalInterface : new NativeAppInstallAdProxy(readStrongBinder);
        }
        onAppInstallAdLoaded(installAd);
        parcel2.writeNoException();
        return true;
    }
}
