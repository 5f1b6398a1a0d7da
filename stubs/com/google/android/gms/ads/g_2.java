// Stand-in for the Google Mobile Ads SDK class AdSize under its obfuscated name g_2 (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size; carries nothing. */
public class g_2 {
    g_2() {
    }

    /** = getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context, int widthDp). */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize();
    }
}
