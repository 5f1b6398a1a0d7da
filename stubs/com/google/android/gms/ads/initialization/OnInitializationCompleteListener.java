// Stand-in for the Google Mobile Ads SDK interface OnInitializationCompleteListener (not the real SDK).
package com.google.android.gms.ads.initialization;

/** Initialization callback. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
