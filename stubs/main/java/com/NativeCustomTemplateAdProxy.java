// Stand-in for the ads SDK's proxy of a remote native custom template ad: codes 1 to 15.
package com;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public class NativeCustomTemplateAdProxy extends BinderProxyBase implements NativeCustomTemplateAd {

    public NativeCustomTemplateAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    public Parcel call(int code, String argument) {
        Parcel data = obtainParcel();
        if (argument != null) {
            data.writeString(argument);
        }
        return transactForReply(code, data);
    }

    public Parcel call(int code, MediaCallback callback) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, callback);
        return transactForReply(code, data);
    }

    @Override
    public String getAssetText(String name) {
        return readString(call(1, name));
    }

    @Override
    public NativeAdImageApi getAsset(String name) {
        return NativeAdImageStub.asInterface(readBinder(call(2, name)));
    }

    @Override
    public List<String> getAvailableAssetNames() {
        Parcel reply = call(3, (String) null);
        List<String> names = reply.createStringArrayList();
        reply.recycle();
        return names;
    }

    @Override
    public String getCustomTemplateId() {
        return readString(call(4, (String) null));
    }

    @Override
    public void performClick(String assetName) {
        call(5, assetName).recycle();
    }

    @Override
    public void recordImpression() {
        call(6, (String) null).recycle();
    }

    @Override
    public VideoController getVideoController() {
        final IBinder binder = readBinder(call(7, (String) null));
        return binder == null ? null : () -> binder;
    }

    @Override
    public void destroy() {
        call(8, (String) null).recycle();
    }

    @Override
    public MediaCallback getCallbackWrapper() {
        return MediaCallback.Stub.asInterface(readBinder(call(9, (String) null)));
    }

    @Override
    public boolean attachCallback(MediaCallback callback) {
        return readBoolean(call(10, callback));
    }

    @Override
    public MediaCallback getContentWrapper() {
        return MediaCallback.Stub.asInterface(readBinder(call(11, (String) null)));
    }

    @Override
    public boolean usesCustomMute() {
        return readBoolean(call(12, (String) null));
    }

    @Override
    public boolean customMuteThisAd() {
        return readBoolean(call(13, (String) null));
    }

    @Override
    public void setCallback(MediaCallback callback) {
        call(14, callback).recycle();
    }

    @Override
    public void muteThisAd() {
        call(15, (String) null).recycle();
    }
}
