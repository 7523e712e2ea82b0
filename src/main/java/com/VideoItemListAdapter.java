/*
 * Supplies rows of VideoItem data to a list on ChooseVideoActivity. getView inflates
 * item_videolist only for a new row and caches its child views in a VideoListAdapter.ViewHolder
 * stored as the row's tag. Each bind then fills in the name, duration and size, and loads the
 * thumbnail with Glide from the item's path. A tap on the row's background calls the activity's
 * openVideo with the row's position.
 */
package com;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenberio.videowatermark.R;
import com.zenberio.videowatermark.ui.ChooseVideoActivity;

import java.util.ArrayList;

/**
 * List adapter over the media store's videos for the choose screen; a tap on a row opens that
 * video in the editor.
 */
public class VideoItemListAdapter extends BaseAdapter {
    public ChooseVideoActivity activity;
    public ArrayList<VideoItem> videoItems;

    public VideoItemListAdapter(ChooseVideoActivity activity, ArrayList<VideoItem> videoItems) {
        this.activity = activity;
        this.videoItems = videoItems;
    }

    @Override
    public int getCount() {
        return this.videoItems.size();
    }

    @Override
    public Object getItem(int i) {
        return this.videoItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes whenever items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View rootView, ViewGroup viewGroup) {
        VideoListAdapter.ViewHolder myViewHolder;
        // Only a new row is inflated and wired up; a recycled rootView reuses the holder kept in
        // its tag. The tag must therefore be set on every new row, or the cast in the else branch
        // fails.
        if (rootView == null) {
            rootView = LayoutInflater.from(this.activity).inflate(R.layout.item_videolist, viewGroup, false);
            myViewHolder = new VideoListAdapter.ViewHolder();
            rootView.setPadding(5, 5, 5, 5);
            myViewHolder.thumbnail = rootView.findViewById(R.id.img_thumbnail);
            myViewHolder.nameText = rootView.findViewById(R.id.tv_videoName);
            myViewHolder.durationText = rootView.findViewById(R.id.fileduration);
            myViewHolder.background = rootView.findViewById(R.id.ll_background);
            myViewHolder.sizeText = rootView.findViewById(R.id.filesize);
            myViewHolder.selectionLayout = rootView.findViewById(R.id.lnr_selection);
            // The choose screen's rows have no overflow menu.
            myViewHolder.selectionLayout.setVisibility(View.GONE);
            rootView.setTag(myViewHolder);
        } else {
            myViewHolder = (VideoListAdapter.ViewHolder) rootView.getTag();
        }

        VideoItem item = this.videoItems.get(i);
        myViewHolder.nameText.setText(item.name);
        myViewHolder.durationText.setText(item.duration);
        myViewHolder.sizeText.setText(item.size);
        // The listener is replaced on every bind, so the captured i always matches the position
        // this row now shows; openVideo receives that index, not the item.
        myViewHolder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoItemListAdapter.this.activity.openVideo(i);
            }
        });
        // Glide replaces any load still pending on the same ImageView, so a recycled row does not
        // end up with an older thumbnail. The icon shows while loading and on error.
        Glide.with(this.activity).load(item.path).apply(new RequestOptions().placeholder(R.drawable.icon).error(R.drawable.icon).centerCrop()).into(myViewHolder.thumbnail);
        return rootView;
    }
}
