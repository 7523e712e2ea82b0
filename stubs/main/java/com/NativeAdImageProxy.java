// Stand-in for the ads SDK's proxy of a remote native ad image: codes 1 to 5.
package com;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public class NativeAdImageProxy extends BinderProxyBase implements NativeAdImageApi {

    public NativeAdImageProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public MediaCallback getImage() {
        return MediaCallback.Stub.asInterface(readBinder(transactForReply(1, obtainParcel())));
    }

    @Override
    public Uri getUri() {
        Parcel reply = transactForReply(2, obtainParcel());
        Uri uri = reply.readInt() == 0 ? null : Uri.CREATOR.createFromParcel(reply);
        reply.recycle();
        return uri;
    }

    @Override
    public double getScale() {
        Parcel reply = transactForReply(3, obtainParcel());
        double scale = reply.readDouble();
        reply.recycle();
        return scale;
    }

    @Override
    public int getWidth() {
        return readInt(transactForReply(4, obtainParcel()));
    }

    @Override
    public int getHeight() {
        return readInt(transactForReply(5, obtainParcel()));
    }
}
