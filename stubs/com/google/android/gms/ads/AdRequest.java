// Stand-in for the Google Mobile Ads SDK class AdRequest (not the real SDK).
package com.google.android.gms.ads;

/** Real name of {@link f_2}. */
public class AdRequest extends f_2 {
    AdRequest() {
    }

    /** Real name of {@link f_2.a_2}; its chain methods return Builder. */
    public static class Builder extends f_2.a_2 {
        public Builder() {
        }

        @Override
        public Builder c(String deviceId) {
            super.c(deviceId);
            return this;
        }

        @Override
        public Builder addTestDevice(String deviceId) {
            return c(deviceId);
        }
    }
}
