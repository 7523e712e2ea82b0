/*
 * Opens the more-options popup for one video row. The popup is anchored to that row's selection
 * area and handled by a MoreMenuItemClickListener that reads the adapter and position back from
 * this object.
 */
package com;

import android.view.View;
import android.widget.PopupMenu;

import com.zenberio.videowatermark.R;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final VideoListAdapter.ViewHolder holder;
    /**
     * Fixed at construction; getView builds a new listener on each bind, so a recycled row reports
     * its current position.
     */
    public final int position;

    public VideoItemClickListener(VideoListAdapter videoListAdapter, VideoListAdapter.ViewHolder viewHolder, int position) {
        this.adapter = videoListAdapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(VideoListAdapter.getActivity(this.adapter), this.holder.selectionLayout);
        popupMenu.getMenuInflater().inflate(R.menu.menu_moreplay, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MoreMenuItemClickListener(this));
        popupMenu.show();
    }
}
