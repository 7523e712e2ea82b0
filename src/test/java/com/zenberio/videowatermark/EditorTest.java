/*
 * Drives the watermark editor under Robolectric with native graphics. An activity is opened on a
 * video path, text is typed through its dialog, and saving is run and awaited. Two of the tests
 * render their source clip with the host's ffmpeg through Host.video. The middle test uses a path
 * with no file behind it.
 */
package com.zenberio.videowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.VideoUtils;
import com.zenberio.videowatermark.ui.PlayerActivity;
import com.zenberio.videowatermark.ui.VideoWatermarkActivity;

import host.MediaScannerShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Passes the path in the "song" extra and takes the activity through its whole setup
     * lifecycle, so its views are built and attached when it is returned.
     */
    VideoWatermarkActivity open(String path) {
        Intent intent = new Intent(app, VideoWatermarkActivity.class).putExtra("song", path);
        return Robolectric.buildActivity(VideoWatermarkActivity.class, intent).setup().get();
    }

    /** Opens the text dialog and types the text into its field. */
    static EditText type(VideoWatermarkActivity editor, String text) {
        // Clicking the watermark view is what shows textDialog, so the field is looked up only
        // after the click.
        editor.watermarkTarget.performClick();
        EditText field = editor.textDialog.findViewById(R.id.etWatermark);
        field.setText(text);
        return field;
    }

    void save(VideoWatermarkActivity editor) throws Exception {
        // A frame passes before the tap, as between a user's taps, so the new text is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        editor.findViewById(R.id.btnSave).performClick();
        // The save runs on saveThread, and the wait for it is capped at 60 seconds. The idle that
        // follows runs any main-thread work left pending, so the toast and the started player are
        // there for the checks.
        editor.saveThread.join(60000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheVideoWithTheTextAndPlaysIt() throws Exception {
        Host.start();
        File video = Host.video(app, new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4"), 2);
        VideoWatermarkActivity editor = open(video.getPath());
        EditText field = type(editor, "Hello");
        // Tapping the field first is what lets the done image apply the text.
        field.performClick();
        editor.textDialog.findViewById(R.id.ivDone).performClick();
        assertEquals("Hello", editor.watermarkTarget.getText().toString());
        assertFalse(editor.textDialog.isShowing());
        // After one tap on each button, the font index is 1 and the text is opaque black,
        // 0xFF000000.
        editor.findViewById(R.id.btnFont).performClick();
        editor.findViewById(R.id.btnColour).performClick();
        assertEquals(1, editor.fontIndex);
        assertEquals(0xFF000000, editor.watermarkTarget.getCurrentTextColor());

        save(editor);
        File output = new File(editor.outputPath);
        // The output goes to the "Video Watermark" folder at the top of external storage. Its
        // probed duration must be within 0.2 s of the two-second source.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Video Watermark"), output.getParentFile());
        assertEquals(2.0, Double.parseDouble(MediaScannerShadow.ffprobe(output.getPath(), "format=duration")[0]), 0.2);
        // A successful save opens the player on the new file with state "0".
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(output.getPath(), player.getStringExtra("song"));
        assertEquals("0", player.getStringExtra("state"));

        // The overlay is the frame's size, and opaque only where the text shows over the preview.
        byte[] png = Files.readAllBytes(editor.overlayFile.toPath());
        Bitmap overlay = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(320, overlay.getWidth());
        assertEquals(240, overlay.getHeight());
        // Scales preview pixels to frame pixels. For example, a 640-pixel-wide preview gives sx =
        // 0.5, so a view spanning 100 to 300 maps to frame columns 50 to 151, after truncating the
        // left edge and adding one pixel of slack on the right.
        float sx = 320f / editor.preview.getWidth();
        float sy = 240f / editor.preview.getHeight();
        int opaque = 0;
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                if (overlay.getPixel(x, y) >>> 24 == 0xFF) {
                    opaque++;
                    assertTrue(x >= (int) (editor.watermarkTarget.getLeft() * sx) && x <= editor.watermarkTarget.getRight() * sx + 1);
                    assertTrue(y >= (int) (editor.watermarkTarget.getTop() * sy) && y <= editor.watermarkTarget.getBottom() * sy + 1);
                }
            }
        }
        // More than 20 opaque pixels shows the text was really drawn rather than left transparent
        // everywhere.
        assertTrue(opaque > 20);
    }

    @Test
    public void theDoneImageDoesNothingBeforeTheFieldIsTapped() {
        VideoWatermarkActivity editor = open("/sdcard/none.mp4");
        type(editor, "Hello");
        editor.textDialog.findViewById(R.id.ivDone).performClick();
        assertEquals("Tap to edit", editor.watermarkTarget.getText().toString());
        assertTrue(editor.textDialog.isShowing());
    }

    @Test
    public void aFailedFfmpegRunShowsTheToastAndNoPlayer() throws Exception {
        Host.start();
        // The file is scanned first and then overwritten with three bytes, so its path is known
        // but it holds no readable video.
        File video = Host.video(app, new File(Environment.getExternalStorageDirectory(), "Movies/broken.mp4"), 1);
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        VideoWatermarkActivity editor = open(video.getPath());
        save(editor);
        assertFalse(new File(editor.outputPath).exists());
        assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A direct call with the same input, overlay and output paths also returns null, matching
        // the failed save.
        assertNull(VideoUtils.overlayVideo(app, 0, 1, video.getPath(), editor.overlayFile.getPath(), editor.outputPath, true, p -> { }));
    }
}
