// Stand-in for the ads SDK's collected signals result.
package com.google.android.gms.internal.ads;

public class zzasm {
}
