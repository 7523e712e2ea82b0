// Stand-in for protobuf-lite's LazyStringList: strings that may be stored as raw bytes.
package com;

import java.util.List;

public interface RawStringList extends List<Object> {
    Object getRaw(int index);

    void addBytes(ByteSequence bytes);

    List<?> getUnderlyingElements();

    RawStringList getUnmodifiableView();
}
