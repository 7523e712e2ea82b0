// Stand-in for the ads SDK's ad event listener.
package com;

public interface AdEventListener {
}
