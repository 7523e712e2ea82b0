/*
 * Handles the delete, play and share entries of a video's popup menu, reaching the path through
 * the row listener's adapter and position. Delete opens a confirmation dialog whose buttons get
 * this listener, play opens a chooser for a video player, and share hands off to the adapter.
 */
package com;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.zenberio.videowatermark.R;

import java.io.File;

public class MoreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoItemClickListener itemListener;

    public MoreMenuItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.itemListener = videoItemClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_delete:
                // Built on the adapter's activity with a translucent theme; the transparent window
                // background set below leaves only the layout visible.
                Dialog deletedialog = new Dialog(VideoListAdapter.getActivity(this.itemListener.adapter), android.R.style.Theme_Translucent);
                // The feature has to be requested before setContentView.
                deletedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                deletedialog.setContentView(R.layout.dialog_delete);
                deletedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                deletedialog.setCanceledOnTouchOutside(true);
                // Both buttons receive this listener so they can reach the same adapter and
                // position.
                deletedialog.findViewById(R.id.delete_yes).setOnClickListener(new DeleteConfirmListener(this, deletedialog));
                deletedialog.findViewById(R.id.delete_no).setOnClickListener(new DeleteCancelListener(this, deletedialog));
                deletedialog.show();
                break;
            case R.id.menu_play:
                String path = this.itemListener.adapter.videoPaths.get(this.itemListener.position) + "/";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                // The file is exposed as a content Uri from the FileProvider whose authority is
                // the package name plus ".provider". This replaces the data set when the intent
                // was created.
                intent.setDataAndType(FileProvider.getUriForFile(VideoListAdapter.getActivity(this.itemListener.adapter), VideoListAdapter.getActivity(this.itemListener.adapter).getPackageName() + ".provider", new File(path)), "video/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                VideoListAdapter.getActivity(this.itemListener.adapter).startActivity(Intent.createChooser(intent, "Play video"));
                break;
            case R.id.menu_share:

                this.itemListener.adapter.shareVideo("Share", this.itemListener.adapter.videoPaths.get(this.itemListener.position));
                break;

        }
        // Every item, including ids not matched above, is reported as handled.
        return true;
    }

}
