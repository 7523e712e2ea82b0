// Stand-in for protobuf-lite's CodedOutputStream sizes of ByteSequence values, handing on to CodedOutputStream.
package com;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

public final class CodedOutput {

    public static int computeBytesSize(int fieldNumber, ByteSequence value) {
        return CodedOutputStream.computeByteArraySize(fieldNumber, value.toByteArray());
    }

    public static int computeMessageSetItemSize(int fieldNumber, ByteSequence value) {
        return CodedOutputStream.computeRawMessageSetExtensionSize(fieldNumber, ByteString.copyFrom(value.toByteArray()));
    }
}
