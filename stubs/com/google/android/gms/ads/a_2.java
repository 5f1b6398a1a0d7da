// Stand-in for the Google Mobile Ads SDK class AdError under its obfuscated name a_2 (not the real SDK).
package com.google.android.gms.ads;

/** An ad error: a code and a message. */
public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** = getMessage. */
    public String c() {
        return message;
    }
}
