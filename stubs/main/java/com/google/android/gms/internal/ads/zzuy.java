// Stand-in for the ads SDK's ad error: code in a, message in b, domain in c.
package com.google.android.gms.internal.ads;

public class zzuy {
    public final int a;
    public final String b;
    public final String c;

    public zzuy(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
