// Stand-in for the Google Mobile Ads SDK class LoadAdError (not the real SDK).
package com.google.android.gms.ads;

/** Real name of {@link o}. */
public class LoadAdError extends o {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
