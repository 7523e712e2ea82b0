// Stand-in for the ads SDK's native ad module, which NativeAdProvider passes along.
package com;

public class NativeAdModule {
}
