// Stand-in for the ads SDK's app-install-ad loaded listener interface.
package com;

import android.os.IInterface;

public interface AppInstallAdLoadedCallback extends IInterface {
    void onAppInstallAdLoaded(NativeAppInstallAdApi ad);
}
