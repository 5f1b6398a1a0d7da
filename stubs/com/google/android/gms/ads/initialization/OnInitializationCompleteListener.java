// Stand-in for the Google Mobile Ads SDK interface OnInitializationCompleteListener (not the real SDK).
package com.google.android.gms.ads.initialization;

import com.google.android.gms.ads.c0.b_2;
import com.google.android.gms.ads.c0.c_2;

/** Real name of {@link c_2}; the obfuscated callback calls the real-named one. */
public interface OnInitializationCompleteListener extends c_2 {
    void onInitializationComplete(InitializationStatus status);

    @Override
    default void a(b_2 status) {
        onInitializationComplete((InitializationStatus) status);
    }
}
