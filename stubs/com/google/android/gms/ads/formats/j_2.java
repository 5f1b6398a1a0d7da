// Stand-in for the Google Mobile Ads SDK class formats.UnifiedNativeAd under its obfuscated name formats.j_2 (not the real SDK).
package com.google.android.gms.ads.formats;

/** A native ad. The stand-in loader never fills, so no instance is ever made. */
public abstract class j_2 {
    /** = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener. */
    public interface a_2 {
        /** = onUnifiedNativeAdLoaded. */
        void o(j_2 ad);
    }
}
