/*
 * Shows the fourth onboarding slide, with a native ad slot and next and skip buttons that both
 * lead to LanguageActivity, and puts AdMob interstitials in front of that move based on per-slide
 * mode strings in the first entry of VM_SplashScreen.xnsvideo_data. onCreate checks the network,
 * picks how the native slot is filled, and in "newadmob" mode preloads interstitials into the _new
 * fields. Each click handler reads the same mode again. In "oldadmob" mode the click shows the
 * adprogress dialog and loads an interstitial on the spot, and its listener shows the ad once it
 * loads and navigates when the ad closes or fails. With no network, or with no ad ready in
 * "newadmob" mode, the click navigates at once.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.TemplateStyle;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_TemplateView;
import com.zenrinex.voddwnd.localads.LanguageActivity;

public class SlideFourActivity extends AppCompatActivity {

    /**
     * Built fresh by showInterstitial on each "oldadmob" next click and shown from its own
     * onAdLoaded callback.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Preloaded by showNewInterstitial from onCreate for the "newadmob" next mode; it stays null
     * if onCreate ran offline, so the click checks for null before isLoaded.
     */
    public InterstitialAd ad_InterstitialAd_new;
    /**
     * Skip-button counterpart of ad_InterstitialAd, built on demand by showBackInterstitial.
     */
    public InterstitialAd ad_backInterstitialAd;
    /**
     * Skip-button counterpart of ad_InterstitialAd_new, preloaded by showNewBackInterstitial.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    TextView skip,next;

    /**
     * Native ad view that stays in its inflated state until loadNativeAd's callback makes it
     * visible with an ad.
     */
    VM_TemplateView template1;
    /**
     * Placeholder image that the native ad callback hides once template1 holds a real ad.
     */
    ImageView ad_small;
    /**
     * Loading dialog created in onCreate, shown before an "oldadmob" load and dismissed by that
     * load's listener, so nothing else on the slide can be tapped while the request is pending.
     */
    private Dialog adprogress;


    /**
     * Starts the load for the preloaded next-button ad; it relies on showNewInterstitial having
     * already created the instance and set its unit id and listener.
     */
    private void loadNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Starts the load for the preloaded skip-button ad, after showNewBackInterstitial has prepared
     * the instance.
     */
    private void loadNewBackInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }
    /**
     * Prepares the skip-button interstitial ahead of time. The instance is always created, but the
     * unit id, listener and load follow only when both AdConfig.isActive_adMob and
     * AdConfig.ADMOB_FETCH_IDS are true. Otherwise it never loads, isLoaded stays false, and the
     * skip click navigates without an ad. An exception during setup is swallowed and gives the
     * same result.
     */
    public void showNewBackInterstitial() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        // Nothing happens on load; the ad waits in the field until the skip click
                        // calls show.
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                startActivity(new Intent(SlideFourActivity.this, LanguageActivity.class));
                            }
                            else
                            {
                                startActivity(new Intent(SlideFourActivity.this, LanguageActivity.class));
                            }

                        }
                    });
                    loadNewBackInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Loads a skip-button interstitial on demand and shows it as soon as it is ready. The caller
     * has already shown adprogress. The listener's close and failure paths both dismiss the dialog
     * and end on LanguageActivity.
     */
    public void showBackInterstitial() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Dismissing here also covers the failure path, where onAdLoaded never ran and the
                // dialog is still up.
                adprogress.dismiss();
                startActivity(new Intent(SlideFourActivity.this, LanguageActivity.class));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // No ad to show: go on as if it had been closed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                // The dialog goes away before the ad opens.
                adprogress.dismiss();
                // If isLoaded reports false here, only a log line is written. The dialog is
                // already dismissed and no navigation follows, so the user stays on this slide.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                    // this code will display the ad
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });

    }


    /**
     * Same on-demand flow as showBackInterstitial, but for the next button, and its
     * LanguageActivity launch carries FLAG_ACTIVITY_NO_ANIMATION.
     */
    public void showInterstitial() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                Intent intent = new Intent(SlideFourActivity.this, LanguageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is handled like a close, so the user still reaches
                // LanguageActivity and the dialog is dismissed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                // Dismissed before show, for the same reason as in the skip-button listener.
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                    // this code will display the ad
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });

    }

    /**
     * Preloads the next-button interstitial under the same two AdConfig gates as
     * showNewBackInterstitial. When either gate is off, the field holds an instance that never
     * loads, and the next click falls through to plain navigation.
     */
    public void showNewInterstitial() {
        ad_InterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                            // Both check_localad branches build the same LanguageActivity intent;
                            // the no-animation flag is then added to whichever was chosen.
                            Intent intent;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                intent = new Intent(SlideFourActivity.this, LanguageActivity.class);
                            }
                            else
                            {
                                intent = new Intent(SlideFourActivity.this, LanguageActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    });
                    loadNewInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Back on this slide finishes the task's activities and then ends the process, so it leaves
     * the app instead of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        System.exit(0);
    }


    /**
     * Returns true only when an active network exists and reports both available and connected. A
     * null active network gives false, and any exception from the lookup is logged and also gives
     * false.
     */
    public boolean isNetworkAvailable() {

        boolean isConnect = false;
        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected() == true) {
                isConnect = true;
            } else {
                isConnect = false;
            }
        }catch(Exception e)
        {
            Log.e("Connectivity Exception", e.getMessage());
            isConnect = false;
        }

        return isConnect;
    }


    /**
     * Requests one native ad for this slide's slot. The AdLoader is kept in the shared static
     * VM_MyApplication.adLoader, so the next call from any screen replaces it. When an ad arrives,
     * the placeholder is hidden and template1 shows the ad with a default TemplateStyle. If none
     * arrives, the views keep the state onCreate left them in.
     */
    public void loadNativeAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        VM_MyApplication.adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                        ad_small.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(nativeAd);

                    }
                }).build();

        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_four);

        skip = findViewById(R.id.txt_skip);
        next = findViewById(R.id.txt_next);

        // Uses the Custom style with no title and a transparent window background, so only the
        // adsloadingdialog content shows. setCancelable(false) stops back from closing it during a
        // load.
        adprogress = new Dialog(SlideFourActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        template1 =  findViewById(R.id.my_template);
        ad_small = findViewById(R.id.ad_small);


        // Native ads and preloading are tried only when online. Offline, the ad slot keeps its
        // inflated state and no interstitial is prepared.
        if(isNetworkAvailable()) {
            // Mode strings must match exactly. A value other than the three tested here leaves the
            // ad layout as inflated and starts no native request.
            if (VM_SplashScreen.xnsvideo_data.get(0).slidefournativemode.equals("oldsmalladmob")) {
                loadNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).slidefournativemode.equals("newsmalladmob")) {
                // In this mode the placeholder is made visible and stays up until the native ad
                // replaces it.
                ad_small.setVisibility(View.VISIBLE);
                loadNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).slidefournativemode.equals("off")) {
                // With native ads off, both the ad container and the placeholder are hidden.
                int ad_lay = R.id.adlay;
                findViewById(ad_lay).setVisibility(View.GONE);
                ad_small.setVisibility(View.GONE);
            }

            // Preloading happens here only when the network is up. If it is down at create time,
            // the "newadmob" fields stay null, and a later click that finds the network up goes on
            // without an ad.
            if (VM_SplashScreen.xnsvideo_data.get(0).slidefournxtbtnmode.equals("newadmob")) {
                showNewInterstitial();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).slidefourskipbtnmode.equals("newadmob")) {
                showNewBackInterstitial();
            }

        }


        // Every path that navigates from this button goes to LanguageActivity, either at once or
        // after an interstitial closes or fails.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (isNetworkAvailable()) {
                    Intent intent;
                    // For example, with mode "oldadmob" the click shows adprogress and calls
                    // showInterstitial, and navigation waits for that ad to close or fail to load.
                    if (VM_SplashScreen.xnsvideo_data.get(0).slidefournxtbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        showInterstitial();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).slidefournxtbtnmode.equals("newadmob")) {
                        // ADMOB_FETCH_IDS is read again at click time. When it is false, no ad was
                        // loaded, so the click navigates straight away.
                        boolean staticd = AdConfig.ADMOB_FETCH_IDS;
                        if (staticd) {
                            // An ad that is still loading also fails isLoaded and falls to the
                            // else branch, which navigates without it.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                // Navigation is left to the preloaded listener's onAdClosed.
                                ad_InterstitialAd_new.show();
                            }
                            else
                            {
                                intent = new Intent(SlideFourActivity.this, LanguageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(SlideFourActivity.this, LanguageActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).slidefournxtbtnmode.equals("off")) {
                        intent = new Intent(SlideFourActivity.this, LanguageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                }
                else{
                    Intent intent = new Intent(SlideFourActivity.this, LanguageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });

        // Skip mirrors next using the skip-button fields and slidefourskipbtnmode. Its direct
        // launches carry no animation flag.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).slidefourskipbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        showBackInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidefourskipbtnmode.equals("newadmob")) {
                        boolean staticd = AdConfig.ADMOB_FETCH_IDS;
                        if (staticd) {
                            // The null check covers an offline onCreate, where
                            // showNewBackInterstitial never created the instance.
                            if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                                ad_backInterstitialAd_new.show();
                            } else {
                                startActivity(new Intent(SlideFourActivity.this, LanguageActivity.class));
                            }
                        } else {
                            startActivity(new Intent(SlideFourActivity.this, LanguageActivity.class));
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidefourskipbtnmode.equals("off")) {
                        startActivity(new Intent(SlideFourActivity.this, LanguageActivity.class));
                    }
                }
                else
                {
                    // Offline, skip goes straight to LanguageActivity.
                    startActivity(new Intent(SlideFourActivity.this, LanguageActivity.class));
                }

            }
        });


    }
}
