/*
 * Closes the delete confirmation dialog it was built with, leaving the video file and the list
 * untouched.
 */
package com;

import android.app.Dialog;
import android.view.View;

public class DeleteCancelListener implements View.OnClickListener {
    public final Dialog deleteDialog;

    public DeleteCancelListener(MoreMenuItemClickListener moreMenuItemClickListener, Dialog dialog) {
        this.deleteDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.deleteDialog.dismiss();
    }
}
