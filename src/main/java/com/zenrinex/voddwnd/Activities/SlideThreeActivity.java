/*
 * Shows a slide screen with two buttons: Next opens SlideFourActivity and Skip opens
 * LanguageActivity, and either move can be put behind an AdMob interstitial. Mode strings read
 * from the first entry of VM_SplashScreen.xnsvideo_data set the behaviour of each button:
 * "oldadmob" loads an ad on tap behind the adprogress dialog, "newadmob" shows an ad preloaded in
 * onCreate, and "off" navigates at once. onCreate must run first, since it builds the dialog and,
 * when online, starts the native ad and the preloads that the click handlers read later. In the ad
 * paths the ad listeners navigate after the ad closes or fails, not the click handlers. Back ends
 * the whole process.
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

public class SlideThreeActivity extends AppCompatActivity {

    TextView next, skip;
    VM_TemplateView template1;
    ImageView ad_small;

    /**
     * Skip ad preloaded by preloadBackInterstitialNew; stays null when onCreate ran offline or the
     * skip mode is not "newadmob".
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Skip ad fetched on tap in "oldadmob" mode; loadBackInterstitial replaces it with a new
     * object on each tap.
     */
    public InterstitialAd ad_backInterstitialAd;
    /**
     * Loading dialog shared by both on-demand ad flows; the click handler shows it and the
     * listener dismisses it on load, close or failure.
     */
    private Dialog adprogress;
    /**
     * Next ad fetched on tap in "oldadmob" mode; every loadInterstitial call makes a new object.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Next ad preloaded by preloadInterstitialNew and shown by the Next handler when isLoaded() is
     * true.
     */
    public InterstitialAd ad_InterstitialAd_new;


    /**
     * Called only from preloadInterstitialNew after the unit id and listener are set; the Next
     * handler later reads the result through isLoaded().
     */
    private void loadNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }


    /**
     * Skip counterpart of loadNewInterstitial, called only from preloadBackInterstitialNew once
     * the ad is configured.
     */
    private void loadNewBackInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }


    /**
     * Builds and starts loading the Skip interstitial ahead of time. The object is always created,
     * even when AdMob is off, so the Skip handler finds it unless onCreate ran offline. It only
     * gets a unit id, listener and load when both AdConfig flags are true. Any exception here is
     * swallowed, so a failure only means no ad is ready on tap.
     */
    public void preloadBackInterstitialNew() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {

            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        // Navigation after the preloaded Skip ad happens here, since the click
                        // handler returns right after show().
                        @Override
                        public void onAdClosed() {

                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                startActivity(new Intent(SlideThreeActivity.this, LanguageActivity.class));
                            } else {
                                startActivity(new Intent(SlideThreeActivity.this, LanguageActivity.class));
                            }
                        }
                    });

                    loadNewBackInterstitial();
                }
            } catch (Exception e) {

            }
        }

    }


    //   Admob Back Interestitial normal
    public void loadBackInterstitial() {

        // Each Skip tap in "oldadmob" mode builds a fresh ad object and request, so nothing
        // carries over between taps.
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest interstitialAd = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(interstitialAd);

        // The listener drives the rest of the flow: a load shows the ad, and a close or failure
        // dismisses the dialog and opens LanguageActivity.
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();

                // If isLoaded() is false here, only a debug line is logged; the dialog is already
                // gone and the user stays on this slide.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                startActivity(new Intent(SlideThreeActivity.this, LanguageActivity.class));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is routed through onAdClosed, so the dialog is dismissed and the
                // Skip move still happens instead of the non-cancelable dialog staying up.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }





    //   Admob  Interestitial normal
    public void loadInterstitial() {

        // Same on-demand flow as loadBackInterstitial, but a close or failure leads to
        // SlideFourActivity.
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest
                interstitialAd = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(interstitialAd);

        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();

                // A false isLoaded() only logs; the dialog was already dismissed, so the screen
                // stays as it is.
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();


                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                Intent intent = new Intent(SlideThreeActivity.this, SlideFourActivity.class);
                // NO_ANIMATION is set on every path into SlideFourActivity, so the slide change
                // looks the same whether or not an ad was shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Failure reuses the close path, so a missing ad never stops the Next move.
                onAdClosed();

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }


    /**
     * Preloads the Next interstitial on the same conditions as preloadBackInterstitialNew. The
     * object always exists after this call; onCreate calls it only online in "newadmob" mode, so
     * the Next handler checks it for null before calling isLoaded().
     */
    public void preloadInterstitialNew() {
        ad_InterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);

                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        // Runs when the user closes the preloaded Next ad; the click handler has
                        // already returned, so this is where SlideFourActivity is opened.
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                intent = new Intent(SlideThreeActivity.this, SlideFourActivity.class);
                            } else {
                                intent = new Intent(SlideThreeActivity.this, SlideFourActivity.class);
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


    //    Method to check Internet Connection Available or not
    public boolean isNetworkAvailable() {
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager
                    .getActiveNetworkInfo();
            // Returns true only when an active network exists and reports itself both available
            // and connected; a null NetworkInfo gives false.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            // Any exception is logged and falls through to false, so callers treat it as being
            // offline.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }


//    Loading Native Ad
    public void loadNativeAd() {
        // Requests one native ad; the built loader is stored in the static
        // VM_MyApplication.adLoader, so each call replaces the loader any earlier screen put
        // there.
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Show the ad.
                ad_small.setVisibility(View.GONE);
                // The template only becomes visible when an ad arrives; until then the layout
                // keeps the visibility set in onCreate.
                template1.setVisibility(View.VISIBLE);
                // The template gets a default-built style before the ad is bound to it.
                TemplateStyle styles = new TemplateStyle.Builder().build();
                template1.setStyles(styles);
                template1.setNativeAd(nativeAd);
            }
        });

        VM_MyApplication.adLoader = builder.build();

        AdRequest adRequest = new AdRequest.Builder().build();

        VM_MyApplication.adLoader.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        // finishAffinity closes this activity and the ones below it with the same affinity, and
        // System.exit then ends the process, so Back leaves the app instead of going to the
        // previous slide.
        finishAffinity();
        System.exit(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_three);

        skip = findViewById(R.id.txt_skip);
        next = findViewById(R.id.txt_next);
        // Built once and shared by both on-demand listeners; setCancelable(false) keeps Back from
        // dismissing it while an ad loads.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        template1 = findViewById(R.id.my_template);
        ad_small = findViewById(R.id.ad_small);
        // Ad setup runs only when online at creation; offline, no native ad is requested and both
        // preloaded fields stay null.
        if (isNetworkAvailable()) {
            // slidethreenativemode picks the native ad layout: "oldsmalladmob" loads straight into
            // the template, "newsmalladmob" first shows ad_small until an ad replaces it, and
            // "off" hides the ad area; any other value leaves the layout as inflated.
            if (VM_SplashScreen.xnsvideo_data.get(0).slidethreenativemode.equals("oldsmalladmob")) {
                loadNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).slidethreenativemode.equals("newsmalladmob")) {
                ad_small.setVisibility(View.VISIBLE);
                loadNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).slidethreenativemode.equals("off")) {

                findViewById(R.id.adlay).setVisibility(View.GONE);
                ad_small.setVisibility(View.GONE);

            }

            // Preloading here gives each ad time to load before a tap; the handlers use these
            // objects only in "newadmob" mode.
            if (VM_SplashScreen.xnsvideo_data.get(0).slidethreenxtbtnmode.equals("newadmob")) {
                preloadInterstitialNew();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).slidethreeskipbtnmode.equals("newadmob")) {
                preloadBackInterstitialNew();
            }
        }


        next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                Intent intent;
                // Connectivity is checked again on each tap, so the mode can apply even if the
                // screen was created offline.
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).slidethreenxtbtnmode.equals("oldadmob")) {

                        // The handler returns without navigating; loadInterstitial's listener
                        // opens SlideFourActivity once the ad closes or fails to load.
                        adprogress.show();
                        loadInterstitial();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidethreenxtbtnmode.equals("newadmob")) {
                        // With ADMOB_FETCH_IDS false the preload never loaded an ad, so the tap
                        // goes straight on.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // If the preloaded ad is ready, it is shown and the listener's onAdClosed()
                            // performs the navigation. Otherwise the screen navigates right away.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                                return;
                            } else {
                                intent = new Intent(SlideThreeActivity.this, SlideFourActivity.class);
                            }
                        } else {
                            intent = new Intent(SlideThreeActivity.this, SlideFourActivity.class);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidethreenxtbtnmode.equals("off")) {
                        intent = new Intent(SlideThreeActivity.this, SlideFourActivity.class);
                    } else {
                        // While online, a mode value other than the three handled ones makes the
                        // tap do nothing.
                        return;
                    }
                } else {

                    // Offline, the mode is ignored and Next always moves on without an ad.
                    intent=new Intent(SlideThreeActivity.this,SlideFourActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        // Mirrors the Next handler with the skip mode value and LanguageActivity as target; its
        // intents carry no NO_ANIMATION flag.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).slidethreeskipbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        loadBackInterstitial();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidethreeskipbtnmode.equals("newadmob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // A ready preloaded Skip ad is shown and its listener opens
                            // LanguageActivity; otherwise the screen moves on right away.
                            if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {

                                ad_backInterstitialAd_new.show();
                                return;
                            } else {
                                intent = new Intent(SlideThreeActivity.this, LanguageActivity.class);
                            }
                        } else {
                            intent = new Intent(SlideThreeActivity.this, LanguageActivity.class);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidethreeskipbtnmode.equals("off")) {
                        intent = new Intent(SlideThreeActivity.this, LanguageActivity.class);
                    } else {
                        // An unhandled skip mode value while online leaves the tap without effect.
                        return;
                    }
                } else {
                    intent = new Intent(SlideThreeActivity.this, LanguageActivity.class);

                }
                startActivity(intent);
            }
        });

    }


}
