// Stand-in for the ads SDK's signal that writes itself into a request bundle.
package com;

public interface BundleFiller {
    void fill(Object bundle);
}
