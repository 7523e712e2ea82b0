/*
 * Checks the saved-videos screen: which files it lists from the "Video Watermark" folder, what
 * each row shows, and the open, share and delete actions from a row and its popup menu. It also
 * covers the storage permission flow, the banner ad's loading place and the touch vector maths.
 * Tests that need a real video call Host.start and Host.video, which register the media store
 * provider and scan the file. Grants are made on the shadow application before the activity is
 * built, because setup is where the screen asks for them.
 */
package com.zenberio.videowatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zenberio.videowatermark.Touch.Vector2D;
import com.zenberio.videowatermark.ui.MyVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    final Application app = RuntimeEnvironment.getApplication();
    final File folder = new File(Environment.getExternalStorageDirectory(), "Video Watermark");

    void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each open action starts a chooser, and the intent offered inside it is read from
     * EXTRA_INTENT.
     */
    Intent chosen() {
        return shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Taps the row's selection view, which shows a popup menu, then calls that menu's click
     * listener directly with the wanted item.
     */
    void menu(View row, int item) {
        row.findViewById(R.id.lnr_selection).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void listsTheSavedVideosAndPlaysSharesAndDeletesThem() throws Exception {
        grant();
        Host.start();
        File video = Host.video(app, new File(folder, "saved.mp4"), 2);
        MyVideoActivity screen = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("saved.mp4", ((TextView) row.findViewById(R.id.tv_videoName)).getText().toString());
        // The size is whole kilobytes by integer division, so a 5000-byte file shows "4 KB".
        assertEquals(video.length() / 1024 + " KB", ((TextView) row.findViewById(R.id.filesize)).getText().toString());
        assertEquals("00:02", ((TextView) row.findViewById(R.id.fileduration)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_videoName).isSelected() && row.findViewById(R.id.tv_videoName).isFocused());

        // This is the FileProvider URI for the file: the external-storage root appears as
        // "external", and the folder's space is escaped as %20.
        String contentUri = "content://com.zenberio.videowatermark.provider/external/Video%20Watermark/saved.mp4";
        row.findViewById(R.id.ll_background).performClick();
        assertEquals(contentUri, chosen().getDataString());
        menu(row, R.id.menu_play);
        assertEquals(contentUri, chosen().getDataString());
        menu(row, R.id.menu_share);
        Intent share = chosen();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing uses the media store row made when Host.video scanned the file, not the
        // FileProvider URI.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/external/video/media/"));

        menu(row, R.id.menu_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Answering no only dismisses the dialog and keeps the file; the menu has to be opened
        // again to ask a second time.
        ask.findViewById(R.id.delete_no).performClick();
        assertFalse(ask.isShowing());
        assertTrue(video.exists());
        menu(row, R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertFalse(video.exists());
        assertEquals(0, list.getAdapter().getCount());
        // The first broadcast sent is a media-scanner scan request.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void listsOnlyVideoFilesOverOneKilobyteAtTheTop() throws Exception {
        // Of the four candidates only big.mkv is kept. big.txt fails on its extension, small.mp4
        // fails the size rule at exactly 1024 bytes, and sub/deep.mp4 sits below the top level.
        new File(folder, "sub").mkdirs();
        Files.write(new File(folder, "big.mkv").toPath(), new byte[2048]);
        Files.write(new File(folder, "big.txt").toPath(), new byte[2048]);
        Files.write(new File(folder, "small.mp4").toPath(), new byte[1024]);
        Files.write(new File(folder, "sub/deep.mp4").toPath(), new byte[2048]);
        assertEquals(1, MyVideoActivity.listVideos("/Video Watermark").size());
        assertTrue(MyVideoActivity.listVideos("/Video Watermark").get(0).endsWith("/big.mkv"));
    }

    @Test
    public void asksForStorageAndSetsUpOnlyOnAGrant() throws Exception {
        MyVideoActivity screen = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // Without a grant, setup asks for storage with request code 4 and shows the empty state at
        // once.
        assertEquals(4, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals("NO Videos Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.NoVideo).getVisibility());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // -1 is PERMISSION_DENIED, and a denial toasts and leaves the folder uncreated. 0 is
        // PERMISSION_GRANTED, and a grant creates the folder.
        screen.onRequestPermissionsResult(4, storage, new int[]{-1, -1});
        assertEquals("Permission Not Granted", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
        screen.onRequestPermissionsResult(4, storage, new int[]{0, 0});
        assertTrue(folder.isDirectory());
        // Asked again after a video was saved, a grant lists it.
        Files.write(new File(folder, "saved.mp4").toPath(), new byte[2048]);
        screen.onRequestPermissionsResult(4, storage, new int[]{0, 0});
        assertEquals(1, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.NoVideo).getVisibility());
    }

    @Test
    public void aFailedBannerAdHidesItsPlace() throws Exception {
        grant();
        MyVideoActivity screen = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtLoading).getVisibility());
        // Each round lets 100 ms pass on the wall clock and on the paused main looper. The loop
        // ends once the loading text hides, or after 100 rounds, about ten seconds.
        for (int i = 0; i < 100 && screen.findViewById(R.id.txtLoading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Once the load has failed, both the loading text and the failure view end up gone.
        assertEquals(View.GONE, screen.findViewById(R.id.txtLoading).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loadFailed).getVisibility());
    }

    @Test
    public void vectorsNormalizeAndMeasureAngles() {
        Vector2D v = new Vector2D(3, 4);
        // (3, 4) has length 5, so normalizing in place gives (0.6, 0.8).
        v.normalize();
        assertEquals(0.6f, v.x, 1e-6);
        assertEquals(0.8f, v.y, 1e-6);
        // Perpendicular vectors of lengths 2 and 5 give 90, so the result is in degrees and does
        // not depend on length.
        assertEquals(90f, Vector2D.angleBetween(new Vector2D(2, 0), new Vector2D(0, 5)), 1e-4);
    }
}
