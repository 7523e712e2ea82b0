// Stand-in for the ads SDK's delegate behind an ad source.
package com;

public interface AdSourceDelegate {
}
