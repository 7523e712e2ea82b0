// Stand-in for the ads SDK's video controller interface.
package com;

import android.os.IInterface;

public interface VideoController extends IInterface {
}
