// Stand-in for the ads SDK's adapter versions signal: the versions bundle it carries.
package com;

import android.os.Bundle;

public class AdapterVersionsSignal {
    public final Bundle bundle;

    public AdapterVersionsSignal(Bundle bundle, Object unused) {
        this.bundle = bundle;
    }
}
