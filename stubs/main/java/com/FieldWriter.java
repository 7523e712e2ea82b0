// Stand-in for protobuf-lite's Writer, which the protobuf runtime hands to the message pieces.
package com;

public interface FieldWriter {
    LiteMessage.FieldOrder fieldOrder();

    void writeInt64(int fieldNumber, long value);

    void writeFixed64(int fieldNumber, long value);

    void writeFixed32(int fieldNumber, int value);

    void writeBytes(int fieldNumber, ByteSequence value);

    void writeStartGroup(int fieldNumber);

    void writeEndGroup(int fieldNumber);

    void writeMessageSetItem(int fieldNumber, Object value);
}
