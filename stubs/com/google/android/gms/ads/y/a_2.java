// Stand-in for the Google Mobile Ads SDK class appopen.AppOpenAd under its obfuscated name y.a_2 (not the real SDK).
package com.google.android.gms.ads.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.o;

/**
 * App-open ad without network: a load reports "loaded" (or "no fill", see n.noFill) on the main looper; show displays nothing
 * and reports "dismissed" on the main looper (the callback may be set just after show).
 */
public class a_2 {
    private m callback;
    private boolean shown;

    a_2() {
    }

    /** = load(Context, String adUnitId, AdRequest, int orientation, AppOpenAdLoadCallback). */
    public static void a(Context context, String adUnitId, f_2 request, int orientation,
            final a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadCallback != null && n.noFill) {
                    loadCallback.a(new LoadAdError(3, "No fill."));
                } else if (loadCallback != null) {
                    loadCallback.b(new a_2());
                }
            }
        });
    }

    /** = setFullScreenContentCallback. */
    public void b(m callback) {
        this.callback = callback;
    }

    /** = show(Activity). Shows nothing; the first call posts "dismissed". */
    public void c(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a();
                }
            }
        });
    }

    /** = AppOpenAd.AppOpenAdLoadCallback; both callbacks are no-ops to override. */
    public abstract static class a_3 {
        /** = onAdLoaded(AppOpenAd). */
        public void b(a_2 ad) {
        }

        /** = onAdFailedToLoad(LoadAdError). */
        public void a(o error) {
        }
    }
}
