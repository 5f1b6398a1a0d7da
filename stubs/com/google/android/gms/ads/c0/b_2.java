// Stand-in for the Google Mobile Ads SDK interface InitializationStatus under its obfuscated name c0.b_2 (not the real SDK).
package com.google.android.gms.ads.c0;

/** Initialization status; carries nothing. */
public interface b_2 {
}
