/*
 * Forwards adapter initialization results across a Binder to a remote callback. Each method gets a
 * parcel from obtainParcel, writes any arguments into it and sends it as a numbered transaction: 2
 * for success, and 3 for failure with its message.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;

public final class AdapterInitCallbackProxy extends BinderProxyBase implements AdapterInitializationCallback {
    public AdapterInitCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }

    @Override
    public final void onInitializationFailed(String str) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        sendTransaction(3, parcel);
    }

    @Override
    public final void onInitializationSucceeded() {
        sendTransaction(2, obtainParcel());
    }
}
