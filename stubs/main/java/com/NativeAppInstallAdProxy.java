// Stand-in for the ads SDK's proxy of a remote native app-install ad.
package com;

import android.os.IBinder;

public class NativeAppInstallAdProxy extends BinderProxyBase implements NativeAppInstallAdApi {

    public NativeAppInstallAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }
}
