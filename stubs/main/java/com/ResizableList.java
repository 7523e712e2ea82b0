// Stand-in for protobuf-lite's Internal.ProtobufList: a list that can copy itself with more room.
package com;

public interface ResizableList {
    ResizableList withCapacity(int capacity);
}
