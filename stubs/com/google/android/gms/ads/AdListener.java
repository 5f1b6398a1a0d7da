// Stand-in for the Google Mobile Ads SDK class AdListener (not the real SDK).
package com.google.android.gms.ads;

/**
 * Real name of {@link c_2}. Each obfuscated callback calls its real-named twin, so a listener
 * that overrides either name is called exactly once per event. Real-named methods are no-ops.
 */
public abstract class AdListener extends c_2 {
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

    @Override
    public void D() {
        onAdClosed();
    }

    @Override
    public void F(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    @Override
    public void H(o error) {
        if (error instanceof LoadAdError) {
            onAdFailedToLoad((LoadAdError) error);
        }
    }

    @Override
    public void K() {
        onAdLeftApplication();
    }

    @Override
    public void O() {
        onAdLoaded();
    }

    @Override
    public void Z() {
        onAdOpened();
    }

    @Override
    public void w() {
        onAdClicked();
    }
}
