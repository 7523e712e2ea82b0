/*
 * Stores a bundle given at construction under the "content_info" key of the signals Bundle passed
 * to fill, replacing any earlier value at that key.
 */
package com;

import android.os.Bundle;

public final class ContentInfoBundleFiller implements BundleFiller {
    public final Bundle contentInfo;

    public ContentInfoBundleFiller(Bundle bundle) {
        this.contentInfo = bundle;
    }

    @Override
    public final void fill(Object obj) {
        ((Bundle) obj).putBundle("content_info", this.contentInfo);
    }
}
