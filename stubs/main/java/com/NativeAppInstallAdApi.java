// Stand-in for the ads SDK's native app-install ad interface.
package com;

import android.os.IInterface;

public interface NativeAppInstallAdApi extends IInterface {
}
