// Stand-in for the ads SDK's adapter initialization callback interface.
package com;

import android.os.IInterface;

public interface AdapterInitializationCallback extends IInterface {
    void onInitializationSucceeded();

    void onInitializationFailed(String message);
}
