// Stand-in for the ads SDK's object wrapper: an object carried across a binder.
package com;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
