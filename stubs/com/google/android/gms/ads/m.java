// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback under its obfuscated name m (not the real SDK).
package com.google.android.gms.ads;

/** Full-screen ad callbacks; all are no-ops to override. */
public abstract class m {
    /** = onAdDismissedFullScreenContent. */
    public void a() {
    }

    /** = onAdFailedToShowFullScreenContent(AdError). */
    public void b(a_2 error) {
    }

    /** = onAdShowedFullScreenContent. */
    public void d() {
    }
}
