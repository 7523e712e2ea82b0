// Stand-in for the ads SDK's native ad image interface.
package com;

import android.net.Uri;
import android.os.IInterface;

public interface NativeAdImageApi extends IInterface {
    MediaCallback getImage();

    Uri getUri();

    double getScale();

    int getWidth();

    int getHeight();
}
