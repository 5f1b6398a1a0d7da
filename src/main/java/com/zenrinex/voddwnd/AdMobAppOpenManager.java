/*
 * Counts started activities through the lifecycle callbacks that the constructor registers. The
 * first start after the count reaches zero calls showAdIfAvailable, which shows the cached ad or
 * starts a load. The ad reference, its load time and the flags are shared between the lifecycle
 * methods and the SDK callbacks. isLoadingAd and isShowingAd keep a second load or show from
 * starting while one is still in progress.
 */
package com.zenrinex.voddwnd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

/**
 * Shows an app-open ad when the app comes to the foreground, i.e. when an activity is started while
 * no other is started; an activity recreated for a configuration change does not count. Nothing
 * happens until the splash has set AdConfig.ADMOB_OPEN_AD from the config. Without a loaded ad under 4 hours old, that
 * foreground start only loads one, which is shown on a later foreground start (the load callback
 * does not show it). After an ad is dismissed the next one is loaded.
 */
public class AdMobAppOpenManager implements Application.ActivityLifecycleCallbacks {

    private static final int ORIENTATION_PORTRAIT = 1;
    /**
     * 4 × 3,600,000 ms = 14,400,000 ms. An ad loaded at time t is usable while now − t is below
     * that, so at exactly four hours it counts as expired.
     */
    private static final long AD_EXPIRY_MILLIS = 4 * 3600000L;

    private final VM_MyApplication myApplication;
    private com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;
    /**
     * Meaningful only while appOpenAd is non-null; onAdLoaded sets both together.
     */
    private long loadTime = 0;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    /**
     * Activities started and not yet stopped. Zero means the app is in the background, so the step
     * from 0 to 1 marks a foreground start.
     */
    private int startedActivities = 0;
    /**
     * Set when an activity stops for a configuration change, so that the matching restart neither
     * counts nor shows an ad. That stop was not counted either, which keeps startedActivities
     * balanced.
     */
    private boolean isChangingConfigurations = false;

    public AdMobAppOpenManager(VM_MyApplication myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
    }

    private boolean isEnabled() {
        return AdConfig.ADMOB_OPEN_AD != null && !AdConfig.ADMOB_OPEN_AD.isEmpty();
    }

    private boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - loadTime < AD_EXPIRY_MILLIS;
    }

    private void loadAd() {
        // Stops duplicate requests: while a load is pending or a fresh ad is cached, another load
        // would overlap it.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AdRequest request = new AdRequest.Builder().build();
        // The result arrives later through the callback, and isLoadingAd stays true until one of
        // its two methods runs.
        com.google.android.gms.ads.appopen.AppOpenAd.load(myApplication, AdConfig.ADMOB_OPEN_AD, request, ORIENTATION_PORTRAIT,
                new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only clears the flag and schedules no retry; the next foreground start
                        // tries again.
                        isLoadingAd = false;
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (isShowingAd || !isEnabled()) {
            return;
        }
        if (!isAdAvailable()) {
            loadAd();
            return;
        }
        com.google.android.gms.ads.appopen.AppOpenAd ad = appOpenAd;
        // Cleared before showing, so this ad object cannot be shown a second time and the next
        // show needs a new load.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                // Preloads the next ad so it is ready for the next foreground start.
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                // No reload here; the next foreground start finds no ad and loads one.
                isShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        });
        // Set before show instead of waiting for onAdShowedFullScreenContent, so a foreground
        // start that arrives in between returns early.
        isShowingAd = true;
        ad.show(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: a rotation stops activity A with isChangingConfigurations true, so the count
        // stays 1. When the recreated A starts, this branch clears the flag and skips the
        // increment, so the count stays 1 and no ad shows.
        if (isChangingConfigurations) {
            isChangingConfigurations = false;
            return;
        }
        startedActivities++;
        // Only the step from 0 to 1 counts; opening a second activity gives 2 and skips the ad.
        if (startedActivities == 1) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            isChangingConfigurations = true;
            return;
        }
        // Keeps the count from going below zero; at −1 the next start would give 0, never reach 1,
        // and no ad would show.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
