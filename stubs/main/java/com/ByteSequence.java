// Stand-in for protobuf-lite's ByteString, whose rope, leaf and iterator classes are package-private there.
package com;

import com.google.protobuf.Internal;

/** Immutable bytes; the rope and leaf pieces extend it. */
public abstract class ByteSequence {

    public abstract byte[] toByteArray();

    public String toUtf8String() {
        return Internal.toStringUtf8(toByteArray());
    }

    public boolean isValidUtf8() {
        return Internal.isValidUtf8(toByteArray());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteSequence && java.util.Arrays.equals(toByteArray(), ((ByteSequence) other).toByteArray());
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode; protobuf's ByteString hash differs.
        return java.util.Arrays.hashCode(toByteArray());
    }
}
