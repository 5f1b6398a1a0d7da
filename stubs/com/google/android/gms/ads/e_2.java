// Stand-in for the Google Mobile Ads SDK class AdLoader under its obfuscated name e_2 (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j_2;

/** Native ad loader without network: a load never fills, so the native listener is never called. */
public class e_2 {
    e_2() {
    }

    /** = loadAd. No fill: nothing is reported. */
    public void a(f_2 request) {
    }

    public void loadAd(f_2 request) {
        a(request);
    }

    /** = AdLoader.Builder. Always builds an {@link AdLoader}. */
    public static class a_2 {
        public a_2(Context context, String adUnitId) {
        }

        /** = forUnifiedNativeAd. The listener is never called (no fill), so it is not kept. */
        public a_2 e(j_2.a_2 listener) {
            return this;
        }

        public a_2 forUnifiedNativeAd(j_2.a_2 listener) {
            return e(listener);
        }

        /** = build. */
        public AdLoader a() {
            return new AdLoader();
        }

        public AdLoader build() {
            return a();
        }
    }
}
