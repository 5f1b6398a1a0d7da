// Stand-in for the Google Mobile Ads SDK class MobileAds (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Real name of {@link q}. */
public class MobileAds extends q {
    MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        a(context, listener);
    }
}
