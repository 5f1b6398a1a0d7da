/*
 * Runs a language-choice screen whose five text items all lead on to Country_Activity, with ads
 * placed around them. The ads are chosen at runtime from VM_SplashScreen.xnsvideo_data.get(0). Its
 * mode strings pick one native slot, one banner slot, and what happens when an item is tapped. The
 * tapped item's index goes into the shared field ad_int before any ad is shown, and every
 * interstitial or dialog callback reads ad_int to decide whether to start Country_Activity. All ad
 * setup in onCreate runs only if the network is up when the screen is created. Item taps check
 * connectivity again each time, and go straight on to Country_Activity when offline.
 */
package com.zenrinex.voddwnd.localads;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.CustomTabsHelper;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.TemplateStyle;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_TemplateView;

import java.util.Random;

public class LanguageActivity extends AppCompatActivity {

    /**
     * Template views for the two ad slots: template1 and medium_template sit in the native slot,
     * the _banner pair in the banner slot. Each stays hidden until its loader's callback makes it
     * visible and binds the ad.
     */
    VM_TemplateView template1,medium_template,template1_banner,medium_template_banner;
    ColorDrawable background;
    TextView tv1,tv2,tv3,tv4,tv5;
    /**
     * Interstitial for the "oldadmob" tap mode. loadOldInterstitial builds a new one on each tap,
     * so this field always holds the latest request.
     */
    public InterstitialAd ad_InterstitialAd;
    private AdView madView;
    private boolean aBoolean;
    /**
     * Non-cancelable loading overlay, built in onCreate. The "oldadmob" taps show it, and the
     * interstitial callbacks or showQurekaDialog dismiss it.
     */
    private Dialog adprogress;
    /**
     * Interstitial preloaded once in onCreate for the "newadmob" tap mode. It stays null if that
     * setup never ran, which is why the tap handlers test it for null.
     */
    public InterstitialAd ad_InterstitialAd_New;
    private FrameLayout adContainerView;
    /**
     * Index 0 to 4 of the last tapped item (tv1 to tv5). It is written by each click handler
     * before any ad or dialog is shown, and read later by the asynchronous onAdClosed and
     * close-button callbacks.
     */
    int ad_int;
    Random ran;
    LinearLayout game_banner,gamenative;
    /**
     * The *_blank images are placeholders shown in the "new" native and banner modes until an ad
     * arrives. The others are the image targets for the Glide-loaded game banner and native card.
     */
    ImageView med_blank,small_blank,med_blank_banner,small_blank_banner,gamebanner,adMediaBanner_big,Personalad_app_icon;
    /**
     * Three image URLs for the full-screen dialog. Filled in onCreate when the network is
     * available, else by showQurekaDialog.
     */
    String[] img;

    /**
     * Back closes every activity in this task with finishAffinity and then ends the process, so
     * back from this screen never returns to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        System.exit(0);
    }

    /**
     * Works out the banner width in density-independent pixels from the current display. For
     * example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp. That
     * width is passed to the adaptive anchored banner size for the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Issues the load for ad_InterstitialAd_New. It is called only from setupNewInterstitial,
     * after the ad unit ID and listener have been set on that object.
     */
    private void loadNewInterstitialRequest() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }

    /**
     * Creates ad_InterstitialAd_New every time it is called, but gives it an ad unit, a listener
     * and a load only when both AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are true.
     * Otherwise the object exists but never loads, so isLoaded stays false and taps navigate
     * straight on. Any exception during setup is swallowed.
     */
    public void setupNewInterstitial() {
        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Both branches of check_localad run the same code. Any ad_int from 0
                            // to 4 starts Country_Activity without animation; a value outside that
                            // range starts nothing.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {

                                if (ad_int == 0) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 1) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 2) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 3) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 4) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            }
                            else{
                                if (ad_int == 0) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 1) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 2) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 3) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                                if (ad_int == 4) {
                                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    // The listener is in place before the load is requested, so onAdClosed can
                    // navigate once the user dismisses the preloaded ad.
                    loadNewInterstitialRequest();
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Called on each "oldadmob" tap, after adprogress has been shown. It builds a new
     * interstitial, loads it, and leaves it to the callbacks to clear the overlay and either show
     * the ad or move on. The tap therefore always waits for a network round trip before anything
     * visible happens.
     */
    public void loadOldInterstitial() {

        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(adRequest);

        // If the ad loads, onAdLoaded shows it at once and onAdClosed later navigates. If it
        // fails, onAdFailedToLoad sends control down the same navigation path, so the overlay is
        // cleared and the user moves on in both cases.
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Clearing the overlay here also covers the failure path, since onAdFailedToLoad
                // calls this method directly.
                adprogress.dismiss();
                if (ad_int == 0) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 1) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 2) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 3) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 4) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // No ad to show: go on as if it had been closed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Code to be executed when an ad finishes loading.
                // Display the interstitial ad.
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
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
     * Used when languagebannermode is "admob". It creates an adaptive banner AdView at runtime and
     * puts it inside R.id.ad_view_container.
     */
    public void setupBannerAd() {
        // Starts the Mobile Ads SDK. The completion callback is empty, so the banner load below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);

        madView = new AdView(this);
        madView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
        // The view is attached to its container before it is sized or loaded; the container must
        // exist in activity_language or findViewById returns null here.
        adContainerView.addView(madView);

        // Request an ad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // The ad size is set before loadAd, which the Mobile Ads SDK requires for an AdView; the
        // size depends on the screen width computed by getAdSize.
        AdSize adSize = getAdSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);

        // All callbacks are empty: a failed banner load leaves the container showing just an empty
        // AdView.
        madView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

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
     * Fills the native slot with a medium template. On delivery it hides med_blank (visible only
     * in "newmediumadmob" mode), shows medium_template and binds the ad with a style built from
     * the background field.
     */
    public void loadMediumNativeAd() {
        AdLoader.Builder builder1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                med_blank.setVisibility(View.GONE);
                medium_template.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().withBackground(background).build();
                medium_template.setStyles(styles);
                medium_template.setNativeAd(unifiedNativeAd);

            }
        });
        // The loader is kept in the static VM_MyApplication.adLoader1, which
        // loadMediumNativeBannerAd also writes. When both slots use medium modes, the second call
        // replaces the reference stored by the first.
        VM_MyApplication.adLoader1 = builder1.build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }
    /**
     * The banner-slot twin of loadMediumNativeAd: same ad unit and styling, but it targets
     * med_blank_banner and medium_template_banner.
     */
    public void loadMediumNativeBannerAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                med_blank_banner.setVisibility(View.GONE);
                medium_template_banner.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().withBackground(background).build();
                medium_template_banner.setStyles(styles);
                medium_template_banner.setNativeAd(unifiedNativeAd);

            }
        });
        // Overwrites the same static adLoader1 slot that loadMediumNativeAd uses.
        VM_MyApplication.adLoader1 = builder.build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shown when languageitemclickmode is "qureka". It opens a full-screen, non-cancelable dialog
     * with one randomly chosen promo image. Tapping the image opens a URL chosen by
     * check_qurekaintermode. Tapping the close icon navigates according to ad_int and then
     * finishes this activity.
     */
    public void showQurekaDialog(){

        // adprogress is never shown in this mode, so this dismiss only makes sure no loading
        // overlay sits under the dialog.
        adprogress.dismiss();

        final Dialog adflterdialog = new Dialog(LanguageActivity.this, R.style.MyTheme_dialog);
        // Stretches the dialog window to fill the screen, so the promo image covers the whole
        // activity.
        adflterdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adflterdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot dismiss the dialog; the only way out is the close icon.
        adflterdialog.setCancelable(false);
        adflterdialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout rel_main = (RelativeLayout) adflterdialog.findViewById(R.id.game_interad);
        ImageView ivImage = (ImageView) adflterdialog.findViewById(R.id.ivFullImage);
        ImageView ivClose = (ImageView) adflterdialog.findViewById(R.id.tvTimer);

        ran = new Random();
        // If the network was down at onCreate, img is still null here and is built now from the
        // same three config fields, so the dialog works whenever it is first opened.
        if (img == null) {
            img = new String[] {
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
        }
        // nextInt(img.length) gives an index from 0 to length minus 1; with three URLs, 0, 1 or 2
        // each has equal chance, so for example 2 loads image3.
        int imagenum = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[imagenum]).into(ivImage);

        // Opens the URL chosen by check_qurekaintermode, but only when online. The "off" value and
        // any unrecognized value do nothing, leaving the dialog open.
        rel_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()){
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();
                    }
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                }
                else {
                    Toast.makeText(LanguageActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same ad_int navigation as the interstitial callbacks. Values 0 to 4 start
        // Country_Activity, and finish then removes this screen from the back stack.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                if (ad_int == 0) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 1) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 2) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 3) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                if (ad_int == 4) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
                finish();
            }
        });
        adflterdialog.show();
    }

    /**
     * Opens the configured gamezop_url as a Custom Tab through CustomTabsHelper. openQurekaUrl and
     * openThreeUrl build the same intent and differ only in which config URL they load.
     */
    @SuppressLint("NewApi")
    public void openGamezopUrl() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle mBundle = new Bundle();
        // A session extra with a null binder marks the VIEW intent as a Custom Tabs request under
        // that protocol, even though no session is bound.
        mBundle.putBinder("android.support.customtabs.extra.SESSION", null);

        intent.putExtras(mBundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // The IntentBundle holds the intent with a null start bundle, and both parts are handed to
        // CustomTabsHelper.startActivity unchanged.
        IntentBundle openChat = new IntentBundle(intent, null);
        openChat.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));

        CustomTabsHelper.startActivity(this, openChat.intent, openChat.bundle);
    }
    /**
     * Returns true only when there is an active network that reports both available and connected.
     * A null active network gives false, and any exception is logged and also gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = null;
        try {
            connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Short-circuiting stops at a null activeNetworkInfo, so the two method calls never
            // run on null.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }
    /**
     * Used when languagebannermode is "qureka". It reveals the game banner container, loads the
     * bannerads image with Glide, and routes taps by check_qurekabannermode.
     */
    public void setupGameBanner(){
        LinearLayout ll_parent = findViewById(R.id.gamebannerads);
        ll_parent.setVisibility((View.VISIBLE));

        game_banner= findViewById(R.id.game_banner);
        gamebanner= findViewById(R.id.gamebanner);

        com.bumptech.glide.Glide.with(this)
                .load(VM_SplashScreen.xnsvideo_data.get(0).bannerads).into(gamebanner);

        // Unlike the dialog's click handler, this one does not check connectivity before opening a
        // URL. Mode values other than the three listed are ignored.
        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("gamezop")) {
                    openGamezopUrl();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("qureka")) {
                    openQurekaUrl();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("three")) {
                    openThreeUrl();
                }
            }
        });
    }

    /**
     * Used when languagenativemode is "qureka". It reveals the big native card, loads its main
     * image and app icon with Glide, and routes taps on the card by check_qurekanativemode.
     */
    public void setupGameNative(){
        LinearLayout ll_parent = findViewById(R.id.game_bignative);
        ll_parent.setVisibility((View.VISIBLE));

        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon =findViewById(R.id.Personalad_app_icon);

        com.bumptech.glide.Glide.with(this)
                .load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);

        com.bumptech.glide.Glide.with(this)
                .load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);
        // The click target is the gamenative layout, not the images, so a tap anywhere on the card
        // counts.
        gamenative = findViewById(R.id.gamenative);

        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezopUrl();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    openQurekaUrl();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    openThreeUrl();
                }
            }
        });
    }

    /**
     * Same Custom Tab launch as openGamezopUrl, using the qureka_url config field.
     */
    @SuppressLint("NewApi")
    public void openQurekaUrl() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle mBundle = new Bundle();
        mBundle.putBinder("android.support.customtabs.extra.SESSION", null);

        intent.putExtras(mBundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle openChat = new IntentBundle(intent, null);
        openChat.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));

        CustomTabsHelper.startActivity(this, openChat.intent, openChat.bundle);
    }
    /**
     * Fills the native slot with a small template. On delivery it hides small_blank, shows
     * template1 and binds the ad with a default style that has no background.
     */
    public void loadSmallNativeAd() {
        AdLoader.Builder builder1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            // OnUnifiedNativeAdLoadedListener implementation.
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                small_blank.setVisibility(View.GONE);
                template1.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();
                template1.setStyles(styles);
                template1.setNativeAd(unifiedNativeAd);

            }
        });
        // Stored in the static VM_MyApplication.adLoader, shared with loadSmallNativeBannerAd, so
        // the later of the two calls replaces the earlier reference.
        VM_MyApplication.adLoader = builder1.build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * The banner-slot twin of loadSmallNativeAd, targeting small_blank_banner and
     * template1_banner.
     */
    public void loadSmallNativeBannerAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            // OnUnifiedNativeAdLoadedListener implementation.
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                small_blank_banner.setVisibility(View.GONE);
                template1_banner.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();
                template1_banner.setStyles(styles);
                template1_banner.setNativeAd(unifiedNativeAd);

            }
        });
        VM_MyApplication.adLoader = builder.build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Same Custom Tab launch as openGamezopUrl, using the three_url config field.
     */
    @SuppressLint("NewApi")
    public void openThreeUrl() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle mBundle = new Bundle();
        mBundle.putBinder("android.support.customtabs.extra.SESSION", null);

        intent.putExtras(mBundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


        IntentBundle openChat = new IntentBundle(intent, null);
        openChat.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));

        CustomTabsHelper.startActivity(this, openChat.intent, openChat.bundle);
    }

    /**
     * Sets up the full-screen layout, the item views and the loading overlay. If online, it reads
     * the three mode strings from the first config record to fill the native slot, fill the banner
     * slot and preload an interstitial. It then wires the five item taps, which are wired whether
     * or not the network was up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is laid out full-screen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_language);

        // Reads an optional boolean extra from the launching intent, falling back to false when
        // the extra is absent.
        if (getIntent().hasExtra("my_boolean_key")) {
            aBoolean = getIntent().getBooleanExtra("my_boolean_key", false);
        } else {
            aBoolean = false;
        }

        template1 =(VM_TemplateView) findViewById(R.id.my_template);
        medium_template =(VM_TemplateView) findViewById(R.id.my_mid_template);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);

        template1_banner =(VM_TemplateView) findViewById(R.id.my_template_banner);
        medium_template_banner =(VM_TemplateView) findViewById(R.id.my_mid_template_banner);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);

        // Progress Dialog
        adprogress = new Dialog(this, R.style.Custom);
        // The overlay has no title and a transparent window background, so only the
        // adsloadingdialog layout shows over the screen.
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        // All ad setup depends on connectivity at creation time. Offline, no ads are prepared and
        // img stays null until showQurekaDialog fills it.
        if (isNetworkAvailable()) {

            // The three promo URLs are captured here so showQurekaDialog can skip building them;
            // offline they are built later on demand.
            img = new String[] {
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };

            //NATIVE AD FUNCTION
            if (VM_SplashScreen.xnsvideo_data.get(0).languagenativemode.equals("oldmediumadmob")) {
                // The "old" native modes load straight into the template with no placeholder. Any
                // value outside the listed ones leaves the native slot untouched.
                loadMediumNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagenativemode.equals("oldsmalladmob")) {
                loadSmallNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagenativemode.equals("newmediumadmob")) {
                // The "new" modes show a blank placeholder first, which the loader callback hides
                // once the ad is bound.
                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagenativemode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagenativemode.equals("qureka")) {
                setupGameNative();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagenativemode.equals("off")) {
                // "off" hides the whole native area as well as both placeholders.
                findViewById(R.id.adlay).setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
            }


            //BANNER AD FUNCTION
            if (VM_SplashScreen.xnsvideo_data.get(0).languagebannermode.equals("admob")) {
                // Exactly one banner-slot strategy runs, picked by languagebannermode;
                // unrecognized values set up nothing.
                setupBannerAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagebannermode.equals("oldmediumadmob")) {
                loadMediumNativeBannerAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagebannermode.equals("oldsmalladmob")) {
                loadSmallNativeBannerAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagebannermode.equals("newmediumadmob")) {
                // As with the native slot, the placeholder is visible until the loader callback
                // swaps it for the template.
                med_blank_banner.setVisibility(View.VISIBLE);
                loadMediumNativeBannerAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagebannermode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                loadSmallNativeBannerAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagebannermode.equals("qureka")) {
                setupGameBanner();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).languagebannermode.equals("off")) {
                // "off" collapses the banner area and its placeholders.
                findViewById(R.id.languagebannerlay).setVisibility(View.GONE);
                med_blank_banner.setVisibility(View.GONE);
                small_blank_banner.setVisibility(View.GONE);
            }

            //INTERSTITIAL AD FUNCTION
            if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("newadmob")) {
                // Only "newadmob" preloads here. "oldadmob" loads per tap, and "qureka" and "off"
                // need no preload.
                setupNewInterstitial();
            }
        }

        // Each of the five items runs the same routine with a different ad_int. Offline, it
        // navigates at once. Online, languageitemclickmode picks old interstitial, preloaded
        // interstitial, promo dialog or direct navigation. An unrecognized mode does nothing.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set first, because the ad callbacks and dialog close button that run later read
                // this shared field rather than the tapped view.
                ad_int = 0;
                // Connectivity is checked at tap time, not reused from onCreate, so a screen
                // created offline still routes through ads once the network returns.
                if (isNetworkAvailable()) {
                 if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("oldadmob")) {
                     // The overlay goes up before the load starts and stays until a callback
                     // clears it, blocking further taps while the request runs.
                     adprogress.show();
                     loadOldInterstitial();
                }
                 else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("newadmob")){
                     // With ADMOB_FETCH_IDS false, setupNewInterstitial never loaded an ad, so the
                     // tap goes straight to Country_Activity.
                     if (AdConfig.ADMOB_FETCH_IDS) {
                         // ad_InterstitialAd_New was created in onCreate only in "newadmob" mode
                         // while online. If connectivity returns later, the field is still null
                         // and the tap goes on without an ad.
                         if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                             ad_InterstitialAd_New.show();
                         } else {
                             final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                             intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                             startActivity(intent);
                         }
                     }
                     else{
                         final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                         intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                         startActivity(intent);
                     }
                 }else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("qureka")){
                    // Navigation in this mode happens only through the dialog's close icon, which
                    // also finishes this activity.
                    showQurekaDialog();
                 }else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("off")){
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
                else {
                     // Offline taps skip every ad path and move on directly.
                     final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                     intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                     startActivity(intent);
                }
            }
        });
        // Same routine as tv1, with ad_int set to 1.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_int = 1;
                if (isNetworkAvailable()) {
                if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("oldadmob")) {
                    adprogress.show();
                    loadOldInterstitial();
                }
                else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("newadmob")){
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                            ad_InterstitialAd_New.show();
                        } else {
                            final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    }
                    else{
                        final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("qureka")) {
                    showQurekaDialog();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("off")) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
                else {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });
        // Same routine as tv1, with ad_int set to 2.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_int=  2;
                if (isNetworkAvailable()) {
                if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("oldadmob")) {
                    adprogress.show();
                    loadOldInterstitial();
                }
                else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("newadmob")){
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                            ad_InterstitialAd_New.show();
                        } else {
                            final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    }
                    else{
                        final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("qureka")) {
                    showQurekaDialog();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("off")) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
                else {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });
        // Same routine as tv1, with ad_int set to 3.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_int=  3;
                if (isNetworkAvailable()) {
                if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("oldadmob")) {
                    adprogress.show();
                    loadOldInterstitial();
                }
                else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("newadmob")){
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                            ad_InterstitialAd_New.show();
                        } else {
                            final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    }
                    else{
                        final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("qureka")) {
                    showQurekaDialog();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("off")) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
                else {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });
        // Same routine as tv1, with ad_int set to 4, the top of the range the ad callbacks
        // navigate for.
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_int=  4;
                if (isNetworkAvailable()) {
                if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("oldadmob")) {
                    adprogress.show();
                    loadOldInterstitial();
                }
                else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("newadmob")){
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                            ad_InterstitialAd_New.show();
                        } else {
                            final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    }
                    else{
                        final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("qureka")) {
                    showQurekaDialog();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).languageitemclickmode.equals("off")) {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
                else {
                    final Intent intent = new Intent(LanguageActivity.this, Country_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });
    }
}
