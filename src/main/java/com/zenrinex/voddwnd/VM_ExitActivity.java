/*
 * Runs the exit-confirmation screen, which reads its settings from the first entry of
 * VM_SplashScreen.xnsvideo_data and is driven by its yes and no buttons. onCreate binds the views
 * and builds the shared adprogress loading dialog. When a network is present, it then picks which
 * native, banner or image ad to show in the two ad slots and preloads the "newadmob"
 * interstitials. It also fills the promoted-app rows and the game tiles. The yes button either
 * closes the app (broadcast ACTION_CLOSE, then finishAffinity) or passes through an interstitial
 * or a full-screen image dialog to VM_LeaveAppActivity. The no button goes to VM_Start_Activity or
 * VM_MainActivity, chosen by splashstartmode, sometimes after an interstitial. The setup methods
 * and dialogs all dismiss adprogress, so they must run after onCreate has created it.
 */
package com.zenrinex.voddwnd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.zenrinex.voddwnd.Activities.VM_MainActivity;

import java.util.Random;

/**
 * Holds no data model of its own. Each decision reads a string or flag from
 * VM_SplashScreen.xnsvideo_data.get(0) at the moment it is made, so a value that changes there
 * while the screen is open affects later taps but not what onCreate already laid out.
 */
public class VM_ExitActivity extends AppCompatActivity {

    /**
     * The six localad rows match check_localad_1..6 and playstoreurl_1..6, and the three trendad
     * rows match check_localad_7..9 and playstoreurl_7..9.
     */
    private LinearLayout localad1, localad2, localad3, localad4, localad5, localad6, trendad1, trendad2, trendad3;
    Button btnyes, btnno;
    /**
     * ad_yesInterstitialAd is built by setupExitYesInterstitial ("newadmob" yes mode),
     * ad_InterstitialAd by setupInterstitial ("oldadmob" yes mode) and ad_exitnoInterstitialAd by
     * setupExitNoInterstitial ("oldadmob" no mode). The two "oldadmob" fields get a new object on
     * every tap, and the new object replaces the previous one.
     */
    public InterstitialAd ad_yesInterstitialAd,ad_InterstitialAd,ad_exitnoInterstitialAd;
    /**
     * Preloaded in onCreate only when exitnoclickmode is "newadmob" and the network is up. btnno
     * tests it for null before use, because it stays null in the other cases.
     */
    private InterstitialAd ad_exitnoInterstitialAd_new;

    ScrollView scrollView;
    /**
     * The _exit templates fill the dialog-native slot and the _banner templates fill the banner
     * slot. A template becomes visible only when its loader receives a native ad.
     */
    VM_TemplateView template1_exit,medium_template_exit,template1_banner,medium_template_banner;
    /**
     * Blank placeholders shown first in the "new..." modes. The matching loader hides each one
     * once its native ad arrives.
     */
    ImageView small_blank,med_blank,small_blank_banner,med_blank_banner;
    /**
     * Passed as the background of TemplateStyle by the two medium native loaders. The small
     * loaders build a style without a background.
     */
    ColorDrawable background_banner, background_exit;

    /**
     * Non-cancelable loading dialog created in onCreate. btnyes and btnno show it before the
     * "oldadmob" setups, and those setups' load and close callbacks, as well as both full-screen
     * image dialogs, dismiss it.
     */
    private Dialog adprogress;
    /**
     * Action of the broadcast sent right before finishAffinity on each path in this class that
     * closes the app.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    /**
     * appname1..9 show appname_1..9 with a scrolling marquee. moreappsdata is the header that
     * becomes visible when any of local rows 1..6 is switched on.
     */
    TextView appname1, appname2, appname3, appname4, appname5, appname6, appname7, appname8, appname9, moreappsdata;
    /**
     * icon1..9 receive iconurl_1..9 through Glide.
     */
    ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9;

    /**
     * adContainerView and madView are assigned only inside loadBannerAd, so they stay null unless
     * exitbannermode is "admob".
     */
    private FrameLayout adContainerView;
    private com.google.android.gms.ads.AdView madView;

    /**
     * game1 and game2 follow check_bannergamemode, game_btn1..3 follow check_oddgamemode,
     * game_btn4..6 follow check_evengamemode and game_btn7..9 follow check_threegamemode, both for
     * visibility and for the link a tap opens.
     */
    ImageView game1, game2, game_btn1, game_btn2, game_btn3, game_btn4, game_btn5, game_btn6, game_btn7, game_btn8, game_btn9;

    /**
     * Computes the width of the adaptive banner in density-independent pixels by dividing the
     * display width in pixels by the display density. For example, 1080 px at density 2.625 gives
     * 411.43, which the cast truncates to 411 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place. The metrics describe the default display of the
        // window manager at call time, so they follow the current orientation.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The int cast drops the fraction rather than rounding, so the requested width never
        // exceeds the real screen width.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sends a new request into the existing ad_yesInterstitialAd without rebuilding it. It is
     * called once from setupExitYesInterstitial after the listener is attached, and again from
     * onAdClosed so that a later tap can find content ready.
     */
    private void loadExitYesAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_yesInterstitialAd.loadAd(adRequest);
    }

    /**
     * Loads into ad_exitnoInterstitialAd_new, which setupExitNoNewInterstitial must already have
     * created. Unlike the yes path, its onAdClosed starts no new load.
     */
    private void loadExitNoNewAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_exitnoInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Always creates ad_exitnoInterstitialAd_new. It sets the unit id, sets the listener and
     * starts a load only when both AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are true.
     * Otherwise the object never loads, so btnno finds isLoaded() false and navigates directly.
     * Any exception during setup is swallowed, which leaves the object in the same unloaded state.
     */
    public void setupExitNoNewInterstitial() {
        ad_exitnoInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            //Fetch AdMob if active
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_exitnoInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);

                    // Only onAdClosed acts. Here a load failure leaves the object unloaded, with
                    // no retry, and btnno then navigates without an ad.
                    ad_exitnoInterstitialAd_new.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Both values of check_localad lead to the same choice. "on" opens
                            // VM_Start_Activity, "off" opens VM_MainActivity, and any other
                            // splashstartmode value starts nothing, so the exit screen stays.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                    startActivity(new Intent(VM_ExitActivity.this, VM_Start_Activity.class));
                                } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                    startActivity(new Intent(VM_ExitActivity.this, VM_MainActivity.class));
                                }
                            } else {
                                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                    startActivity(new Intent(VM_ExitActivity.this, VM_Start_Activity.class));
                                } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                    startActivity(new Intent(VM_ExitActivity.this, VM_MainActivity.class));
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    // The load starts after setAdListener, so the listener is in place for every
                    // callback of this request.
                    loadExitNoNewAd();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * A load starts as soon as the object is created. Callback onAdFailedToLoad goes on as if the ad had closed.
     */
    public void setupExitNoInterstitial() {
        // A new object is built on each "oldadmob" tap of btnno, which has shown adprogress first.
        // adprogress stays up until one of the load callbacks below dismisses it.
        ad_exitnoInterstitialAd = new InterstitialAd(this);
        ad_exitnoInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_exitnoInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        ad_exitnoInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // adprogress is dismissed before the navigation choice. If splashstartmode is
                // neither "on" nor "off", the dialog closes and the exit screen stays.
                adprogress.dismiss();
                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                    startActivity(new Intent(VM_ExitActivity.this, VM_Start_Activity.class));
                } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                    startActivity(new Intent(VM_ExitActivity.this, VM_MainActivity.class));
                }
            }

            @Override
            public void onAdLoaded() {
                // The loading dialog closes here whether or not show() follows, so a loaded ad
                // never opens while the dialog is still up.
                adprogress.dismiss();
                // Callback onAdLoaded shows content only if isLoaded() reports it ready. Otherwise it logs and
                // dismisses the dialog, and nothing is shown.
                if (ad_exitnoInterstitialAd.isLoaded()) {
                    ad_exitnoInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    /**
     * Same structure as setupExitNoInterstitial, but the onAdClosed callback leads to VM_LeaveAppActivity.
     * onAdFailedToLoad also goes on here as if the ad had closed.
     */
    public void setupInterstitial() {
        // A new object is built on each "oldadmob" tap of btnyes. A shown-and-closed ad and a
        // failed load (through onAdFailedToLoad calling onAdClosed) both end in
        // VM_LeaveAppActivity.
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                // This path neither broadcasts ACTION_CLOSE nor finishes, so this activity stays
                // in the back stack beneath VM_LeaveAppActivity.
                Intent intent = new Intent(VM_ExitActivity.this, VM_LeaveAppActivity.class);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // The check guards the case where onAdLoaded fires but the object reports no
                // content. In that case only a log line is written and no navigation happens.
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    /**
     * Callback onAdClosed closes the app when check_localad is false, and otherwise opens
     * VM_LeaveAppActivity. In both cases it then starts another load, so a later tap finds content
     * ready.
     */
    public void setupExitYesInterstitial() {
        // The object is created even when AdMob is inactive or ADMOB_FETCH_IDS is false. It then
        // never loads, and btnyes takes the close-app branch because isLoaded() stays false.
        ad_yesInterstitialAd = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            //Fetch AdMob if active
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_yesInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_yesInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            // check_localad true sends the user to VM_LeaveAppActivity and keeps
                            // this activity. false broadcasts ACTION_CLOSE and calls
                            // finishAffinity to close every activity of this task.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                Intent intent = new Intent(VM_ExitActivity.this, VM_LeaveAppActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ACTION_CLOSE);
                                sendBroadcast(intent);
                                finishAffinity();
                            }
                            // The reload runs on both branches, including right after
                            // finishAffinity has been requested.
                            loadExitYesAd();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // On load failure onAdFailedToLoad rebuilds the object entirely, which replaces the
                            // listener and starts a fresh load.
                            setupExitYesInterstitial();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    // First load for the newly built object. Later loads come from onAdClosed or
                    // from a rebuild after a failure.
                    loadExitYesAd();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Initializes the Mobile Ads SDK and then builds an adaptive AdView sized by getAdSize inside
     * R.id.ad_view_container. It is used only when exitbannermode is "admob". Each call adds one
     * more AdView to the container.
     */
    public void loadBannerAd() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Gather the ad container view.
        adContainerView = findViewById(R.id.ad_view_container);

        madView = new com.google.android.gms.ads.AdView(this);
        madView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
        // The AdView is attached to the container before it has a size. It takes its size only in
        // the setAdSize call below.
        adContainerView.addView(madView);

        // This builder's addTestDevice() receives a fixed ID string here, while other requests in this class
        // get a placeholder string or nothing.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The size has to be set before loadAd, because the SDK refuses to load an AdView that has
        // no ad size.
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);
        // Every callback is empty, so a failed load leaves the empty AdView in the container with
        // nothing shown and no retry.
        madView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * Builds a native loader for the medium banner slot and stores it in the static
     * VM_MyApplication.adLoader1, the field that loadMediumExitNative also writes. When both modes
     * run in one onCreate, the field ends up holding the later loader. Only the success callback
     * is handled, so after a failure the template keeps its layout visibility and any placeholder
     * stays visible.
     */
    public void loadMediumBannerNative() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
                        // The order matters: hide the placeholder and reveal the template, then
                        // apply the style, then bind the ad, so the ad is drawn with the style
                        // already set.
                        med_blank_banner.setVisibility(View.GONE);
                        medium_template_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_banner).build();
                        medium_template_banner.setStyles(styles);
                        medium_template_banner.setNativeAd(unifiedNativeAd);

                    }
                })
                .build();
        VM_MyApplication.adLoader1.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Same flow as loadMediumExitNative's banner twin, but it targets the exit-dialog slot
     * (med_blank and medium_template_exit) and uses background_exit for the style.
     */
    public void loadMediumExitNative() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
                        med_blank.setVisibility(View.GONE);
                        medium_template_exit.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                        medium_template_exit.setStyles(styles);
                        medium_template_exit.setNativeAd(unifiedNativeAd);

                    }
                })
                .build();
        VM_MyApplication.adLoader1.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Small exit-slot loader. It writes VM_MyApplication.adLoader, the field it shares with
     * loadSmallBannerNative, and styles the template with a default TemplateStyle that has no
     * background.
     */
    public void loadSmallExitNative() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
                        small_blank.setVisibility(View.GONE);
                        template1_exit.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1_exit.setStyles(styles);
                        template1_exit.setNativeAd(unifiedNativeAd);

                    }
                })
                .build();
        VM_MyApplication.adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }


    /**
     * Small banner-slot loader. It mirrors loadSmallExitNative but fills template1_banner and
     * hides small_blank_banner.
     */
    public void loadSmallBannerNative() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
                        small_blank_banner.setVisibility(View.GONE);
                        template1_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1_banner.setStyles(styles);
                        template1_banner.setNativeAd(unifiedNativeAd);

                    }
                })
                .build();
        VM_MyApplication.adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Recreated on each call of either full-screen dialog method, so the picks are independent of
     * one another.
     */
    Random ran;
    /**
     * Three image URLs (image1, image2, image3) that the full-screen dialogs choose from. It is
     * null until onCreate runs online or a dialog fills it.
     */
    String[] img;
    /**
     * Views looked up by loadGameBanner and loadGameNative only. They stay null unless the
     * matching "qureka" mode is chosen.
     */
    ImageView gamebanner,adMediaBanner_big,Personalad_app_icon;
    LinearLayout gamenative,game_banner;
    /**
     * Shows a full-screen, non-cancelable dialog with one randomly chosen image. It runs when
     * exityesclickmode is "qureka". Tapping the image opens the link chosen by
     * check_qurekaintermode, and tapping R.id.tvTimer closes the dialog and opens
     * VM_LeaveAppActivity.
     */
    public void showGameInterstitialLeave()
    {
        // adprogress is not shown on the way into this method. Dismissing a dialog that is not
        // showing does nothing.
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this,R.style.MyTheme_dialog);       // custom full dialog style
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);                // no title bar
        // With cancel turned off, the back key cannot close this dialog. The only dismiss call is
        // in the tvTimer listener.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView fullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView timer = (ImageView) dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // nextInt(3) returns an index from 0 to 2, one per entry in img. img is filled in onCreate
        // when the network was available then, and here otherwise.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // With three entries, nextInt returns 0, 1 or 2. For example, x = 1 loads image2 into
        // ivFullImage.
        int x = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[x]).into(fullImage);

        // The network is checked again on every tap. When offline, a toast appears and the dialog
        // stays open. With an intermode of "off" or any unlisted value, a tap does nothing.
        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(VM_ExitActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dialogs are dismissed before the leave screen opens. This activity is not
                // finished, so it remains below VM_LeaveAppActivity.
                dialog.dismiss();
                adprogress.dismiss();
                Intent intent = new Intent(VM_ExitActivity.this, VM_LeaveAppActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as showGameInterstitialLeave, used when exitnoclickmode is "qureka". Closing it
     * leads to VM_Start_Activity instead of the leave screen.
     */
    public void showGameInterstitialStart()
    {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this,R.style.MyTheme_dialog);       // custom full dialog style
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);                // no title bar
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView fullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView timer = (ImageView) dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int x = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[x]).into(fullImage);

        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(VM_ExitActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                adprogress.dismiss();
                // This target is fixed and does not consult splashstartmode, unlike the other
                // no-button paths, which choose between the start and main screens.
                Intent intent = new Intent(VM_ExitActivity.this, VM_Start_Activity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Opens gamezop_url as a Custom Tabs style ACTION_VIEW intent built by hand. The session key,
     * the toolbar colour and the instant-apps flag are put as raw extras, and the result is passed
     * through IntentBundle (with a null bundle) to CustomTabsHelper.startActivity.
     */
    @SuppressLint("NewApi")
    public void openGamezopUrl() {
        Intent builder = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        // Under the Custom Tabs protocol, a browser treats an intent as a custom-tab request when
        // the session extra is present, even with a null binder, so this key has to be set.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);

        builder.putExtras(extras);
        builder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customTabsIntent = new IntentBundle(builder, null);

        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, customTabsIntent.intent, customTabsIntent.bundle);
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Any exception, such as a missing system service, is logged and gives false.
     * Because callers invoke it on each tap, the answer reflects the state at that moment, not at
     * onCreate.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Makes the gamebannerads strip visible and loads the bannerads image into it with Glide. A
     * tap opens the link chosen by check_qurekabannermode. Unlike the game tiles, this listener
     * does not check the network first.
     */
    public void loadGameBanner() {
        LinearLayout bannertop = (LinearLayout) findViewById(R.id.gamebannerads);
        bannertop.setVisibility(View.VISIBLE);
        game_banner = (LinearLayout) this.findViewById(R.id.game_banner);
        gamebanner = (ImageView) this.findViewById(R.id.gamebanner);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).bannerads).into(gamebanner);
        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("gamezop")) {
                    openGamezopUrl();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("qureka")) {
                    openQurekaUrl();
                }
                else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("three")) {
                    openThreeUrl();
                }
            }
        });
    }

    /**
     * Makes the game_bignative card visible, loads nativecardads as its large image and appiconads
     * as its icon, and routes taps by check_qurekanativemode. Like loadGameBanner, it does not
     * check the network on tap.
     */
    public void loadGameNative() {
        LinearLayout nativeimage = (LinearLayout) findViewById(R.id.game_bignative);
        nativeimage.setVisibility(View.VISIBLE);
        adMediaBanner_big = (ImageView) findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = (ImageView) this.findViewById(R.id.Personalad_app_icon);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = (LinearLayout) this.findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezopUrl();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    openQurekaUrl();
                }
                else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    openThreeUrl();
                }
            }
        });
    }

    /**
     * Same intent construction as openGamezopUrl, but it opens qureka_url.
     */
    @SuppressLint("NewApi")
    public void openQurekaUrl() {
        Intent builder = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);

        builder.putExtras(extras);
        builder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customTabsIntent = new IntentBundle(builder, null);

        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, customTabsIntent.intent, customTabsIntent.bundle);
    }

    /**
     * Same intent construction as openGamezopUrl, but it opens three_url.
     */
    @SuppressLint("NewApi")
    public void openThreeUrl() {
        Intent builder = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);

        builder.putExtras(extras);
        builder.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customTabsIntent = new IntentBundle(builder, null);

        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, customTabsIntent.intent, customTabsIntent.bundle);
    }

    /**
     * Leaving the method empty, without calling super, means the back key neither finishes nor
     * closes this screen. The user leaves only through the yes or no button or one of the link
     * taps.
     */
    @Override
    public void onBackPressed() {
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // Set to true each time this screen is created, before any view work.
        InterstitialTimer.canShowGameAd = true;
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Scrolls the ScrollView back to its top edge, so the screen opens at the buttons and ad
        // slots rather than at a scrolled position.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        medium_template_exit = (VM_TemplateView) findViewById(R.id.my_mid_template_exit);
        template1_exit = (VM_TemplateView) findViewById(R.id.my_template_exit);
        small_blank = (ImageView) findViewById(R.id.small_blank);
        med_blank = (ImageView) findViewById(R.id.med_blank);

        btnyes = (Button) findViewById(R.id.btnyes);
        btnno = (Button) findViewById(R.id.btnno);

        template1_banner = (VM_TemplateView) findViewById(R.id.my_template_banner);
        medium_template_banner = (VM_TemplateView) findViewById(R.id.my_mid_template_banner);
        small_blank_banner = (ImageView) findViewById(R.id.small_blank_banner);
        med_blank_banner = (ImageView) findViewById(R.id.med_blank_banner);


        localad1 = (LinearLayout) findViewById(R.id.localad1);
        localad2 = (LinearLayout) findViewById(R.id.localad2);
        localad3 = (LinearLayout) findViewById(R.id.localad3);
        localad4 = (LinearLayout) findViewById(R.id.localad4);
        localad5 = (LinearLayout) findViewById(R.id.localad5);
        localad6 = (LinearLayout) findViewById(R.id.localad6);

        trendad1 = (LinearLayout) findViewById(R.id.trendad1);
        trendad2 = (LinearLayout) findViewById(R.id.trendad2);
        trendad3 = (LinearLayout) findViewById(R.id.trendad3);


        appname1 = (TextView) findViewById(R.id.appname1);
        appname2 = (TextView) findViewById(R.id.appname2);
        appname3 = (TextView) findViewById(R.id.appname3);
        appname4 = (TextView) findViewById(R.id.appname4);
        appname5 = (TextView) findViewById(R.id.appname5);
        appname6 = (TextView) findViewById(R.id.appname6);
        appname7 = (TextView) findViewById(R.id.appname7);
        appname8 = (TextView) findViewById(R.id.appname8);
        appname9 = (TextView) findViewById(R.id.appname9);

        // New Game AD

        game1 = (ImageView) this.findViewById(R.id.game1);
        game2 = (ImageView) this.findViewById(R.id.game2);

        game_btn1 = (ImageView) this.findViewById(R.id.game_btn1);
        game_btn2 = (ImageView) this.findViewById(R.id.game_btn2);
        game_btn3 = (ImageView) this.findViewById(R.id.game_btn3);
        game_btn4 = (ImageView) this.findViewById(R.id.game_btn4);
        game_btn5 = (ImageView) this.findViewById(R.id.game_btn5);
        game_btn6 = (ImageView) this.findViewById(R.id.game_btn6);
        game_btn7 = (ImageView) this.findViewById(R.id.game_btn7);
        game_btn8 = (ImageView) this.findViewById(R.id.game_btn8);
        game_btn9 = (ImageView) this.findViewById(R.id.game_btn9);

        // adprogress must exist before any listener below can fire, because the "oldadmob" setups
        // and both full-screen dialogs dismiss it.
        adprogress = new Dialog(VM_ExitActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        moreappsdata = (TextView) findViewById(R.id.moreappsdata);

        // A marquee only scrolls on a single-line TextView that is selected, so all three calls
        // are needed for each name label.
        appname1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname1.setSelected(true);
        appname1.setSingleLine(true);

        appname2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname2.setSelected(true);
        appname2.setSingleLine(true);

        appname3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname3.setSelected(true);
        appname3.setSingleLine(true);

        appname4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname4.setSelected(true);
        appname4.setSingleLine(true);

        appname5.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname5.setSelected(true);
        appname5.setSingleLine(true);

        appname6.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname6.setSelected(true);
        appname6.setSingleLine(true);

        appname7.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname7.setSelected(true);
        appname7.setSingleLine(true);

        appname8.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname8.setSelected(true);
        appname8.setSingleLine(true);

        appname9.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname9.setSelected(true);
        appname9.setSingleLine(true);

        icon1 = (ImageView) findViewById(R.id.icon1);
        icon2 = (ImageView) findViewById(R.id.icon2);
        icon3 = (ImageView) findViewById(R.id.icon3);
        icon4 = (ImageView) findViewById(R.id.icon4);
        icon5 = (ImageView) findViewById(R.id.icon5);
        icon6 = (ImageView) findViewById(R.id.icon6);
        icon7 = (ImageView) findViewById(R.id.icon7);
        icon8 = (ImageView) findViewById(R.id.icon8);
        icon9 = (ImageView) findViewById(R.id.icon9);

        // Every remote-config-driven view is filled only when a network is present. Offline, the
        // layout's default visibility stays and img stays null until a dialog fills it. The click
        // listeners below are still attached either way.
        if (isNetworkAvailable()) {

            // The pool of three image URLs that the full-screen dialogs pick from at random. It is
            // assigned here, inside the network branch, or by a dialog that finds it null.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
            // The "old" and "new" modes load the same ad, but the "new" modes first show a blank
            // placeholder. "off" hides the whole R.id.adlay slot, and an unlisted value leaves the
            // slot at its layout default with nothing loaded.
            if (VM_SplashScreen.xnsvideo_data.get(0).exitdialonativemode.equals("oldsmalladmob")) {
                loadSmallExitNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitdialonativemode.equals("oldmediumadmob")) {
                loadMediumExitNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitdialonativemode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                loadSmallExitNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitdialonativemode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                loadMediumExitNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitdialonativemode.equals("qureka")) {
                loadGameNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitdialonativemode.equals("off")) {
                View adli = findViewById(R.id.adlay);
                adli.setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }

            // Same scheme for the banner slot, plus "admob" for the adaptive AdView. "off" hides
            // R.id.exitbannerlay and both banner placeholders.
            if (VM_SplashScreen.xnsvideo_data.get(0).exitbannermode.equals("admob")) {
                loadBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitbannermode.equals("oldmediumadmob")) {
                loadMediumBannerNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitbannermode.equals("oldsmalladmob")) {
                loadSmallBannerNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitbannermode.equals("newmediumadmob")) {
                med_blank_banner.setVisibility(View.VISIBLE);
                loadMediumBannerNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitbannermode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                loadSmallBannerNative();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitbannermode.equals("qureka")) {
                loadGameBanner();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).exitbannermode.equals("off")) {
                View adli = findViewById(R.id.exitbannerlay);
                adli.setVisibility(View.GONE);
                med_blank_banner.setVisibility(View.GONE);
                small_blank_banner.setVisibility(View.GONE);
            }
            // Only the "newadmob" modes set up their objects here in advance. The click handlers
            // below read ad_exitnoInterstitialAd_new and ad_yesInterstitialAd only under the same
            // "newadmob" mode, and go on directly while they are null (screen created offline).
            if (VM_SplashScreen.xnsvideo_data.get(0).exitnoclickmode.equals("newadmob")) {
                setupExitNoNewInterstitial();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).exityesclickmode.equals("newadmob")) {
                setupExitYesInterstitial();
            }
            // "on" shows the row and also the moreappsdata header. "off" hides only the row and
            // never hides the header, so the header is visible whenever at least one of rows 1..6
            // is on.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_1.equals("on")) {
                localad1.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_1.equals("off")) {
                localad1.setVisibility(View.GONE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_2.equals("on")) {
                localad2.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_2.equals("off")) {
                localad2.setVisibility(View.GONE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_3.equals("on")) {
                localad3.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_3.equals("off")) {
                localad3.setVisibility(View.GONE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_4.equals("on")) {
                localad4.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_4.equals("off")) {
                localad4.setVisibility(View.GONE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_5.equals("on")) {
                localad5.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_5.equals("off")) {
                localad5.setVisibility(View.GONE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_6.equals("on")) {
                localad6.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_6.equals("off")) {
                localad6.setVisibility(View.GONE);
            }
            // The trend rows, settings 7..9, toggle only their own row and never touch
            // moreappsdata.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_7.equals("on")) {
                trendad1.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_7.equals("off")) {
                trendad1.setVisibility(View.GONE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_8.equals("on")) {
                trendad2.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_8.equals("off")) {
                trendad2.setVisibility(View.GONE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_9.equals("on")) {
                trendad3.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_localad_9.equals("off")) {
                trendad3.setVisibility(View.GONE);
            }

            // "off" hides both banner cards, and any of the three link values shows them. Another
            // value leaves the layout default while the images below still load.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("off")) {
                game1.setVisibility(View.GONE);
                game2.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("gamezop") || VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("qureka") || VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("three")) {
                game1.setVisibility(View.VISIBLE);
                game2.setVisibility(View.VISIBLE);
            }

            // The odd group covers game_btn1..3 under check_oddgamemode, with the same "off" and
            // link-value rules as the banner cards.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("off")) {
                game_btn1.setVisibility(View.GONE);
                game_btn2.setVisibility(View.GONE);
                game_btn3.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop") || VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka") || VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                game_btn1.setVisibility(View.VISIBLE);
                game_btn2.setVisibility(View.VISIBLE);
                game_btn3.setVisibility(View.VISIBLE);
            }

            // The even group covers game_btn4..6 under check_evengamemode.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("off")) {
                game_btn4.setVisibility(View.GONE);
                game_btn5.setVisibility(View.GONE);
                game_btn6.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop") || VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka") || VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                game_btn4.setVisibility(View.VISIBLE);
                game_btn5.setVisibility(View.VISIBLE);
                game_btn6.setVisibility(View.VISIBLE);
            }

            // The three group covers game_btn7..9 under check_threegamemode.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("off")) {
                game_btn7.setVisibility(View.GONE);
                game_btn8.setVisibility(View.GONE);
                game_btn9.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop") || VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka") || VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                game_btn7.setVisibility(View.VISIBLE);
                game_btn8.setVisibility(View.VISIBLE);
                game_btn9.setVisibility(View.VISIBLE);
            }

            //.. Game Pic........
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_1).into(game_btn1);
            // Images load whether or not their tile is visible. squarecard_n goes to game_btn n,
            // loaded through the application context, so the loads are not tied to this activity.
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_2).into(game_btn2);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_3).into(game_btn3);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_4).into(game_btn4);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_5).into(game_btn5);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_6).into(game_btn6);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_7).into(game_btn7);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_8).into(game_btn8);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_9).into(game_btn9);

            // The two banner images go to their cards in crossed order: bannercard3 to game1 and
            // bannercard1 to game2.
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).bannercard3).into(game1);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).bannercard1).into(game2);

            // Glide.with(this) ties these icon requests to this activity's lifecycle, so they are
            // dropped when the activity is destroyed.
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_1).into(icon1);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_2).into(icon2);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_3).into(icon3);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_4).into(icon4);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_5).into(icon5);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_6).into(icon6);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_7).into(icon7);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_8).into(icon8);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_9).into(icon9);

            appname1.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_1);
            appname2.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_2);
            appname3.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_3);
            appname4.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_4);
            appname5.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_5);
            appname6.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_6);
            appname7.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_7);
            appname8.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_8);
            appname9.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_9);

        }
        // Listeners are attached even when onCreate ran offline. Each tap checks the network and
        // reads check_oddgamemode at tap time, so a mode of "off" or an unlisted value makes the
        // tap do nothing.
        game_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        game_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        game_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The even group's tiles route by check_evengamemode, with the same network check and
        // toast.
        game_btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        game_btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        game_btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The three group's tiles route by check_threegamemode.
        game_btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        game_btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        game_btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The banner cards route by check_bannergamemode, matching the value that set their
        // visibility.
        game1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        game2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("qureka")) {
                        openQurekaUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("three")) {
                        openThreeUrl();
                    } }else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Offline, the app closes at once. Online, exityesclickmode decides. "oldadmob" loads a
        // new interstitial behind adprogress. "newadmob" shows the preloaded one if it is ready.
        // "qureka" opens the image dialog. "off" closes. An unlisted value does nothing.
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).exityesclickmode.equals("oldadmob")) {
                        // adprogress must be shown before the setup, because the setup's load
                        // callbacks are what dismiss it, and the dialog cannot be cancelled until
                        // one of them fires.
                        adprogress.show();
                        setupInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).exityesclickmode.equals("newadmob")) {
                        // If ADMOB_FETCH_IDS is false, the preloaded object was never loaded, so
                        // this branch closes the app directly.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // When the object from setupExitYesInterstitial reports isLoaded() true, show()
                            // is called and its onAdClosed callback decides where to go next. Otherwise the
                            // app closes at once, the same as with "off".
                            if (ad_yesInterstitialAd != null && ad_yesInterstitialAd.isLoaded()) {
                                ad_yesInterstitialAd.show();
                            } else {
                                Intent intent = new Intent(ACTION_CLOSE);
                                sendBroadcast(intent);
                                finishAffinity();

                            }
                        } else {
                            Intent intent = new Intent(ACTION_CLOSE);
                            sendBroadcast(intent);
                            finishAffinity();
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).exityesclickmode.equals("qureka")) {
                        showGameInterstitialLeave();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).exityesclickmode.equals("off")) {
                        Intent intent = new Intent(ACTION_CLOSE);
                        sendBroadcast(intent);
                        finishAffinity();
                    }
                } else {
                    // Offline, the app closes without consulting exityesclickmode.
                    Intent intent = new Intent(ACTION_CLOSE);
                    sendBroadcast(intent);
                    finishAffinity();
                }
            }
        });


        // Offline, this always opens VM_MainActivity. Online, exitnoclickmode selects among an
        // on-demand interstitial, the preloaded one, the start-image dialog and direct navigation.
        // Each non-dialog branch ends in VM_Start_Activity for splashstartmode "on" or
        // VM_MainActivity for "off".
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).exitnoclickmode.equals("oldadmob")) {
                        // As with btnyes, adprogress is shown first and stays until
                        // setupExitNoInterstitial's callbacks dismiss it.
                        adprogress.show();
                        setupExitNoInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).exitnoclickmode.equals("newadmob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // When the object is ready, navigation is left to its onAdClosed.
                            // Otherwise the target is chosen here from splashstartmode, in the
                            // same way.
                            if (ad_exitnoInterstitialAd_new != null && ad_exitnoInterstitialAd_new.isLoaded()) {
                                ad_exitnoInterstitialAd_new.show();
                            } else {
                                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                    startActivity(new Intent(VM_ExitActivity.this, VM_Start_Activity.class));
                                } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                    startActivity(new Intent(VM_ExitActivity.this, VM_MainActivity.class));
                                }
                            }
                        } else {
                            if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                startActivity(new Intent(VM_ExitActivity.this, VM_Start_Activity.class));
                            } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                startActivity(new Intent(VM_ExitActivity.this, VM_MainActivity.class));
                            }
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).exitnoclickmode.equals("qureka")) {
                        // The dialog's close button opens VM_Start_Activity, whatever
                        // splashstartmode holds.
                        showGameInterstitialStart();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).exitnoclickmode.equals("off")) {
                        if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                            startActivity(new Intent(VM_ExitActivity.this, VM_Start_Activity.class));
                        } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                            startActivity(new Intent(VM_ExitActivity.this, VM_MainActivity.class));
                        }
                    }
                } else {
                    // Offline, the target is VM_MainActivity even when splashstartmode is "on".
                    startActivity(new Intent(VM_ExitActivity.this, VM_MainActivity.class));
                }
            }
        });
        // An empty playstoreurl makes the tap do nothing. Otherwise the URL is opened with
        // ACTION_VIEW, and any exception from startActivity, such as no app able to handle the
        // URI, is swallowed. These taps do not check the network.
        localad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_1
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_1));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Same pattern for local row 2 with playstoreurl_2.
        localad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_2
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_2));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Same pattern for local row 3 with playstoreurl_3.
        localad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_3
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_3));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Same pattern for local row 4 with playstoreurl_4.
        localad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_4
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_4));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Same pattern for local row 5 with playstoreurl_5.
        localad5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_5
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_5));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Same pattern for local row 6 with playstoreurl_6.
        localad6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_6
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_6));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // The trend rows use playstoreurl_7..9 in order, following the same empty-check and
        // swallowed-exception pattern.
        trendad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_7
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_7));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        trendad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_8
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_8));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
        trendad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_9
                        .equals("")) {
                    try {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_9));
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * InterstitialTimer.stop runs before super.onPause, pairing with the start in onResume, so
     * each start is matched by a stop whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }
    @Override
    protected void onResume() {
        // Restarted on every resume, including the first one after onCreate, with this activity
        // passed as the context.
        InterstitialTimer.start(this);
        super.onResume();
    }
}
