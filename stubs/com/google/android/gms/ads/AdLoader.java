// Stand-in for the Google Mobile Ads SDK class AdLoader (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j_2;

/** Real name of {@link e_2}. */
public class AdLoader extends e_2 {
    AdLoader() {
    }

    /** Real name of {@link e_2.a_2}; its chain methods return Builder. */
    public static class Builder extends e_2.a_2 {
        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        @Override
        public Builder e(j_2.a_2 listener) {
            super.e(listener);
            return this;
        }

        @Override
        public Builder forUnifiedNativeAd(j_2.a_2 listener) {
            return e(listener);
        }
    }
}
