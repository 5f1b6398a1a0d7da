/*
 * Shows the first onboarding slide. Next leads to SlideTwoActivity and skip jumps to
 * LanguageActivity, each gated by its own AdMob interstitial mode read from the first entry of
 * VM_SplashScreen.xnsvideo_data. onCreate checks the network, fills or hides the native ad slot
 * according to slideonenativemode, and preloads interstitials for buttons set to "newadmob". On
 * click, "oldadmob" loads an ad behind the adprogress dialog and navigates when it closes or
 * fails, "newadmob" shows the preloaded ad if it is ready, and "off" or no network navigates at
 * once.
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

public class SlideOneActivity extends AppCompatActivity {

    /**
     * Next-button interstitial built fresh on each "oldadmob" click by showInterstitial.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Next-button ad preloaded in onCreate for "newadmob" mode; it is null when onCreate ran
     * offline.
     */
    public InterstitialAd ad_InterstitialAd_new;
    /**
     * Skip-button interstitial built on demand by showBackInterstitial.
     */
    public InterstitialAd ad_backInterstitialAd;
    /**
     * Skip-button ad preloaded by showNewBackInterstitial; the skip click checks it for null
     * before isLoaded.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    TextView skip,next;

    /**
     * Native ad view, made visible by loadNativeAd's callback once an ad arrives.
     */
    VM_TemplateView template1;
    /**
     * Placeholder image that the native callback hides when the ad is in place.
     */
    ImageView ad_small;
    /**
     * Modal loading dialog shown while an "oldadmob" interstitial loads and dismissed by the
     * load's listener.
     */
    private Dialog adprogress;


    /**
     * Loads the preloaded next-button ad; showNewInterstitial must have created and configured the
     * instance first.
     */
    private void loadNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Loads the preloaded skip-button ad after showNewBackInterstitial has configured it.
     */
    private void loadNewBackInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }
    /**
     * Prepares the skip-button interstitial before any click. The instance always exists
     * afterwards, but it is only configured and loaded when AdConfig.isActive_adMob and
     * AdConfig.ADMOB_FETCH_IDS are both true. In every other case it stays unloaded and the skip
     * click navigates without an ad. Setup exceptions are swallowed.
     */
    public void showNewBackInterstitial() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        // Left empty; showing is deferred to the skip click.
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                            // Either value of check_localad leads to LanguageActivity once the
                            // preloaded skip ad is dismissed.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                startActivity(new Intent(SlideOneActivity.this, LanguageActivity.class));
                            }
                            else
                            {
                                startActivity(new Intent(SlideOneActivity.this, LanguageActivity.class));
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
     * shows adprogress first, and both the close and the failure path dismiss it and open
     * LanguageActivity.
     */
    public void showBackInterstitial() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Covers the failure path too, where the dialog is still up because onAdLoaded
                // never ran.
                adprogress.dismiss();
                startActivity(new Intent(SlideOneActivity.this, LanguageActivity.class));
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
                // Removes the dialog before the ad opens.
                adprogress.dismiss();
                // On a false isLoaded only a log line is written. With the dialog already gone and
                // no navigation, the user stays on this slide.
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
     * On-demand interstitial for the next button. Unlike the skip flow, its close and failure
     * paths continue to SlideTwoActivity without a transition.
     */
    public void showInterstitial() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                Intent intent = new Intent(SlideOneActivity.this,SlideTwoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load still moves the user on to SlideTwoActivity.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                // The loading dialog is dismissed before show.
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
     * Preloads the next-button ad under the same AdConfig gates as showNewBackInterstitial. With a
     * gate off, the field holds an unloaded instance and the next click navigates directly.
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

                            // Both branches target SlideTwoActivity; the no-animation flag is
                            // added after the choice.
                            Intent intent;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                intent = new Intent(SlideOneActivity.this, SlideTwoActivity.class);
                            }
                            else
                            {
                                intent = new Intent(SlideOneActivity.this,SlideTwoActivity.class);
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
     * Back here finishes the task's activities and ends the process instead of stepping back.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        System.exit(0);
    }


    /**
     * True only when an active network is present and reports both available and connected. No
     * active network, or an exception during the lookup (which is logged), gives false.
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
     * Builds a native ad request for this slide and stores its AdLoader in the shared static
     * VM_MyApplication.adLoader, replacing any earlier one. On arrival the placeholder is hidden
     * and template1 renders the ad with a default TemplateStyle. Without an arrival the views stay
     * as onCreate set them.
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
        setContentView(R.layout.activity_slide_one);


        skip = (TextView) findViewById(R.id.txt_skip);
        next = (TextView) findViewById(R.id.txt_next);

        // Titleless dialog with a transparent background so only adsloadingdialog's content shows.
        // It can't be cancelled by back while an ad loads.
        adprogress = new Dialog(SlideOneActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        template1 =  findViewById(R.id.my_template);
        ad_small = findViewById(R.id.ad_small);


        // All native and interstitial setup depends on the network being up at create time.
        if(isNetworkAvailable()) {
            // Mode strings are compared exactly. An unrecognized value leaves the ad layout
            // untouched and loads nothing.
            if (VM_SplashScreen.xnsvideo_data.get(0).slideonenativemode.equals("oldsmalladmob")) {
                loadNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).slideonenativemode.equals("newsmalladmob")) {
                // The placeholder is shown here and stays visible until a native ad arrives.
                ad_small.setVisibility(View.VISIBLE);
                loadNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).slideonenativemode.equals("off")) {
                // Native ads off: the ad container and the placeholder are both hidden.
                int ad_lay = R.id.adlay;
                findViewById(ad_lay).setVisibility(View.GONE);
                ad_small.setVisibility(View.GONE);
            }

            // The "newadmob" interstitials are only created when the network is available at
            // create time. Later clicks in that mode then find a null field and go on without an ad.
            if (VM_SplashScreen.xnsvideo_data.get(0).slideonenxtbtnmode.equals("newadmob")) {
                showNewInterstitial();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).slideoneskipbtnmode.equals("newadmob")) {
                showNewBackInterstitial();
            }

        }


        // Next continues the slide sequence to SlideTwoActivity on every path that navigates.
        next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v)
            {

                if (isNetworkAvailable()) {
                    Intent intent;
                    // For example, in "oldadmob" mode the click shows adprogress and calls
                    // showInterstitial, and SlideTwoActivity opens only after that ad closes or
                    // fails.
                    if (VM_SplashScreen.xnsvideo_data.get(0).slideonenxtbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        showInterstitial();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).slideonenxtbtnmode.equals("newadmob")) {
                        // ADMOB_FETCH_IDS is read again on click. When it is false, no ad was
                        // loaded, so the click navigates directly.
                        boolean staticd = AdConfig.ADMOB_FETCH_IDS;
                        if (staticd) {
                            // An ad still loading fails isLoaded, so the user moves on without it
                            // rather than waiting.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                // The preloaded listener's onAdClosed performs the navigation.
                                ad_InterstitialAd_new.show();
                            }
                            else
                            {
                                intent = new Intent(SlideOneActivity.this,SlideTwoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        } else {
                            intent = new Intent(SlideOneActivity.this,SlideTwoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).slideonenxtbtnmode.equals("off")) {
                        intent = new Intent(SlideOneActivity.this,SlideTwoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                }
                else{
                    Intent intent = new Intent(SlideOneActivity.this,SlideTwoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });

        // Skip leaves the slide sequence for LanguageActivity, using the skip-button fields and
        // slideoneskipbtnmode, with no animation flag.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).slideoneskipbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        showBackInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slideoneskipbtnmode.equals("newadmob")) {
                        boolean staticd = AdConfig.ADMOB_FETCH_IDS;
                        if (staticd) {
                            // Null when onCreate ran offline, in which case the click navigates
                            // directly.
                            if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                                ad_backInterstitialAd_new.show();
                            } else {
                                startActivity(new Intent(SlideOneActivity.this, LanguageActivity.class));
                            }
                        } else {
                            startActivity(new Intent(SlideOneActivity.this, LanguageActivity.class));
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slideoneskipbtnmode.equals("off")) {
                        startActivity(new Intent(SlideOneActivity.this, LanguageActivity.class));
                    }
                }
                else
                {
                    // Offline, skip goes straight to LanguageActivity.
                    startActivity(new Intent(SlideOneActivity.this, LanguageActivity.class));
                }

            }
        });


    }
}
