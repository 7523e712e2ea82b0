/*
 * Answers binder calls for a native ad image by calling the matching getter and writing its result
 * into the reply parcel. Codes 1 to 5 return the image object, its Uri, scale, width and height.
 * Each case writes the no-exception header before the value, the order in which the reading side
 * consumes the reply. Any other code returns false.
 */
package com;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdImageStub extends BinderStub implements NativeAdImageApi {
    public NativeAdImageStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    public static NativeAdImageApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder from this process is used directly; a remote one is wrapped in a proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        return queryLocalInterface instanceof NativeAdImageApi ? (NativeAdImageApi) queryLocalInterface : new NativeAdImageProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                MediaCallback image = getImage();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, image);
                return true;
            case 2:
                Uri uri = getUri();
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, uri);
                return true;
            case 3:
                double scale = getScale();
                parcel2.writeNoException();
                parcel2.writeDouble(scale);
                return true;
            case 4:
                // The code parameter is reused to hold the width, and for code 5 the height.
                i = getWidth();
                parcel2.writeNoException();
                parcel2.writeInt(i);
                return true;
            case 5:
                i = getHeight();
                parcel2.writeNoException();
                parcel2.writeInt(i);
                return true;
            default:
                return false;
        }
    }
}
