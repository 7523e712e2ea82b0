/*
 * Binder-style interface for a media item, giving its video controller, callback and listener
 * hooks, and duration, current time and aspect ratio.
 */
package com;

import android.os.IInterface;

public interface MediaContent extends IInterface {

    /**
     * Returns the video controller for the media content.
     */
    VideoController getVideoController();

    boolean hasVideoContent();

    MediaCallback getCallback();

    void setImageListener(ImageListener listener);

    void setMediaCallback(MediaCallback callback);

    float getDuration();

    float getCurrentTime();

    float getAspectRatio();
}
