/*
 * Tests for the video chooser and its formatting helpers. The chooser lists the media store's
 * videos newest first, and each row shows a name, a duration and a size. Tapping a row opens the
 * watermark editor with the video's path in the "song" extra. Host starts the test host and writes
 * video files, and MediaScannerShadow adds files to the media store.
 */
package com.zenberio.videowatermark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.VideoListAdapter;
import com.VideoUtils;
import com.zenberio.videowatermark.ui.ChooseVideoActivity;
import com.zenberio.videowatermark.ui.VideoWatermarkActivity;

import host.MediaScannerShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChooseVideoTest {
    final Application app = RuntimeEnvironment.getApplication();

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMediaStoreVideosNewestFirstAndATapOpensTheEditor() throws Exception {
        Host.start();
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        File older = Host.video(app, new File(movies, "older.mp4"), 2);
        // older.mp4 is backdated by 60000 ms and scanned again, so newest-first order puts
        // newer.mp4 at position 0.
        older.setLastModified(older.lastModified() - 60000);
        MediaScannerShadow.scan(app, older.getPath());
        File newer = Host.video(app, new File(movies, "newer.mp4"), 3);

        ChooseVideoActivity screen = Robolectric.buildActivity(ChooseVideoActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("newer.mp4", text(first, R.id.tv_videoName));
        assertEquals("00:03", text(first, R.id.fileduration));
        // The row's size text must match formatFileSize with SI units, 1000 bytes to a kB.
        assertEquals(ChooseVideoActivity.formatFileSize(newer.length(), true), text(first, R.id.filesize));
        assertEquals("older.mp4", text(second, R.id.tv_videoName));
        assertEquals("00:02", text(second, R.id.fileduration));

        second.findViewById(R.id.ll_background).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoWatermarkActivity.class.getName(), opened.getComponent().getClassName());
        // The editor receives the file path under the extra key "song".
        assertEquals(older.getPath(), opened.getStringExtra("song"));
    }

    @Test
    public void formatsSizesDurationsAndFfmpegTimes() {
        // 1536 bytes is 1.5 × 1024, shown as "1.5 KiB" in binary units. With SI units it is 1.536
        // kB, shown as "1.5 kB". Sizes under one unit stay in bytes, so 999 stays "999 B".
        assertEquals("1.5 KiB", ChooseVideoActivity.formatFileSize(1536, false));
        assertEquals("1.5 kB", ChooseVideoActivity.formatFileSize(1536, true));
        assertEquals("999 B", ChooseVideoActivity.formatFileSize(999, true));
        // 3725000 ms is 1 h 2 min 5 s, shown as "1:02:05"; under an hour only zero-padded minutes
        // and seconds are shown, so 65000 ms is "01:05".
        assertEquals("1:02:05", VideoListAdapter.formatDuration(3725000));
        assertEquals("01:05", VideoListAdapter.formatDuration(65000));
        // "00:01:02.50" is 62 seconds plus half a second, which is 62500 ms.
        assertEquals(62500, VideoUtils.parseTimeToMillis("00:01:02.50"));
    }
}
