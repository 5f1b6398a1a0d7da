// Stand-in for the Google Mobile Ads SDK class AdSize (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size; carries nothing. */
public class AdSize {
    AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }
}
