// Stand-in for protobuf-lite's FieldSet element sizes and writes (package-private there), over CodedOutputStream.
package com;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Sizes and writes single protobuf elements by casting each value to the boxed type its wire type
 * implies.
 */
public final class FieldSetHelper {

    /** Tag and value of one scalar element of the given type. */
    public static int computeElementSize(WireFormat.FieldType type, int number, Object value) {
        switch (type) {
            case DOUBLE: return CodedOutputStream.computeDoubleSize(number, (Double) value);
            case FLOAT: return CodedOutputStream.computeFloatSize(number, (Float) value);
            case INT64: return CodedOutputStream.computeInt64Size(number, (Long) value);
            case UINT64: return CodedOutputStream.computeUInt64Size(number, (Long) value);
            case INT32: return CodedOutputStream.computeInt32Size(number, (Integer) value);
            case FIXED64: return CodedOutputStream.computeFixed64Size(number, (Long) value);
            case FIXED32: return CodedOutputStream.computeFixed32Size(number, (Integer) value);
            case BOOL: return CodedOutputStream.computeBoolSize(number, (Boolean) value);
            case STRING: return CodedOutputStream.computeStringSize(number, (String) value);
            case BYTES: return CodedOutputStream.computeByteArraySize(number, ((ByteSequence) value).toByteArray());
            case UINT32: return CodedOutputStream.computeUInt32Size(number, (Integer) value);
            // An ENUM given as an EnumLite fails this Integer cast here and in writeElement,
            // whereas protobuf's FieldSet also takes an EnumLite and uses its number.
            case ENUM: return CodedOutputStream.computeEnumSize(number, (Integer) value);
            case SFIXED32: return CodedOutputStream.computeSFixed32Size(number, (Integer) value);
            case SFIXED64: return CodedOutputStream.computeSFixed64Size(number, (Long) value);
            case SINT32: return CodedOutputStream.computeSInt32Size(number, (Integer) value);
            case SINT64: return CodedOutputStream.computeSInt64Size(number, (Long) value);
            // GROUP and MESSAGE fields end up here and throw, in both methods, whereas protobuf's
            // FieldSet sizes and writes both.
            default: throw new IllegalArgumentException("not a map field type: " + type);
        }
    }

    public static void writeElement(CodedOutputStream output, WireFormat.FieldType type, int number, Object value) {
        try {
            switch (type) {
                case DOUBLE: output.writeDouble(number, (Double) value); break;
                case FLOAT: output.writeFloat(number, (Float) value); break;
                case INT64: output.writeInt64(number, (Long) value); break;
                case UINT64: output.writeUInt64(number, (Long) value); break;
                case INT32: output.writeInt32(number, (Integer) value); break;
                case FIXED64: output.writeFixed64(number, (Long) value); break;
                case FIXED32: output.writeFixed32(number, (Integer) value); break;
                case BOOL: output.writeBool(number, (Boolean) value); break;
                case STRING: output.writeString(number, (String) value); break;
                case BYTES: output.writeByteArray(number, ((ByteSequence) value).toByteArray()); break;
                case UINT32: output.writeUInt32(number, (Integer) value); break;
                case ENUM: output.writeEnum(number, (Integer) value); break;
                case SFIXED32: output.writeSFixed32(number, (Integer) value); break;
                case SFIXED64: output.writeSFixed64(number, (Long) value); break;
                case SINT32: output.writeSInt32(number, (Integer) value); break;
                case SINT64: output.writeSInt64(number, (Long) value); break;
                default: throw new IllegalArgumentException("not a map field type: " + type);
            }
        } catch (IOException e) {
            // Protobuf's FieldSet.writeElement lets the checked IOException propagate, whereas
            // this stub wraps it unchecked.
            throw new UncheckedIOException(e);
        }
    }
}
