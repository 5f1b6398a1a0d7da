// Stand-in for the Google Mobile Ads SDK class InterstitialAd (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

/** Real name of {@link n}; all members (real and obfuscated names) live in n. */
public class InterstitialAd extends n {
    public InterstitialAd(Context context) {
        super(context);
    }
}
