/*
 * Server side of a Binder interface for native custom template ads. asInterface turns an IBinder
 * into a NativeCustomTemplateAd, preferring an object in this process and otherwise wrapping the
 * binder in a proxy. Incoming calls reach dispatchTransaction, which maps each transaction code to
 * one abstract method, unpacks its arguments from the request parcel and writes the result to the
 * reply. Subclasses supply the ad behavior, and the descriptor given to the base constructor is
 * the same string asInterface queries.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class NativeCustomTemplateAdStub extends BinderStub implements NativeCustomTemplateAd {

    public NativeCustomTemplateAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    /**
     * Returns null for a null binder; a binder living in this process yields its local object
     * directly, with no parceling.
     */
    public static NativeCustomTemplateAd asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface target = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");

        if (target instanceof NativeCustomTemplateAd) {
            return (NativeCustomTemplateAd) target;
        }

        return new NativeCustomTemplateAdProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        IInterface target;

        switch (code) {
            // Codes 1 to 15 are all handled, but out of numeric order; code 2 returns the asset
            // object as a binder while code 1 returns the asset's text.
            case 2:
                target = getAsset(data.readString());
                // writeNoException goes first in every case so the reader can check for an
                // exception header before reading the result.
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, target);
                return true;
            case 3:
                List<String> availableAssetNames = getAvailableAssetNames();
                reply.writeNoException();
                reply.writeStringList(availableAssetNames);
                return true;
            case 4:
                String customTemplateId = getCustomTemplateId();
                reply.writeNoException();
                reply.writeString(customTemplateId);
                return true;
            case 1:
                String retrievedAssetName = getAssetText(data.readString());
                reply.writeNoException();
                reply.writeString(retrievedAssetName);
                return true;
            case 6:
                recordImpression();
                reply.writeNoException();
                return true;
            case 7:
                target = getVideoController();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, target);
                return true;
            case 8:
                destroy();
                reply.writeNoException();
                return true;
            case 9:
                target = getCallbackWrapper();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, target);
                return true;
            case 10:
                // The callback arrives as a strong binder and is converted to a MediaCallback
                // before attachCallback; the boolean result is written back.
                boolean isCallbackAttached = attachCallback(MediaCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, isCallbackAttached);
                return true;
            case 11:
                target = getContentWrapper();
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, target);
                return true;
            case 12:
                boolean useCustomMute = usesCustomMute();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, useCustomMute);
                return true;
            case 13:
                boolean customMuteThisAd = customMuteThisAd();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, customMuteThisAd);
                return true;
            case 14:
                setCallback(MediaCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 15:
                muteThisAd();
                reply.writeNoException();
                return true;
            case 5:
                performClick(data.readString());
                reply.writeNoException();
                return true;
        }

        return false;
    }
}
