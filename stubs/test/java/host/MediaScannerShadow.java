// Stand-in for the device's media scanner: a Robolectric shadow of MediaScannerConnection.scanFile.
package host;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Indexes each file in the media store (MediaStoreProvider), with its duration, width and height
 * measured by the host's ffprobe and registered with ShadowMediaMetadataRetriever for
 * Uri.parse(path), then calls the listener with the row's content URI (null for a file that is
 * gone, whose row is dropped).
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {

    /**
     * Scans run synchronously, calling back before scanFile returns, unlike Android, which scans
     * in its service and calls back later on another thread.
     */
    @Implementation
    public static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = scan(context, path);
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }

    public static Uri scan(Context context, String path) {
        File file = new File(path);
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        if (!file.isFile()) {
            return null;
        }
        // ffprobe prints width, height and duration in seconds, one a line.
        String[] probe = ffprobe(path, "stream=width,height:format=duration");
        // A file that is not a video gives none: it is indexed without a duration or metadata.
        Long durationMs = probe.length < 3 ? null : Math.round(Double.parseDouble(probe[2]) * 1000);
        if (durationMs != null) {
            DataSource source = DataSource.toDataSource(context, Uri.parse(path));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe[1]);
        }

        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        values.put("duration", durationMs);
        values.put("date_added", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        values.put("bucket_display_name", file.getParentFile().getName());
        // Every file goes in the video table, unlike Android, which files images and audio apart.
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The values of the entries asked for, in ffprobe's order. */
    public static String[] ffprobe(String path, String entries) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", entries, "-of", "default=noprint_wrappers=1:nokey=1", path).start();
            StringBuilder out = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
            process.waitFor();
            return out.toString().trim().split("\n");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("ffprobe failed on " + path, e);
        }
    }
}
