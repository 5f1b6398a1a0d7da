// Stand-in for the Google Mobile Ads SDK class AdListener (not the real SDK).
package com.google.android.gms.ads;

/** Ad callbacks; all are no-ops to override. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
