/*
 * Encodes one map entry as a small message, with the key as field 1 and the value as field 2, each
 * typed by the metadata. The size method sums the element sizes of the same two fields that
 * writeTo writes.
 */
package com;

import com.google.protobuf.CodedOutputStream;

public final class MapEntryCodec<K, V> {
    public static <K, V> int computeSerializedSize(MapEntryMetadata<K, V> metadata, K k, V v) {
        return FieldSetHelper.computeElementSize(metadata.keyType, 1, k) + FieldSetHelper.computeElementSize(metadata.valueType, 2, v);
    }

    public static <K, V> void writeTo(CodedOutputStream output, MapEntryMetadata<K, V> metadata, K k, V v) {
        FieldSetHelper.writeElement(output, metadata.keyType, 1, k);
        FieldSetHelper.writeElement(output, metadata.valueType, 2, v);
    }
}
