// Stand-in for the Google Mobile Ads SDK class LoadAdError (not the real SDK).
package com.google.android.gms.ads;

/** An ad load error; an {@link AdError}. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
