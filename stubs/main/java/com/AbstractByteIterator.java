// Stand-in for protobuf-lite's AbstractByteIterator (package-private there).
package com;

public abstract class AbstractByteIterator implements ByteIterator {

    @Override
    public final Byte next() {
        return nextByte();
    }
}
