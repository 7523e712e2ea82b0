/*
 * Handles the Yes button of the delete dialog. It removes the video at the clicked position from
 * disk and from the adapter's list, asks the media scanner to rescan the path, refreshes the list,
 * and dismisses the dialog on every path through onClick.
 */
package com;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteConfirmListener implements View.OnClickListener {
    public final MoreMenuItemClickListener menuListener;
    public final Dialog deleteDialog;

    public DeleteConfirmListener(MoreMenuItemClickListener moreMenuItemClickListener, Dialog dialog) {
        this.menuListener = moreMenuItemClickListener;
        this.deleteDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The path comes from the adapter list at the position the row listener was created with.
        File file = new File(this.menuListener.itemListener.adapter.videoPaths.get(this.menuListener.itemListener.position));
        // A file that can't be deleted keeps its row.
        if (file.exists() && !file.delete()) {
            this.deleteDialog.dismiss();
            return;
        }
        // A file that is already gone still loses its row.
        this.menuListener.itemListener.adapter.videoPaths.remove(this.menuListener.itemListener.position);
        VideoListAdapter.getActivity(this.menuListener.itemListener.adapter).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        this.menuListener.itemListener.adapter.notifyDataSetChanged();
        // When the list becomes empty, a toast says so.
        if (this.menuListener.itemListener.adapter.videoPaths.size() == 0) {
            Toast.makeText(VideoListAdapter.getActivity(this.menuListener.itemListener.adapter), "No Video Found..", Toast.LENGTH_LONG).show();
        }
        this.deleteDialog.dismiss();
    }
}
