// Stand-in for the Google Mobile Ads SDK interface InitializationStatus (not the real SDK).
package com.google.android.gms.ads.initialization;

/** Initialization status; carries nothing. */
public interface InitializationStatus {
}
