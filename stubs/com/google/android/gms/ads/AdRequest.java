// Stand-in for the Google Mobile Ads SDK class AdRequest (not the real SDK).
package com.google.android.gms.ads;

/** An ad request; carries nothing. Built by {@link AdRequest.Builder}. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        /** Ignored. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
