// Stand-in for the Google Mobile Ads SDK class formats.UnifiedNativeAd (not the real SDK).
package com.google.android.gms.ads.formats;

/** Real name of {@link j_2}. */
public abstract class UnifiedNativeAd extends j_2 {
    /**
     * Real name of {@link j_2.a_2}. Implementers override either onUnifiedNativeAdLoaded or
     * o(UnifiedNativeAd); the loader calls o(j_2), which reaches whichever one is overridden,
     * once.
     */
    public interface OnUnifiedNativeAdLoadedListener extends j_2.a_2 {
        default void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            o(ad);
        }

        /** Obfuscated name taking the real type (some callers override this one). */
        default void o(UnifiedNativeAd ad) {
        }

        @Override
        default void o(j_2 ad) {
            if (ad instanceof UnifiedNativeAd) {
                onUnifiedNativeAdLoaded((UnifiedNativeAd) ad);
            }
        }
    }
}
