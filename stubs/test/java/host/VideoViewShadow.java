// Stand-in for the device's video playback: a Robolectric shadow of VideoView; no frames are drawn.
package host;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Measures the video with the host's ffprobe and, posted on the main looper, calls the prepared
 * listener (or the error listener for a file that is not a video). While started, the position
 * follows the main looper's clock; at the duration playback stops and the completion listener is
 * called once.
 */
@Implements(VideoView.class)
public class VideoViewShadow extends ShadowVideoView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::complete;
    private long startedAt;
    private int startPosition;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        String seconds = MediaScannerShadow.ffprobe(path, "format=duration")[0];
        handler.post(() -> {
            try {
                setDuration((int) Math.round(Double.parseDouble(seconds) * 1000));
            } catch (NumberFormatException e) {
                // With no error listener nothing happens, unlike VideoView, which shows an error
                // dialog.
                if (getOnErrorListener() != null) {
                    getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
                return;
            }
            if (isPlaying()) {
                playFrom(startPosition);
            }
            if (getOnPreparedListener() != null) {
                // Listeners get null for the MediaPlayer, unlike VideoView, which passes its
                // player.
                getOnPreparedListener().onPrepared(null);
            }
        });
    }

    @Implementation
    @Override
    protected void start() {
        int position = getCurrentPosition();
        super.start();
        playFrom(position);
    }

    @Implementation
    @Override
    protected void pause() {
        super.seekTo(getCurrentPosition());
        handler.removeCallbacks(end);
        super.pause();
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        super.seekTo(msec);
        if (isPlaying()) {
            playFrom(msec);
        }
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        if (!isPlaying()) {
            return super.getCurrentPosition();
        }
        int position = startPosition + (int) (SystemClock.uptimeMillis() - startedAt);
        return getDuration() > 0 ? Math.min(position, getDuration()) : startPosition;
    }

    private void playFrom(int position) {
        startedAt = SystemClock.uptimeMillis();
        startPosition = position;
        handler.removeCallbacks(end);
        if (getDuration() > 0) {
            handler.postDelayed(end, Math.max(0, getDuration() - position));
        }
    }

    private void complete() {
        super.seekTo(getDuration());
        super.pause();
        if (getOnCompletionListener() != null) {
            getOnCompletionListener().onCompletion(null);
        }
    }
}
