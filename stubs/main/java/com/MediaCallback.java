// Stand-in for the ads SDK's media callback interface, with its binder stub's asInterface.
package com;

import android.os.IBinder;
import android.os.IInterface;

public interface MediaCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.IMediaCallback";

    abstract class Stub extends BinderStub implements MediaCallback {

        public Stub() {
            super(DESCRIPTOR);
        }

        /** The local object in-process, a proxy for a remote binder, null for none. */
        public static MediaCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof MediaCallback ? (MediaCallback) local : new Proxy(binder);
        }
    }

    class Proxy extends BinderProxyBase implements MediaCallback {

        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
