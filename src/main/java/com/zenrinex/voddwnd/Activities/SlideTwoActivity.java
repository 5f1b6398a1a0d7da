/*
 * Runs a slide screen whose Next button leads to SlideThreeActivity and whose Skip button leads to
 * LanguageActivity, optionally through an AdMob interstitial. The first entry of
 * VM_SplashScreen.xnsvideo_data supplies three mode strings: one for the native ad area and one
 * for each button. A button in "oldadmob" mode fetches its ad on tap behind the adprogress dialog,
 * in "newadmob" mode it uses the ad that onCreate preloaded, and in "off" mode it navigates
 * directly. Where an ad is involved, the ad listener navigates after the ad closes or fails, so
 * the click handler stops after starting or showing the ad. Back exits the app process.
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

public class SlideTwoActivity extends AppCompatActivity {


    TextView next,skip;
    VM_TemplateView template1;
    ImageView ad_small;

    /**
     * Filled only when onCreate is online and the skip mode is "newadmob"; the Skip handler checks
     * it for null before use.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Replaced by loadBackInterstitial on every "oldadmob" Skip tap; its listener reads it again
     * in onAdLoaded.
     */
    public InterstitialAd ad_backInterstitialAd;
    /**
     * Created once in onCreate; the click handlers show it before an on-demand load and the
     * listeners dismiss it.
     */
    private Dialog adprogress;
    /**
     * Rebuilt by loadInterstitial on every "oldadmob" Next tap.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Set by preloadInterstitialNew; the Next handler shows it only when isLoaded() reports a
     * ready ad.
     */
    public InterstitialAd ad_InterstitialAd_new;


    /**
     * The listener is attached before this load starts, so the onAdClosed() callback is not missed.
     */
    private void loadNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }


    /**
     * Only reached from preloadBackInterstitialNew after setAdUnitId and setAdListener, so the
     * ad's close callback can navigate.
     */
    private void loadNewBackInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }


    /**
     * Always creates the Skip interstitial object, so the Skip handler can call isLoaded() on it. It is
     * only configured and loaded when isActive_adMob and ADMOB_FETCH_IDS are both true. Exceptions
     * are swallowed, which leaves no ad ready.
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

                        // The Skip handler returns right after show(), so leaving this screen for
                        // LanguageActivity happens here when the ad is closed.
                        @Override
                        public void onAdClosed() {

                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                startActivity(new Intent(SlideTwoActivity.this, LanguageActivity.class));
                            } else {
                                startActivity(new Intent(SlideTwoActivity.this, LanguageActivity.class));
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

        // On-demand path for Skip: a new ad object and request on each call, with the listener
        // below deciding what happens next.
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest interstitialAd = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(interstitialAd);

        // A load shows the ad; a close or a failure dismisses adprogress and opens
        // LanguageActivity.
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();

                // When the re-check fails, only a debug message is written; the dialog is gone and
                // no navigation follows.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                startActivity(new Intent(SlideTwoActivity.this, LanguageActivity.class));
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Sending failures to onAdClosed means the non-cancelable dialog is always taken
                // down and the Skip move still runs.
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

        // On-demand path for Next, set up the same way as loadBackInterstitial but ending in
        // SlideThreeActivity.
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

                // A ready ad is shown at once; otherwise the user is left on this slide with only
                // a log entry.
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();


                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                Intent intent = new Intent(SlideTwoActivity.this, SlideThreeActivity.class);
                // No transition animation, matching the direct Next paths in onClick.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Failure takes the same route as a close, so Next still moves on without an ad.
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
     * Preloads the Next ad on the same AdConfig conditions as preloadBackInterstitialNew: the
     * object is always created, but gets a unit id, listener and load only when isActive_adMob and
     * ADMOB_FETCH_IDS are both true, and exceptions are swallowed.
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

                        // Closing the preloaded Next ad is what opens SlideThreeActivity, since
                        // the click handler returns after show().
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                intent = new Intent(SlideTwoActivity.this, SlideThreeActivity.class);
                            } else {
                                intent = new Intent(SlideTwoActivity.this, SlideThreeActivity.class);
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
            // Gives true only for a non-null active network that is both available and connected.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            // Exceptions are logged and the method falls through to false, which callers read as
            // offline.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }


//    Loading Native Ad
    public void loadNativeAd() {
        // Builds a native ad loader for ADMOB_NATIVE_AD and keeps it in the static
        // VM_MyApplication.adLoader, overwriting whatever loader was stored there before.
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Show the ad.
                ad_small.setVisibility(View.GONE);
                // The template is shown and ad_small hidden only once an ad has been delivered;
                // with no ad the onCreate visibility remains.
                template1.setVisibility(View.VISIBLE);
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

        // Back closes the activities of this affinity and then ends the process, so the user does
        // not return to the previous slide.
        finishAffinity();
        System.exit(0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_two);

        skip = findViewById(R.id.txt_skip);
        next = findViewById(R.id.txt_next);
        // Single loading dialog for both on-demand ad flows; transparent, untitled and not
        // cancelable by Back.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        template1 = findViewById(R.id.my_template);
        ad_small = findViewById(R.id.ad_small);
        // All ad setup is skipped when offline at creation, so no native ad loads and the
        // preloaded ads stay null.
        if (isNetworkAvailable()) {
            // slidetwonativemode: "oldsmalladmob" loads into the template, "newsmalladmob" shows
            // ad_small first and then loads, "off" hides adlay and ad_small; other values change
            // nothing.
            if (VM_SplashScreen.xnsvideo_data.get(0).slidetwonativemode.equals("oldsmalladmob")) {
                loadNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).slidetwonativemode.equals("newsmalladmob")) {
                ad_small.setVisibility(View.VISIBLE);
                loadNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).slidetwonativemode.equals("off")) {

                findViewById(R.id.adlay).setVisibility(View.GONE);
                ad_small.setVisibility(View.GONE);

            }

            // Only "newadmob" buttons preload, so their ads can be ready by the time of the tap.
            if (VM_SplashScreen.xnsvideo_data.get(0).slidetwonxtbtnmode.equals("newadmob")) {
                preloadInterstitialNew();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).slidetwoskipbtnmode.equals("newadmob")) {
                preloadBackInterstitialNew();
            }
        }


        next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                Intent intent;
                // Connectivity is read again on each tap rather than reusing the result from
                // onCreate.
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).slidetwonxtbtnmode.equals("oldadmob")) {

                        // The listener set in loadInterstitial navigates after the ad closes or
                        // fails, so this handler stops here.
                        adprogress.show();
                        loadInterstitial();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidetwonxtbtnmode.equals("newadmob")) {
                        // If ADMOB_FETCH_IDS is false, preloadInterstitialNew never loaded an ad,
                        // so the move happens without one.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // If the preloaded ad is ready, it is shown and its onAdClosed() navigates.
                            // Otherwise the screen navigates right away.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                                return;
                            } else {
                                intent = new Intent(SlideTwoActivity.this, SlideThreeActivity.class);
                            }
                        } else {
                            intent = new Intent(SlideTwoActivity.this, SlideThreeActivity.class);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidetwonxtbtnmode.equals("off")) {
                        intent = new Intent(SlideTwoActivity.this, SlideThreeActivity.class);
                    } else {
                        // Online with an unrecognised Next mode, the tap has no effect.
                        return;
                    }
                } else {

                    // Without a network the Next mode is not consulted and the slide always
                    // advances.
                    intent=new Intent(SlideTwoActivity.this,SlideThreeActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });


        // Same decision tree as Next, driven by slidetwoskipbtnmode and ending in
        // LanguageActivity; these intents are started without NO_ANIMATION.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).slidetwoskipbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        loadBackInterstitial();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidetwoskipbtnmode.equals("newadmob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // A ready preloaded Skip ad is shown and its listener navigates; a
                            // missing or unloaded one leads straight to LanguageActivity.
                            if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {

                                ad_backInterstitialAd_new.show();
                                return;
                            } else {
                                intent = new Intent(SlideTwoActivity.this, LanguageActivity.class);
                            }
                        } else {
                            intent = new Intent(SlideTwoActivity.this, LanguageActivity.class);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).slidetwoskipbtnmode.equals("off")) {
                        intent = new Intent(SlideTwoActivity.this, LanguageActivity.class);
                    } else {
                        // An unrecognised skip mode while online leaves the tap without effect.
                        return;
                    }
                } else {
                    // Offline, Skip always opens LanguageActivity directly.
                    intent = new Intent(SlideTwoActivity.this, LanguageActivity.class);

                }
                startActivity(intent);
            }
        });

    }



}
