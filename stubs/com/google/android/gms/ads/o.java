// Stand-in for the Google Mobile Ads SDK class LoadAdError under its obfuscated name o (not the real SDK).
package com.google.android.gms.ads;

/** An ad load error; an {@link a_2} (AdError). */
public class o extends a_2 {
    public o(int code, String message) {
        super(code, message);
    }
}
