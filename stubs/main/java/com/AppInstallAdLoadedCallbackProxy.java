// Stand-in for the ads SDK's proxy of the app-install-ad loaded listener: the ad's binder under code 1.
package com;

import android.os.IBinder;
import android.os.Parcel;

public class AppInstallAdLoadedCallbackProxy extends BinderProxyBase implements AppInstallAdLoadedCallback {

    public AppInstallAdLoadedCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAdApi ad) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, ad);
        sendTransaction(1, parcel);
    }
}
