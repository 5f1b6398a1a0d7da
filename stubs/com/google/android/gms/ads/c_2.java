// Stand-in for the Google Mobile Ads SDK class AdListener under its obfuscated name c_2 (not the real SDK).
package com.google.android.gms.ads;

/**
 * Ad callbacks under their obfuscated names; all are no-ops to override. The SDK stand-in calls
 * only these; {@link AdListener} routes each to its real-named twin.
 */
public abstract class c_2 {
    /** = onAdClosed. */
    public void D() {
    }

    /** = onAdFailedToLoad(int). */
    public void F(int errorCode) {
    }

    /** = onAdFailedToLoad(LoadAdError). */
    public void H(o error) {
    }

    /** = onAdLeftApplication. */
    public void K() {
    }

    /** = onAdLoaded. */
    public void O() {
    }

    /** = onAdOpened. */
    public void Z() {
    }

    /** = onAdClicked. */
    public void w() {
    }
}
