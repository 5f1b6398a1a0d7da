// Stand-in for the Google Mobile Ads SDK class AdSize (not the real SDK).
package com.google.android.gms.ads;

/** Real name of {@link g_2}; AdSize.a(Context,int) is inherited and returns an AdSize. */
public class AdSize extends g_2 {
    AdSize() {
    }
}
