// Stand-in for the ads SDK's ad size: width in a_4, height in b.
package com.google.android.gms.internal.ads;

public class zzbbd {
    public final int a_4;
    public final int b;

    public zzbbd(int width, int height) {
        this.a_4 = width;
        this.b = height;
    }
}
