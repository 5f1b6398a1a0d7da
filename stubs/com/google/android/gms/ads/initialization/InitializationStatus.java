// Stand-in for the Google Mobile Ads SDK interface InitializationStatus (not the real SDK).
package com.google.android.gms.ads.initialization;

import com.google.android.gms.ads.c0.b_2;

/** Real name of {@link b_2}. */
public interface InitializationStatus extends b_2 {
}
