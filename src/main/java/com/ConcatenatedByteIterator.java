/*
 * Presents a rope's bytes as one continuous stream. It walks the rope's leaf pieces in order and
 * drains each leaf's own byte iterator before moving on to the next leaf.
 */
package com;

import java.util.NoSuchElementException;

public final class ConcatenatedByteIterator extends AbstractByteIterator {
    public final RopeByteSequence outer;
    public final RopePieceIterator outerIterator;
    public ByteIterator currentIterator;

    public ConcatenatedByteIterator(RopeByteSequence rope) {
        this.outer = rope;
        // the piece iterator needs the rope, so it is created only after the rope is set
        this.outerIterator = new RopePieceIterator(this.outer, null);
        // Starting with the first leaf makes hasNext valid straight after construction; a rope
        // with no pieces starts at null and reports no bytes.
        this.currentIterator = advance();
    }

    /**
     * Returns the byte iterator of the next leaf, or null once the pieces run out; that null is
     * what hasNext reads as the end.
     */
    public final ByteIterator advance() {
        if (this.outerIterator.hasNext()) {
            return (ByteIterator) ((LeafByteSequence) this.outerIterator.next()).iterator();
        }
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIterator != null;
    }

    @Override
    public final byte nextByte() {
        ByteIterator current = this.currentIterator;
        if (current != null) {
            byte nextByte = current.nextByte();
            // Moving to the next leaf right after a leaf's last byte is read lets hasNext answer
            // from currentIterator alone.
            if (!this.currentIterator.hasNext()) {
                this.currentIterator = advance();
            }
            return nextByte;
        }
        throw new NoSuchElementException();
    }
}
