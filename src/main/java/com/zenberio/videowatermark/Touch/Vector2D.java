/*
 * PointF with helpers to scale to unit length and to measure the signed angle between two vectors.
 */
package com.zenberio.videowatermark.Touch;

import android.graphics.PointF;

public class Vector2D extends PointF {

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Normalizes both arguments in place, changing the callers' vectors; the result is in degrees
     * between -360 and 360, and NaN for a zero vector.
     */
    public static float angleBetween(Vector2D a, Vector2D b) {
        a.normalize();
        b.normalize();

        double angleBetween = Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x);

        return (float) (angleBetween * (180 / Math.PI));
    }

    public void normalize() {
        float magnitude = (float) Math.sqrt(x * x + y * y);
        x /= magnitude;
        y /= magnitude;
    }
}
