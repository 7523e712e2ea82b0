// Stand-in for protobuf-lite's RopeByteString (package-private there): the concatenation of two sequences.
package com;

public class RopeByteSequence extends ByteSequence {
    public final ByteSequence left;
    public final ByteSequence right;

    public RopeByteSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public byte[] toByteArray() {
        byte[] head = left.toByteArray();
        byte[] tail = right.toByteArray();
        byte[] all = java.util.Arrays.copyOf(head, head.length + tail.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }
}
