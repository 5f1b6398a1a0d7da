// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback (not the real SDK).
package com.google.android.gms.ads;

/** Full-screen ad callbacks; all are no-ops to override. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
