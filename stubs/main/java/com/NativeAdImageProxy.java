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
        Parcel reply = transactForReply(1, obtainParcel());
        MediaCallback image = MediaCallback.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return image;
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
        Parcel reply = transactForReply(4, obtainParcel());
        int width = reply.readInt();
        reply.recycle();
        return width;
    }

    @Override
    public int getHeight() {
        Parcel reply = transactForReply(5, obtainParcel());
        int height = reply.readInt();
        reply.recycle();
        return height;
    }
}
