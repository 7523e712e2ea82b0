// Stand-in for protobuf-lite's MapEntryLite.Metadata (package-private there): a map entry's field types.
package com;

import com.google.protobuf.WireFormat;

public final class MapEntryMetadata<K, V> {
    public final WireFormat.FieldType keyType;
    public final WireFormat.FieldType valueType;

    public MapEntryMetadata(WireFormat.FieldType keyType, WireFormat.FieldType valueType) {
        this.keyType = keyType;
        this.valueType = valueType;
    }
}
