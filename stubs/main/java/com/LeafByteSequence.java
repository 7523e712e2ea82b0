// Stand-in for protobuf-lite's leaf ByteString (package-private there): bytes held in one array.
package com;

import java.util.NoSuchElementException;

public class LeafByteSequence extends ByteSequence {
    public final byte[] bytes;

    public LeafByteSequence(byte[] bytes) {
        // Copies the array, unlike protobuf's literal ByteString constructor, which keeps the
        // caller's array.
        this.bytes = bytes.clone();
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }

    public ByteIterator iterator() {
        return new AbstractByteIterator() {
            int position = 0;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public byte nextByte() {
                if (position >= bytes.length) {
                    throw new NoSuchElementException();
                }
                return bytes[position++];
            }
        };
    }
}
