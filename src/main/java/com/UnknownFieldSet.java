/*
 * Holds protobuf fields a message did not recognize as parallel arrays of wire tags and values in
 * arrival order, and serializes, sizes, prints, compares and hashes them. Each tag keeps the field
 * number above the low three bits and the wire type in them. Values are Long for varint and
 * fixed64, Integer for fixed32, ByteSequence for length-delimited data and a nested
 * UnknownFieldSet for groups. addField works until makeImmutable is called; the shared default
 * instance starts immutable.
 */
package com;

import com.google.protobuf.CodedOutputStream;

import java.util.Arrays;

public final class UnknownFieldSet {
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Checked by addField; false for the default instance and after makeImmutable.
     */
    public boolean mutable;
    /**
     * -1 means no size has been computed yet; getSerializedSize and computeSize store their totals
     * here.
     */
    public int memoizedSize = -1;
    /**
     * Number of entries in use; the arrays may be longer, and slots past count are ignored.
     */
    public int count;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet() {
        // Starts with room for 8 entries before addField needs to grow the arrays.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Returns a new mutable set with first's entries followed by second's, leaving both inputs
     * unchanged; the value objects themselves are shared, not copied. Example: counts 2 and 3 give
     * arrays of length 5, with second's entries at indexes 2 to 4 and any spare capacity of first
     * trimmed away.
     */
    public static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
        int i = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, i);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedValues = Arrays.copyOf(first.values, i);
        System.arraycopy(second.values, 0, mergedValues, first.count, second.count);
        return new UnknownFieldSet(i, mergedTags, mergedValues, true);
    }

    /**
     * Dispatches on the wire type in the low three bits: 0 varint, 1 fixed64, 2 bytes, 3 group, 5
     * fixed32. Any other type, including 4, throws. Example: tag 26 is field 3 with wire type 2,
     * so it is written as bytes.
     */
    public static void writeField(int tag, Object value, FieldWriter writer) {
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            writer.writeInt64(fieldNumber, ((Long) value).longValue());
        } else if (wireType == 1) {
            writer.writeFixed64(fieldNumber, ((Long) value).longValue());
        } else if (wireType == 2) {
            writer.writeBytes(fieldNumber, (ByteSequence) value);
        } else if (wireType != 3) {
            if (wireType == 5) {
                writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
            } else {
                throw new RuntimeException(InvalidMessageException.invalidWireType());
            }
        } else if (writer.fieldOrder() == LiteMessage.FieldOrder.ASCENDING) {
            writer.writeStartGroup(fieldNumber);
            ((UnknownFieldSet) value).writeFields(writer);
            writer.writeEndGroup(fieldNumber);
        } else {
            writer.writeEndGroup(fieldNumber);
            ((UnknownFieldSet) value).writeFields(writer);
            writer.writeStartGroup(fieldNumber);
        }
    }

    public static UnknownFieldSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    /**
     * Passes each entry to the writer as a message-set item keyed by its field number with the raw
     * value, from last to first for a descending writer and in stored order otherwise.
     */
    public final void writeTo(FieldWriter writer) {
        if (writer.fieldOrder() == LiteMessage.FieldOrder.DESCENDING) {
            for (int i = this.count - 1; i >= 0; i--) {
                writer.writeMessageSetItem(this.tags[i] >>> 3, this.values[i]);
            }
            return;
        }
        for (int i2 = 0; i2 < this.count; i2++) {
            writer.writeMessageSetItem(this.tags[i2] >>> 3, this.values[i2]);
        }
    }

    /**
     * Prints every entry under its field number as a string, in stored order, at the given indent.
     */
    public final void printField(StringBuilder builder, int indent) {
        for (int i = 0; i < this.count; i++) {
            MessagePrinter.printField(builder, indent, String.valueOf(this.tags[i] >>> 3), this.values[i]);
        }
    }

    /**
     * An empty set writes nothing. An ascending writer gets the entries in stored order; any other
     * order gets them last to first.
     */
    public final void writeFields(FieldWriter writer) {
        if (this.count != 0) {
            if (writer.fieldOrder() == LiteMessage.FieldOrder.ASCENDING) {
                for (int i = 0; i < this.count; i++) {
                    writeField(this.tags[i], this.values[i], writer);
                }
                return;
            }
            for (int i2 = this.count - 1; i2 >= 0; i2--) {
                writeField(this.tags[i2], this.values[i2], writer);
            }
        }
    }

    /**
     * Sets are equal when their counts match and each tag and value at the same index are equal,
     * so order matters and array capacity past count is ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        int size = this.count;
        if (size != other.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < size; i++) {
            if (ownTags[i] != otherTags[i]) {
                return false;
            }
        }
        Object[] ownValues = this.values;
        Object[] otherValues = other.values;
        int valueCount = this.count;
        for (int i = 0; i < valueCount; i++) {
            if (!ownValues[i].equals(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    /**
     * Sums each entry's encoded size by wire type, and a group counts its tag twice, for its start
     * and end markers, plus its nested size computed recursively. Example: a varint entry for
     * field 1 with value 150 costs 1 tag byte plus 2 value bytes, 3 in all.
     */
    public final int getSerializedSize() {
        int size;
        int total = 0;
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                size = CodedOutputStream.computeUInt64Size(fieldNumber, ((Long) this.values[i]).longValue());
            } else if (wireType == 1) {
                size = CodedOutputStream.computeFixed64Size(fieldNumber, ((Long) this.values[i]).longValue());
            } else if (wireType == 2) {
                size = CodedOutput.computeBytesSize(fieldNumber, (ByteSequence) this.values[i]);
            } else if (wireType == 3) {
                size = (CodedOutputStream.computeTagSize(fieldNumber) << 1) + ((UnknownFieldSet) this.values[i]).getSerializedSize();
            } else if (wireType == 5) {
                size = CodedOutputStream.computeFixed32Size(fieldNumber, ((Integer) this.values[i]).intValue());
            } else {
                throw new IllegalStateException(InvalidMessageException.invalidWireType());
            }
            total += size;
        }
        this.memoizedSize = total;
        return total;
    }

    /**
     * Mixes in the count, then a 31-based hash of the tags, then one of the values, so it covers
     * the same parts equals compares. Example: an empty set gives (527·31 + 17)·31 + 17 = 506991.
     */
    @Override
    public final int hashCode() {
        int i = (this.count + 527) * 31;
        int[] ownTags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i4 = 0; i4 < this.count; i4++) {
            tagsHash = (tagsHash * 31) + ownTags[i4];
        }
        int i5 = (i + tagsHash) * 31;
        Object[] ownValues = this.values;
        int size = this.count;
        for (int i7 = 0; i7 < size; i7++) {
            valuesHash = (valuesHash * 31) + ownValues[i7].hashCode();
        }
        return i5 + valuesHash;
    }

    /**
     * Sizes the set as message-set items, so every value must be a ByteSequence here or the cast
     * throws ClassCastException.
     */
    public final int computeSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int i = 0; i < this.count; i++) {
            total += CodedOutput.computeMessageSetItemSize(this.tags[i] >>> 3, (ByteSequence) this.values[i]);
        }
        this.memoizedSize = total;
        return total;
    }

    /**
     * Appends a tag and value, growing both arrays together when they are full; an immutable set
     * throws UnsupportedOperationException.
     */
    public final void addField(int tag, Object value) {
        if (this.mutable) {
            int size = this.count;
            if (size == this.tags.length) {
                // Growth adds 8 slots while the size is under 4 and half the size after that.
                // Example: a full array of 8 grows to 12, then to 18; a zero-length array grows to
                // 8.
                int growth = size < 4 ? 8 : size >> 1;
                int newLength = size + growth;
                this.tags = Arrays.copyOf(this.tags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int[] ownTags = this.tags;
            int index = this.count;
            ownTags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }
}
