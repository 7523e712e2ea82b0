/*
 * List of strings whose elements may be stored as String, ByteSequence or byte[] and are decoded
 * as UTF-8 only when read. get converts an element and writes the String back in place only if the
 * bytes are valid UTF-8, so invalid input stays raw and is decoded again on each read. Every
 * mutator calls ensureIsMutable first, and all except set bump modCount. The shared EMPTY instance
 * is frozen with makeImmutable when the class loads.
 */
package com;

import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends ModifiableListBase implements RawStringList, RandomAccess {
    public static final LazyStringArrayList EMPTY;
    /**
     * Holds the mixed raw elements; getRaw and getUnderlyingElements expose them undecoded.
     */
    public final List<Object> list;

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(int capacity) {
        this(new ArrayList<Object>(capacity));
    }

    public LazyStringArrayList(ArrayList<Object> from) {
        this.list = from;
    }

    @Override
    public final Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(int i, Object obj) {
        // Only String values are accepted here; any other type fails the cast before the list
        // changes.
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final void addBytes(ByteSequence byteString) {
        ensureIsMutable();
        this.list.add(byteString);
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Another lazy list gives up its raw elements, so byte entries are copied across without
        // being decoded.
        if (collection instanceof RawStringList) {
            collection = ((RawStringList) collection).getUnderlyingElements();
        }
        boolean addAll = this.list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final Object get(int index) {
        Object from = this.list.get(index);
        if (from instanceof String) {
            return (String) from;
        }
        if (from instanceof ByteSequence) {
            ByteSequence byteString = (ByteSequence) from;
            String m = byteString.toUtf8String();
            if (byteString.isValidUtf8()) {
                this.list.set(index, m);
            }
            return m;
        }
        // Anything that is neither String nor ByteSequence is taken to be a byte array.
        byte[] bArr = (byte[]) from;
        String j = Internal.toStringUtf8(bArr);
        if (Internal.isValidUtf8(bArr)) {
            this.list.set(index, j);
        }
        return j;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        // The removed element is decoded before it is returned, so callers get a String.
        return asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        return asString(this.list.set(i, str));
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final RawStringList getUnmodifiableView() {
        if (isModifiable()) {
            return new UnmodifiableStringList(this);
        }
        return this;
    }

    @Override
    public final ResizableList withCapacity(int i) {
        // The requested capacity must hold every current element, e.g. a capacity of 3 for a list
        // of size 5 is rejected. The copy is a new list backed by its own ArrayList.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.list);
        return new LazyStringArrayList(arrayList);
    }

    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            return ((ByteSequence) obj).toUtf8String();
        }
        return Internal.toStringUtf8((byte[]) obj);
    }

    static {
        LazyStringArrayList lazyStringArrayList = new LazyStringArrayList();
        EMPTY = lazyStringArrayList;
        lazyStringArrayList.makeImmutable();
    }
}
