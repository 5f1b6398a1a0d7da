// Stand-in for the Google Mobile Ads SDK class appopen.AppOpenAd (not the real SDK).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * App-open ad without network: a load reports "loaded" (or "no fill", see InterstitialAd.noFill) on the main looper; show
 * displays nothing and reports "dismissed" on the main looper (the callback may be set just after show).
 */
public class AppOpenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            final AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadCallback != null && InterstitialAd.noFill) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
                } else if (loadCallback != null) {
                    loadCallback.onAdLoaded(new AppOpenAd());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows nothing; the first call posts "dismissed". */
    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        // Only dismissal is reported. The SDK also calls onAdShowedFullScreenContent when the ad
        // shows.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    /** Both callbacks are no-ops to override. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
