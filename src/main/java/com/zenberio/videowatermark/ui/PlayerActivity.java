/*
 * Plays one local video, whose path comes from the "song" extra, using a VideoView with its own
 * play/pause button, seek bar and time labels. The shared playing flag and the duration set when
 * the video is prepared tie together the click listener, the completion listener and the
 * progressUpdater runnable. progressUpdater reposts itself on the handler every 200 ms while the
 * video plays, moving the seek bar and start label. A MediaStore lookup by path supplies the still
 * thumbnail shown when the video is not playing, and the content URI used when deleting. The
 * "state" extra decides how back, home and delete leave the screen, and the menu adds share and
 * delete.
 */
package com.zenberio.videowatermark.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.CursorPathHelper;
import com.google.android.material.snackbar.Snackbar;
import com.zenberio.videowatermark.R;
import com.BaseActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class PlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Kept from the launching intent; null when the intent carries no extras.
     */
    public Bundle extras;
    public Handler handler = new Handler();
    public ImageButton playButton;
    public SeekBar seekBar;
    public ImageView thumbnail;
    /**
     * Read by onBackPressed, the home item and delete with equalsIgnoreCase, so the launching
     * intent must supply a "state" extra.
     */
    public String state;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView fileNameView;
    /**
     * Length in milliseconds, set in onPrepared. It is the seek bar's maximum and the end point
     * progressUpdater compares against, and it stays 0 until the video is prepared.
     */
    public int duration = 0;
    /**
     * Tracks whether the button last started playback. The click listener and the completion
     * listener flip it, and the menu handlers set it to false when they pause.
     */
    public boolean playing = false;
    public Uri videoUri;
    public VideoView videoView;
    /**
     * Replaced by the "song" extra in onCreate. An intent without that key leaves null here.
     */
    public String filePath = "";

    public NativeBannerAd bannerAd;


    /**
     * Toggles between pausing and resuming. Pausing stops the polling first, so the seek bar stays
     * at the paused position.
     */
    public View.OnClickListener playClickListener = new View.OnClickListener()
    {
        public void onClick(View view)
        {
        if (PlayerActivity.this.playing)
        {
            PlayerActivity.this.videoView.pause();
            PlayerActivity.this.handler.removeCallbacks(PlayerActivity.this.progressUpdater);
            PlayerActivity.this.playButton.setVisibility(View.VISIBLE);
            PlayerActivity.this.thumbnail.setVisibility(View.VISIBLE);
            PlayerActivity.this.playButton.setBackgroundResource(R.drawable.ic_play);
        }
        else
        {
            // Resumes from the seek bar's position, so a drag made while paused takes effect.
            PlayerActivity.this.videoView.seekTo(PlayerActivity.this.seekBar.getProgress());
            PlayerActivity.this.videoView.start();
            // The first progress update runs 200 ms after start; progressUpdater schedules the
            // ones after it.
            PlayerActivity.this.handler.postDelayed(PlayerActivity.this.progressUpdater, 200L);
            PlayerActivity.this.videoView.setVisibility(View.VISIBLE);
            PlayerActivity.this.thumbnail.setVisibility(View.GONE);
            PlayerActivity.this.playButton.setVisibility(View.VISIBLE);
            PlayerActivity.this.playButton.setBackgroundResource(R.drawable.ic_pause);
        }
        // Flipped after either branch, so the next tap does the opposite.
        PlayerActivity.this.playing = (!PlayerActivity.this.playing);
        }
    };

    /**
     * Each run either reschedules itself in 200 ms or removes itself from the handler, so only one
     * chain of updates is active at a time.
     */
    public Runnable progressUpdater = new Runnable()
    {
        public void run()
        {
            if (PlayerActivity.this.videoView.isPlaying())
            {
                int currentPosition = PlayerActivity.this.videoView.getCurrentPosition();
                PlayerActivity.this.seekBar.setProgress(currentPosition);
                try
                {
                    PlayerActivity.this.startTimeView.setText(PlayerActivity.formatTime(currentPosition));
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                // Only an exact match with duration rewinds the bar and label to zero and stops
                // polling.
                if (currentPosition == PlayerActivity.this.duration)
                {
                    seekBar.setProgress(0);
                    startTimeView.setText("00:00");
                    PlayerActivity.this.handler.removeCallbacks(PlayerActivity.this.progressUpdater);
                    return;
                }
                PlayerActivity.this.handler.postDelayed(PlayerActivity.this.progressUpdater, 200L);
                return;
            }
            // When the video is no longer playing, the bar and label are pinned to the full length
            // and polling stops.
            PlayerActivity.this.seekBar.setProgress(PlayerActivity.this.duration);
            try
            {
                PlayerActivity.this.startTimeView.setText(PlayerActivity.formatTime(PlayerActivity.this.duration));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            PlayerActivity.this.handler.removeCallbacks(PlayerActivity.this.progressUpdater);
        }
    };

    /**
     * Splits milliseconds into whole minutes and leftover seconds, truncating any fraction of a
     * second. 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not
     * capped at 59: 3700000 ms gives "61:40".
     */
    public static String formatTime(long millis)
    {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Asks for confirmation, then deletes the file and its MediaStore row. State "1" reopens
     * MyVideoActivity in a new task with FLAG_ACTIVITY_CLEAR_TASK, so the list is rebuilt without
     * the deleted file.
     */
    public void confirmDelete()
    {
        new AlertDialog.Builder(this).setMessage("Are you sure you want to delete this file ?").setPositiveButton("Delete", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                File file = new File(PlayerActivity.this.filePath);
                // Nothing happens if the file is already gone or can't be deleted, and the
                // MediaStore row is left alone.
                if (file.exists() && file.delete())
                {
                    Toast.makeText(PlayerActivity.this, "Delete Successfully..", Toast.LENGTH_SHORT).show();
                    // finish only marks the activity to close, so the MediaStore delete and the
                    // navigation below still run in this callback.
                    PlayerActivity.this.finish();
                    try
                    {
                        // The selection keeps the delete to the row whose _data is exactly this
                        // path. Any exception here is swallowed, which also skips the navigation
                        // below.
                        PlayerActivity.this.getContentResolver().delete(PlayerActivity.this.videoUri, "_data=?", new String[]{PlayerActivity.this.filePath});
                        if (PlayerActivity.this.state.equalsIgnoreCase("0"))
                            PlayerActivity.this.finish();
                        else if (PlayerActivity.this.state.equalsIgnoreCase("1")) {
                            Intent intent = new Intent(PlayerActivity.this, MyVideoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PlayerActivity.this.startActivity(intent);
                        }

                    } catch (Exception e) {
                    }
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
            }
        }).setCancelable(true).show();
    }

    /**
     * Finds the MediaStore row whose _data contains path (a LIKE match with wildcards on both
     * sides), taking the highest _id first. Its URI is kept for delete, and its mini thumbnail
     * (MINI_KIND) is shown.
     */
    public void loadThumbnail(Context context, String path) {
        // The path sits between % wildcards, so any % or _ inside it also acts as a LIKE wildcard.
        // managedQuery leaves the cursor's lifecycle to the activity.
        Cursor videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                "_id",
                "_data",
                "_display_name",
                "_size",
                "duration",
                "date_added",
                "album",
        }, "_data  like ?", new String[]{"%" + path + "%"}, " _id DESC");
        // With no matching row, videoUri stays null and the thumbnail view keeps whatever image
        // the layout gives it.
        if (videoCursor.moveToFirst()) {
            // The URI is built by appending the value CursorPathHelper.getPath returns for this
            // row.
            videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, CursorPathHelper.getPath(videoCursor));
            thumbnail.setImageBitmap(MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_id")), MediaStore.Video.Thumbnails.MINI_KIND, null));
        }
    }


    public void onBackPressed()
    {
        super.onBackPressed();
        if ((this.state.equalsIgnoreCase("0")) || (this.state.equalsIgnoreCase("1"))) {
            finish();
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.extras = getIntent().getExtras();
        if (this.extras != null)
        {
            this.filePath = this.extras.getString("song");
            this.state = this.extras.getString("state");
        }
        this.thumbnail = findViewById(R.id.ivScreen);
        // Any failure of the MediaStore lookup is swallowed, so the player still opens, just
        // without a thumbnail or a URI for delete.
        try {
            loadThumbnail(getApplicationContext(), this.filePath);
        } catch (Exception e) {
        }
        this.videoView = findViewById(R.id.videoView);
        this.seekBar = findViewById(R.id.sbVideo);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.startTimeView = findViewById(R.id.tvStartVideo);
        this.endTimeView = findViewById(R.id.tvEndVideo);
        this.playButton = findViewById(R.id.btnPlayVideo);
        this.fileNameView = findViewById(R.id.txt_filename);
        // The title is the file name without its extension; a name with no "." is shown whole.
        String fpath=filePath.substring(filePath.lastIndexOf("/") + 1);

        // For "/x/clip.final.mp4", fpath is "clip.final.mp4" and only the last extension is cut,
        // giving "clip.final".
        String fileName = fpath.contains(".") ? fpath.substring(0, fpath.lastIndexOf(".")) : fpath;
        this.fileNameView.setText(fileName);
        this.videoView.setVideoPath(this.filePath);
        this.videoView.seekTo(100);
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            public boolean onError(MediaPlayer player, int what, int extra)
            {
                // Returning true tells VideoView the error is handled, so it shows no dialog of
                // its own and does not call the completion listener.
                Snackbar.make(PlayerActivity.this.findViewById(R.id.llMain), "Video Player Not Supproting", Snackbar.LENGTH_SHORT).show();
                return true;
            }
        });
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            public void onPrepared(MediaPlayer player)
            {
                // The seek bar runs from 0 to the duration in milliseconds, so its progress values
                // can go straight into seekTo and formatTime.
                PlayerActivity.this.duration = PlayerActivity.this.videoView.getDuration();
                PlayerActivity.this.seekBar.setMax(PlayerActivity.this.duration);
                PlayerActivity.this.startTimeView.setText("00:00");
                try
                {
                    PlayerActivity.this.endTimeView.setText(PlayerActivity.formatTime(PlayerActivity.this.duration));
                    return;
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            public void onCompletion(MediaPlayer player)
            {
                // Restores the idle look, with the video hidden and the thumbnail and play icon
                // shown, and rewinds the video, bar and label to the start.
                PlayerActivity.this.videoView.setVisibility(View.GONE);
                PlayerActivity.this.thumbnail.setVisibility(View.VISIBLE);
                PlayerActivity.this.playButton.setBackgroundResource(R.drawable.ic_play);
                PlayerActivity.this.playButton.setVisibility(View.VISIBLE);
                PlayerActivity.this.videoView.seekTo(0);
                PlayerActivity.this.seekBar.setProgress(0);
                PlayerActivity.this.startTimeView.setText("00:00");
                PlayerActivity.this.handler.removeCallbacks(PlayerActivity.this.progressUpdater);
                // This flips the flag rather than setting it to false, which matches only when
                // playback was started with the button.
                PlayerActivity.this.playing = (!PlayerActivity.this.playing);
            }
        });
        this.playButton.setOnClickListener(this.playClickListener);

        loadBannerAd();
    }




    /**
     * Uses the same ad flow as the other screens, with the HEIGHT_120 template.
     */
    public final void loadBannerAd() {
        bannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner));
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                    try {
                        findViewById(R.id.txtLoading).setVisibility(View.GONE);
                        findViewById(R.id.loadFailed).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad.isAdInvalidated()) {
                    return;
                }

                try {
                    findViewById(R.id.txtLoading).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(PlayerActivity.this, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout adContainer = findViewById(R.id.native_ad_container);
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native banner ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native banner ad impression
            }
        });
        // request load ads
        bannerAd.loadAd();
    }



    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_player, menu);
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * home closes the screen for state "0" or "1"; delete and share pause playback first. Any
     * other id goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
        if (id != android.R.id.home) {
            if (id != R.id.menu_videodelete) {
                if (id != R.id.menu_videoshare) {
                    return super.onOptionsItemSelected(menuItem);
                }
                // Pausing also stops the polling and resets the icon and flag, so the next tap on
                // the button resumes playback instead of pausing.
                if (this.videoView.isPlaying())
                {
                    this.videoView.pause();
                    this.handler.removeCallbacks(this.progressUpdater);
                    this.playButton.setBackgroundResource(R.drawable.ic_play);
                    this.playing = false;
                }
                try
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    // The file is shared through a FileProvider content URI with the authority
                    // packageName + ".provider"; the read grant lets the receiving app read it.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.filePath)));
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths. That failure, or a missing chooser, is
                    // swallowed and the item still counts as handled.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share File"));
                }
                catch (Exception e)
                {
                }
                return true;
            }
            // The same pause steps as for share run before the confirmation dialog, so playback
            // stops while the user decides.
            if (this.videoView.isPlaying())
            {
                this.videoView.pause();
                this.handler.removeCallbacks(this.progressUpdater);
                this.playButton.setBackgroundResource(R.drawable.ic_play);
                this.playing = false;
            }
            confirmDelete();
            return true;
        }
        if ((state.equalsIgnoreCase("0")) ||  (state.equalsIgnoreCase("1"))) {
            finish();
        }
        return true;
    }

    public void onPause()
    {
        super.onPause();
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
    {
        // Only drags by the user seek the video. The setProgress calls from progressUpdater arrive
        // with fromUser false, so they do not seek back into the video.
        if (fromUser) {
            this.videoView.seekTo(progress);
            try {
                this.startTimeView.setText(formatTime(progress));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void onResume()
    {
        super.onResume();
    }

    public void onStartTrackingTouch(SeekBar bar)
    {
    }

    public void onStopTrackingTouch(SeekBar bar)
    {
    }
}
