package com.zenberio.videowatermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.core.content.FileProvider;

import host.MediaScannerShadow;
import host.MediaStoreProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;

/** What the tests and the start set up on the host before the app runs. */
public class Host {

    /**
     * Registers the media store stand-in, and makes the native graphics runtime's first
     * buffer and matrix calls on the main thread: made first from an image loader's thread, they
     * can abort the JVM. FileProvider keeps each authority's roots for the process, and every test
     * has new storage folders: its cache is emptied.
     */
    public static void start() throws Exception {
        // Private static field read by reflection; getDeclaredField throws NoSuchFieldException if
        // it is absent.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // A 2x2 ARGB_8888 bitmap at 4 bytes per pixel fills exactly 16 bytes.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(16));
        new Matrix().mapPoints(new float[2]);
    }

    /** A test-pattern video of the given seconds, made by the host's ffmpeg and scanned. */
    public static File video(Context context, File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        // -y overwrites an old file; the 320x240 size is the frame size the editor test expects of
        // the overlay.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=320x240:rate=25", "-pix_fmt", "yuv420p", file.getPath())
                .inheritIO().start();
        // waitFor blocks until ffmpeg exits; its errors show in the test output through inheritIO.
        if (ffmpeg.waitFor() != 0) {
            throw new IllegalStateException("ffmpeg failed");
        }
        MediaScannerShadow.scan(context, file.getPath());
        return file;
    }
}
