/*
 * Helpers for a video watermark flow. overlayVideo runs a bundled ffmpeg binary to lay one input
 * over another for a time range, reading its console output to report progress. queryVideos lists
 * device videos from MediaStore, newest first. extractDuration and parseTimeToMillis turn media
 * metadata and ffmpeg timestamps into milliseconds. Results are also kept in static fields, which
 * each call replaces.
 */
package com;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TimeFormatException;

import com.zenberio.videowatermark.ui.ChooseVideoActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class VideoUtils {

    /**
     * Replaced with a new list on every queryVideos call.
     */
    public static ArrayList<VideoItem> videos;
    /**
     * Last line read from ffmpeg; it is left in place after the run ends.
     */
    public static String lastOutputLine;
    /**
     * Receives a percentage derived from ffmpeg's reported time, called on the thread running
     * overlayVideo.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Runs ffmpeg synchronously and blocks until it exits, so call it off the main thread.
     * Returns the command array that was run, or null when ffmpeg could not start, its output
     * could not be read, or it exited with an error.
     */
    public static String[] overlayVideo(Context c, float startTime, float endTime, String video, String backgroundFilePath, String fileOut, boolean copyAudio, final ProgressListener progressHandler) {

        extractDuration(c, Uri.parse(video));

        String cmd[] = null;
        // The two commands differ only in "-an", which drops audio when copyAudio is false. "-y"
        // overwrites fileOut without asking. ffmpeg reads "-t" as a duration, and endTime is also
        // the divisor for progress below.
        if(copyAudio) {
            cmd = new String[]{"/data/data/" + c.getPackageName() + "/ffmpeg", "-y","-ss",""+startTime, "-t",""+endTime,"-i", video, "-i", backgroundFilePath, "-filter_complex", "'overlay'", "-pix_fmt", "yuv420p", "-preset", "ultrafast", fileOut};
        }
        else{
            cmd = new String[]{"/data/data/" + c.getPackageName() + "/ffmpeg", "-y","-ss",""+startTime, "-t",""+endTime,"-i", video, "-i", backgroundFilePath, "-filter_complex", "'overlay'", "-pix_fmt", "yuv420p","-an", "-preset", "ultrafast", fileOut};
        }

        Process process = null;
        BufferedReader reader;

        try {
            ProcessBuilder pb = new ProcessBuilder(cmd);
            // ffmpeg writes its progress to stderr, so merging it into stdout lets one reader see
            // it, and draining that single stream keeps the process from blocking on an unread
            // pipe.
            pb.redirectErrorStream(true);
            process = pb.start();

            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Log.v("DD", "---Starting FFMPEG---");
            String line;
            // Reading ends when ffmpeg closes its output stream.
            while ((line = reader.readLine()) != null) {
                lastOutputLine = line;
                // Lines without "time=" make lastIndexOf return -1, so the slice starts at index
                // 4. When slicing or parsing then throws, the catches below swallow it, and the
                // line just gives no progress.
                try {
                    // ffmpeg reports its position as "time=HH:MM:SS.xx"
                    long currentTime = parseTimeToMillis(line.substring(line.lastIndexOf("time=") + 5, line.lastIndexOf("time=") + 16));
                    // Progress is the reported time over endTime in milliseconds. Example:
                    // time=00:00:05.00 with endTime 20 gives 5000 / 20000 × 100 = 25. With endTime
                    // 0 the division gives infinity or NaN, which the int cast turns into
                    // Integer.MAX_VALUE or 0.
                    int progress = ((int) (((double) currentTime / (endTime * 1000d)) * 100d));
                    progressHandler.onProgress(progress);
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }catch(TimeFormatException e){
                    e.printStackTrace();
                } catch (RuntimeException e) {
                   e.printStackTrace();
                }
                try{
                    System.out.println("DD->" + lastOutputLine);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
            Log.v("DD", "---Ending FFMPEG---");
            // A non-zero exit code counts as failure, so null is returned even though output was
            // read.
            if (process.waitFor() != 0) {
                cmd = null;
            }
        } catch (IOException | InterruptedException e) {
            // An I/O failure or an interruption while waiting also makes the method return null.
            e.printStackTrace();
            cmd = null;
        }
        // Reached after ffmpeg exits or on an exception, so the process is always destroyed.
        if (process != null) {
            process.destroy();
        }
        return cmd;
    }

    /**
     * Builds one VideoItem per row with the display name, the collection URI rather than a
     * per-item URI, the file path, a formatted duration and a formatted size; the list is also
     * stored in videos.
     */
    public static ArrayList<VideoItem> queryVideos(Context c) {
        videos = new ArrayList<VideoItem>();
        Uri MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
        };

        Cursor cursor = c.getContentResolver().query(
                MEDIA_EXTERNAL_CONTENT_URI, projection, null,
                null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        while (cursor.moveToNext()) {
            String absolutePathOfVideo = cursor.getString(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            long duration = cursor.getLong(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
            String displayName = cursor.getString(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            long size = cursor.getLong(cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            videos.add(new VideoItem(displayName, MEDIA_EXTERNAL_CONTENT_URI.toString(), absolutePathOfVideo,
                    VideoListAdapter.formatDuration(duration), ChooseVideoActivity.formatFileSize(size, true), null));
        }
        cursor.close();
        return videos;
    }

    /**
     * Returns the duration metadata in milliseconds, or 0 when the source cannot be opened or has
     * no parseable duration, since every exception is caught and only printed.
     */
    public static long extractDuration(Context c, Uri uri) {
        long timeInMillisec = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(c, uri);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            timeInMillisec = Long.parseLong(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillisec;
    }

    /**
     * Splits on ":" into hours, minutes and seconds, each parsed as a double so fractional seconds
     * survive. Example: "00:01:02.50" gives 0 + 60000 + 2500 = 62500. Fewer than three parts
     * throws ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static long parseTimeToMillis(String time) {
        String[] array = time.split(":");
        double h = Double.parseDouble(array[0].trim()) * 60d * 60d * 1000d;
        double m = Double.parseDouble(array[1].trim()) * 60d * 1000d;
        double s = Double.parseDouble(array[2].trim()) * 1000d;
        return (long) (h + m + s);
    }

}
