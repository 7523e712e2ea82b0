// Stand-in for the ads SDK's signals bundle module: provides the bundle it was given.
package com;

import android.os.Bundle;

public class SignalsBundleModule {
    public final Bundle bundle;

    public SignalsBundleModule(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
