// Stand-in for the ads SDK's listener of an ad becoming visible.
package com;

public interface AdVisibilityListener {
    void onAdVisible();
}
