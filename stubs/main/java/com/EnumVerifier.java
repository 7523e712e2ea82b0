// Stand-in for protobuf-lite's Internal.EnumVerifier as the ads SDK names it: whether a number is known.
package com;

public interface EnumVerifier {
    boolean isSupported(int number);
}
