// Stand-in for the ads SDK's native ad view holder delegate interface.
package com;

import android.os.IInterface;

public interface NativeAdViewHolderDelegate extends IInterface {
    void attachWrapper(ObjectWrapper wrapper);

    void destroy();

    void refreshWrapper(ObjectWrapper wrapper);
}
