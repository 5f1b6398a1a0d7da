// Stand-in for the Google Mobile Ads SDK class AdRequest under its obfuscated name f_2 (not the real SDK).
package com.google.android.gms.ads;

/** An ad request; carries nothing. Built by {@link f_2.a_2}, which always makes an {@link AdRequest}. */
public class f_2 {
    f_2() {
    }

    /** = AdRequest.Builder. */
    public static class a_2 {
        public a_2() {
        }

        /** = addTestDevice; ignored. */
        public a_2 c(String deviceId) {
            return this;
        }

        public a_2 addTestDevice(String deviceId) {
            return c(deviceId);
        }

        /** = build. */
        public AdRequest d() {
            return new AdRequest();
        }

        public AdRequest build() {
            return d();
        }
    }
}
