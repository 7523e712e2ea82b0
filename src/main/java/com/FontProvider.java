/*
 * Static helpers that each build a Typeface from one font file in the app's assets, reaching the
 * AssetManager through the given Context; the class keeps no cache or state of its own.
 */
package com;

import android.content.Context;
import android.graphics.Typeface;

public class FontProvider {

    /**
     * The letter in each method name does not follow the file name: loadFontA reads font/a.ttf but
     * loadFontC reads font/k.TTF, so pick a loader by the path it opens.
     */
    public static Typeface loadFontA(Context context) {
        // Typeface.createFromAsset throws a RuntimeException when the asset is missing, and a null
        // context fails on getAssets before any lookup.
        return Typeface.createFromAsset(context.getAssets(), "font/a.ttf");
    }
    public static Typeface loadFontB(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/b.otf");
    }
    public static Typeface loadFontC(Context context) {
        // Asset paths are matched exactly, so the upper-case .TTF extension here must match the
        // file as packaged.
        return Typeface.createFromAsset(context.getAssets(), "font/k.TTF");
    }
    public static Typeface loadFontD(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/o.ttf");
    }
    public static Typeface loadFontE(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/p.ttf");
    }
    public static Typeface loadFontF(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/q.ttf");
    }
    public static Typeface loadFontG(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/j.TTF");
    }
    public static Typeface loadFontH(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/r.ttf");
    }
    public static Typeface loadFontI(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/s.ttf");
    }
    public static Typeface loadFontJ(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/t.ttf");
    }
    public static Typeface loadFontK(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/n.ttf");
    }
    public static Typeface loadFontL(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/l.TTF");
    }
    public static Typeface loadFontM(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/m.ttf");
    }
    public static Typeface loadFontN(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/f.TTF");
    }
    public static Typeface loadFontO(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/g.ttf");
    }
    public static Typeface loadFontP(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/h.ttf");
    }
    public static Typeface loadFontQ(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/c.ttf");
    }
    public static Typeface loadFontR(Context context) {
        // One of the two loaders that read an OpenType .otf file; the other is loadFontB.
        return Typeface.createFromAsset(context.getAssets(), "font/d.otf");
    }
    public static Typeface loadFontS(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font/e.ttf");
    }
}
