// Stand-in for the Google Mobile Ads SDK class formats.UnifiedNativeAd (not the real SDK).
package com.google.android.gms.ads.formats;

/** A native ad. The stand-in loader never fills, so no instance is ever made. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
