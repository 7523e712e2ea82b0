// Stand-in for protobuf-lite's rope piece iterator (package-private there): a rope's leaves, left to right.
package com;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class RopePieceIterator implements Iterator<LeafByteSequence> {
    public final ArrayDeque<ByteSequence> pending = new ArrayDeque<>();

    public RopePieceIterator(ByteSequence root, Object unused) {
        pending.push(root);
    }

    @Override
    public boolean hasNext() {
        return !pending.isEmpty();
    }

    @Override
    public LeafByteSequence next() {
        if (pending.isEmpty()) {
            throw new NoSuchElementException();
        }
        ByteSequence piece = pending.pop();
        while (piece instanceof RopeByteSequence) {
            pending.push(((RopeByteSequence) piece).right);
            piece = ((RopeByteSequence) piece).left;
        }
        // Returns empty leaves too, unlike protobuf's iterator, which skips empty leaves after the
        // first.
        return (LeafByteSequence) piece;
    }
}
