// Stand-in for protobuf-lite's AbstractProtobufList (package-private there): a list that can be frozen.
package com;

import java.util.AbstractList;

public abstract class ModifiableListBase extends AbstractList<Object> implements ResizableList {
    public boolean modifiable = true;

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    public void ensureIsMutable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
