// Stand-in for the ads SDK's binder proxy base (Google's play-services base classes are not served).
package com;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The calling side of a binder interface: each call is a parcel sent to the remote binder. */
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel with the interface token written. */
    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the call and returns the reply, its exception header read; the caller recycles it. */
    public Parcel transactForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /** The reply's value, then the reply recycled. */
    public static String readString(Parcel reply) {
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    public static boolean readBoolean(Parcel reply) {
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    public static int readInt(Parcel reply) {
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    public static IBinder readBinder(Parcel reply) {
        IBinder value = reply.readStrongBinder();
        reply.recycle();
        return value;
    }

    public void sendTransaction(int code, Parcel data) {
        transactForReply(code, data).recycle();
    }
}
