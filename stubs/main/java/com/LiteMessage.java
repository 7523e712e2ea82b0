// Stand-in for protobuf-lite's Writer.FieldOrder holder: the order a writer wants fields in.
package com;

public final class LiteMessage {
    public enum FieldOrder {
        ASCENDING,
        DESCENDING
    }
}
