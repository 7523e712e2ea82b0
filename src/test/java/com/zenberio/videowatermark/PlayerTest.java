/*
 * Exercises the player screen, opened with a file path in "song" and a "state" extra. It covers
 * play and pause with their icons and thumbnail, the seek bar following and driving playback,
 * sharing, deleting, and a file that cannot play. Playback time is advanced by idling the main
 * looper, and the seek bar and time labels are read after each step. Deleting goes through the
 * options menu and its confirmation dialog, after which the file, its media store row and the next
 * screen are checked.
 */
package com.zenberio.videowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.zenberio.videowatermark.ui.MyVideoActivity;
import com.zenberio.videowatermark.ui.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    final Application app = RuntimeEnvironment.getApplication();

    PlayerActivity play(File video, String state) {
        Intent intent = new Intent(app, PlayerActivity.class).putExtra("song", video.getPath()).putExtra("state", state);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /**
     * Returns the play button's icon as the drawable resource its background was created from,
     * such as R.drawable.ic_pause while playing.
     */
    int playIcon(PlayerActivity player) {
        return shadowOf(player.playButton.getBackground()).getCreatedFromResId();
    }

    /**
     * Picks delete from the options menu, confirms with the dialog's positive button, then drains
     * the main looper so the delete's effects are in place.
     */
    void confirmDelete(PlayerActivity player) {
        player.onOptionsItemSelected(new RoboMenuItem(R.id.menu_videodelete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsPausesFollowsSeeksAndShares() throws Exception {
        Host.start();
        File video = Host.video(app, new File(Environment.getExternalStorageDirectory(), "Video Watermark/clip.mp4"), 2);
        PlayerActivity player = play(video, "0");
        ShadowVideoView view = shadowOf(player.videoView);
        assertEquals("clip", player.fileNameView.getText().toString());
        assertEquals(video.getPath(), view.getVideoPath());
        // Scanning the file gives it a media store row, and the player's URI is that row's URI
        // under the external video content URI.
        assertTrue(player.videoUri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/"));

        assertEquals("00:02", player.endTimeView.getText().toString());
        // The seek bar counts milliseconds, so a two-second clip gives a maximum of 2000 and an
        // end time of "00:02".
        assertEquals(2000, player.seekBar.getMax());

        player.playButton.performClick();
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        assertEquals(R.drawable.ic_pause, playIcon(player));
        assertEquals(View.GONE, player.thumbnail.getVisibility());
        // After seeking to 1500 ms and letting 200 ms of looper time pass, the bar is past 1500,
        // so it follows playback. The start label shows whole seconds, "00:01".
        player.videoView.seekTo(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(player.seekBar.getProgress() > 1500);
        assertEquals("00:01", player.startTimeView.getText().toString());

        int position = player.videoView.getCurrentPosition();
        // Only changes made by the user seek: fromUser false leaves the position alone, while true
        // moves it to about 500 ms, below 1000.
        player.onProgressChanged(player.seekBar, 500, false);
        assertEquals(position, player.videoView.getCurrentPosition());
        player.onProgressChanged(player.seekBar, 500, true);
        assertTrue(player.videoView.getCurrentPosition() < 1000);

        player.playButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, view.getCurrentVideoState());
        assertEquals(R.drawable.ic_play, playIcon(player));
        // Pausing shows the thumbnail again after playing hid it.
        assertEquals(View.VISIBLE, player.thumbnail.getVisibility());

        // Playing resumes at the seek bar's place and runs to the end, where the player resets.
        player.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(player.playing);
        assertEquals(R.drawable.ic_play, playIcon(player));
        assertEquals(0, player.seekBar.getProgress());
        assertEquals("00:00", player.startTimeView.getText().toString());

        player.onOptionsItemSelected(new RoboMenuItem(R.id.menu_videoshare));
        // Sharing opens a chooser, and the stream in its inner intent is the FileProvider URI, not
        // the media store one.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.zenberio.videowatermark.provider/external/Video%20Watermark/clip.mp4",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void deleteRemovesTheFileAndItsRowThenReopensMyVideos() throws Exception {
        Host.start();
        File video = Host.video(app, new File(Environment.getExternalStorageDirectory(), "Video Watermark/clip.mp4"), 1);
        PlayerActivity player = play(video, "1");
        confirmDelete(player);
        assertFalse(video.exists());
        assertTrue(player.isFinishing());
        Cursor rows = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // The media store row from the scan is removed along with the file, so the query finds
        // none.
        assertEquals(0, rows.getCount());
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(MyVideoActivity.class.getName(), list.getComponent().getClassName());
        // The list screen opens as a fresh task with exactly these two flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, list.getFlags());
    }

    @Test
    public void deletingAFileThatIsGoneDoesNothing() throws Exception {
        Host.start();
        File video = Host.video(app, new File(Environment.getExternalStorageDirectory(), "Video Watermark/clip.mp4"), 1);
        PlayerActivity player = play(video, "1");
        // The file is removed while the player is open, so confirming finds nothing to delete.
        video.delete();
        confirmDelete(player);
        // With nothing deleted, the player stays open and starts no other screen.
        assertFalse(player.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFileThatIsNotAVideoShowsThatThePlayerCannotPlayIt() throws Exception {
        Host.start();
        // A text file in app storage that was never scanned serves as the unplayable input.
        File file = new File(app.getFilesDir(), "notes");
        Files.write(file.toPath(), "not a video".getBytes());
        PlayerActivity player = play(file, "0");
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = player.findViewById(R.id.snackbar_text);
        assertEquals("Video Player Not Supproting", message.getText().toString());
        // The file name is still shown even though playback fails.
        assertEquals("notes", player.fileNameView.getText().toString());
    }
}
