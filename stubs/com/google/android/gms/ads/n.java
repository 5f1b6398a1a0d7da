// Stand-in for the Google Mobile Ads SDK class InterstitialAd under its obfuscated name n (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Interstitial ad without network: a load reports "loaded" (or "no fill", see noFill) on the main looper, show() displays
 * nothing and reports "closed" on the main looper. Real and obfuscated names do the same thing.
 */
public class n {
    private String adUnitId;
    private c_2 listener;
    private boolean loaded;

    /** Set by a test: every interstitial and app-open load reports "no fill" (code 3) instead. */
    public static boolean noFill;

    public n(Context context) {
    }

    /** = setAdUnitId. */
    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        f(adUnitId);
    }

    /** = setAdListener. */
    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void setAdListener(c_2 listener) {
        d(listener);
    }

    /** = loadAd. Posted, so a listener set just after this call still hears it. */
    public void c(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    if (listener != null) {
                        listener.F(3);
                        listener.H(new LoadAdError(3, "No fill."));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.O();
                }
            }
        });
    }

    public void loadAd(f_2 request) {
        c(request);
    }

    /** = isLoaded. */
    public boolean b() {
        return loaded;
    }

    public boolean isLoaded() {
        return b();
    }

    /** = show. Shows nothing; if an ad was loaded, it is used up and "closed" is posted. */
    public void i() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.D();
                }
            }
        });
    }

    public void show() {
        i();
    }
}
