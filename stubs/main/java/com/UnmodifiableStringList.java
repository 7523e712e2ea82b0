// Stand-in for protobuf-lite's UnmodifiableLazyStringList: a read-only view of a raw string list.
package com;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList<Object> implements RawStringList, RandomAccess {
    public final RawStringList list;

    public UnmodifiableStringList(RawStringList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public void addBytes(ByteSequence bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<?> getUnderlyingElements() {
        return list.getUnderlyingElements();
    }

    @Override
    public RawStringList getUnmodifiableView() {
        return this;
    }
}
