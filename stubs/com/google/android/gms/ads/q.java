// Stand-in for the Google Mobile Ads SDK class MobileAds under its obfuscated name q (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c0.c_2;
import com.google.android.gms.ads.initialization.InitializationStatus;

/** SDK entry point; initialization does nothing and reports completion on the main looper. */
public class q {
    q() {
    }

    /** = initialize(Context, OnInitializationCompleteListener). */
    public static void a(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new InitializationStatus() {
                    });
                }
            }
        });
    }
}
