// Stand-in for protobuf-lite's ByteString.ByteIterator: an iterator over bytes without boxing.
package com;

import java.util.Iterator;

public interface ByteIterator extends Iterator<Byte> {
    byte nextByte();
}
