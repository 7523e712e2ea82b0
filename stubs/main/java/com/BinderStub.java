// Stand-in for the ads SDK's binder stub base (Google's play-services base classes are not served).
package com;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The receiving side of a binder interface: attached under its descriptor, so that
 * queryLocalInterface finds it in-process, and handing each call whose interface token matches to
 * dispatchTransaction.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final String descriptor;

    public BinderStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            try {
                data.enforceInterface(descriptor);
            } catch (SecurityException e) {
                data.setDataPosition(0);
                return super.onTransact(code, data, reply, flags);
            }
            if (dispatchTransaction(code, data, reply, flags)) {
                return true;
            }
            data.setDataPosition(0);
        }
        return super.onTransact(code, data, reply, flags);
    }
}
