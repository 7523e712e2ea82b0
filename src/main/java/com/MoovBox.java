package com;

/**
 * Container box with type "moov".
 */
public final class MoovBox extends ContainerBox {
    public MoovBox() {
        super("moov");
    }
}
