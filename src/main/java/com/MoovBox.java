/*
 * MP4 container box of type "moov"; it adds nothing beyond passing that type to
 * AbstractContainerBox.
 */
package com;

import org.mp4parser.support.AbstractContainerBox;

public final class MoovBox extends AbstractContainerBox {
    public MoovBox() {
        super("moov");
    }
}
