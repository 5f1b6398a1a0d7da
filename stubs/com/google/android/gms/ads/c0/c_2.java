// Stand-in for the Google Mobile Ads SDK interface OnInitializationCompleteListener under its obfuscated name c0.c_2 (not the real SDK).
package com.google.android.gms.ads.c0;

/** Initialization callback. */
public interface c_2 {
    /** = onInitializationComplete(InitializationStatus). */
    void a(b_2 status);
}
