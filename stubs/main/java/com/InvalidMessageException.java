// Stand-in for protobuf-lite's package-private InvalidProtocolBufferException.invalidWireType().
package com;

import com.google.protobuf.InvalidProtocolBufferException;

public class InvalidMessageException extends InvalidProtocolBufferException {

    public InvalidMessageException(String description) {
        super(description);
    }

    public static InvalidMessageException invalidWireType() {
        return new InvalidMessageException("Protocol message tag had invalid wire type.");
    }
}
