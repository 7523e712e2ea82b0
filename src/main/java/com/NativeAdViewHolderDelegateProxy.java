/*
 * Client side of a Binder interface for a native ad view holder. Each call writes its arguments
 * into a parcel and sends it as a numbered transaction: 1 to attach a wrapper, 3 to refresh it,
 * and 2 to destroy, with no arguments. These codes must match the receiving stub's.
 */
package com;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewHolderDelegateProxy extends BinderProxyBase implements NativeAdViewHolderDelegate {
    public NativeAdViewHolderDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    @Override
    public final void refreshWrapper(ObjectWrapper wrapper) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBinder(parcel, wrapper);
        sendTransaction(3, parcel);
    }

    @Override
    public final void destroy() {
        sendTransaction(2, obtainParcel());
    }

    @Override
    public final void attachWrapper(ObjectWrapper wrapper) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeBinder(parcel, wrapper);
        sendTransaction(1, parcel);
    }
}
