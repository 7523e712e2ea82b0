/*
 * Feeds a ListView with rows for video file paths. getView recycles row views through a ViewHolder
 * kept in the view tag, fills in name, size, duration and a Glide thumbnail, and attaches two
 * click listeners. The row background plays the video, and the selection area opens the options
 * menu. The listener classes share the path list, reading it by position and, on delete, removing
 * from it before notifyDataSetChanged.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.zenberio.videowatermark.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Replaced by the caller's list in the constructor, so this field and the caller refer to the
     * same list.
     */
    public ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * One retriever serves every row; getView points it at each row's file in turn.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public static class ViewHolder {
        public LinearLayout background;
        public ImageView thumbnail;
        public TextView nameText;
        public TextView durationText;
        public LinearLayout selectionLayout;
        public TextView sizeText;
    }


    /**
     * Static accessor the listener classes use to reach the hosting activity for dialogs, menus
     * and intents.
     */
    public static Activity getActivity(VideoListAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Example: 3,725,000 ms is 1 hour, 2 minutes and 5 seconds, giving "1:02:05". 65,000 ms gives
     * "01:05", because hours appear only when above zero and are never padded.
     */
    public static String formatDuration(long millis) {
        int hours = (int) (millis / 3600000L);
        long remainder = millis % 3600000L;
        // The cast happens before the division; remainder is below 3,600,000, so it fits an int
        // unchanged.
        int minutes = (int) remainder / 60000;
        int s = (int) (remainder % 60000L / 1000L);
        String timeDuration = "";
        if (hours > 0) {
            timeDuration = "" + hours + ":";
        }
        if (minutes < 10) {
            timeDuration = timeDuration + "0";
        }
        timeDuration = timeDuration + minutes + ":";
        if (s < 10) {
            return timeDuration + "0" + s;
        }
        return timeDuration + s;

    }

    public void shareVideo(String title, String filepath) {
        // The share waits for the scan callback, which supplies the content Uri put into
        // EXTRA_STREAM. The scanned path serves as both subject and title.
        MediaScannerConnection.scanFile(this.activity, new String[]{filepath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, path);
                shareIntent.putExtra(Intent.EXTRA_TITLE, path);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                VideoListAdapter.getActivity(VideoListAdapter.this).startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
    }

    public VideoListAdapter(Activity activity, ArrayList<String> videoPaths) {
        this.activity = activity;
        this.videoPaths = videoPaths;
    }

    @Override
    public int getCount() {
        return this.videoPaths.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View rootView, ViewGroup viewGroup) {
        ViewHolder myViewHolder;
        // A fresh view is inflated only when no recycled one is offered; otherwise its holder
        // comes back from the tag.
        if (rootView == null) {
            rootView = LayoutInflater.from(this.activity).inflate(R.layout.item_videolist, viewGroup, false);
            myViewHolder = new ViewHolder();
            rootView.setPadding(5, 5, 5, 5);
            myViewHolder.thumbnail = rootView.findViewById(R.id.img_thumbnail);
            myViewHolder.nameText = rootView.findViewById(R.id.tv_videoName);
            myViewHolder.durationText = rootView.findViewById(R.id.fileduration);
            myViewHolder.background = rootView.findViewById(R.id.ll_background);
            myViewHolder.sizeText = rootView.findViewById(R.id.filesize);
            myViewHolder.selectionLayout = rootView.findViewById(R.id.lnr_selection);
            rootView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) rootView.getTag();
        }

        SpannableString name = new SpannableString(new File(this.videoPaths.get(i)).getName());
        myViewHolder.nameText.setSelected(true);
        myViewHolder.nameText.setText(name);

        // Size is floored to whole KB, then to whole MB above 1024 KB. For example, 5,000,000
        // bytes is 4882 KB and shows "4 MB", while exactly 1024 KB still shows "1024 KB".
        int file_size = (int) (new File(this.videoPaths.get(i)).length() / 1024);
        if (file_size > 1024) {
            myViewHolder.sizeText.setText((file_size / 1024) + " MB");
        } else {
            myViewHolder.sizeText.setText(file_size + " KB");
        }

        // Any failure leaves the duration blank instead of breaking the row, such as an unreadable
        // file, or missing duration metadata that makes parseLong throw.
        try {
            this.retriever.setDataSource(this.activity, Uri.parse(this.videoPaths.get(i)));
            myViewHolder.durationText.setText(formatDuration(Long.parseLong(this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        } catch (Exception e) {
            myViewHolder.durationText.setText("");
        }

        myViewHolder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the final position captured at bind time, so the click plays the path at
                // that index.
                String path = VideoListAdapter.this.videoPaths.get(i);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                intent.setDataAndType(FileProvider.getUriForFile(VideoListAdapter.getActivity(VideoListAdapter.this), VideoListAdapter.getActivity(VideoListAdapter.this).getPackageName() + ".provider", new File(path)), "video/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the chosen player read the FileProvider Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                VideoListAdapter.getActivity(VideoListAdapter.this).startActivity(Intent.createChooser(intent, "Play video"));
            }
        });
        // A new listener per bind carries this row's holder and position.
        myViewHolder.selectionLayout.setOnClickListener(new VideoItemClickListener(this, myViewHolder, i));
        // R.drawable.icon is shown while loading and when loading fails; the image is
        // center-cropped.
        Glide.with(this.activity).load(this.videoPaths.get(i)).apply(new RequestOptions().placeholder(R.drawable.icon).error(R.drawable.icon).centerCrop()).into(myViewHolder.thumbnail);
        System.gc();
        return rootView;
    }
}
