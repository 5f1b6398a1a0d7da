/*
 * Runs the how-to screen, whose ad slots are each picked by a string mode read from the first
 * entry of VM_SplashScreen.xnsvideo_data. onCreate sets ads up only when a network is available: a
 * native slot, a banner slot, an optional preloaded back interstitial and an optional interstitial
 * shown after a short overlay. onBackPressed picks its path by another mode, and most paths end by
 * starting VM_MainActivity, either at once, after an interstitial closes, or from a full-screen
 * image dialog. The link-out methods open configured URLs in a Custom Tab, and onResume and
 * onPause start and stop the shared InterstitialTimer in pairs.
 */
package com.zenrinex.voddwnd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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
import com.zenrinex.voddwnd.Activities.VM_MainActivity;
import com.squareup.picasso.Picasso;

import java.util.Random;

/**
 * Ad views and loaders are held in fields so that listeners created in onCreate can reach them
 * later; all of them stay null when the screen is created offline.
 */
public class VM_HowToUseActivity extends AppCompatActivity {
    /**
     * Overlay made visible when the showing interstitial loads and hidden 2000 ms later, just
     * before that ad is shown.
     */
    RelativeLayout admob_showing;
    /**
     * Transparent, non-cancelable loading dialog; it is shown while the old-mode back ad loads and
     * dismissed on load, on close and when the image dialog opens.
     */
    private Dialog adprogress;
    /**
     * Built anew on each old-mode back press by loadAndShowBackInterstitial.
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Preloaded in onCreate for the "newadmob" back mode and shown by onBackPressed if it has
     * loaded.
     */
    private InterstitialAd ad_backInterstitialAd_new;

    private InterstitialAd showing_mInterstitialAd;

    /**
     * Three image URLs from the config; showQurekaInterstitialDialog picks one of them at random.
     */
    String[] img;
    ColorDrawable background_exit, background_banner;
    /**
     * Medium and small native templates for the upper slot; each stays hidden until its loader
     * delivers an ad.
     */
    VM_TemplateView medium_template, template1;

    VM_TemplateView medium_template_banner, template1_banner;

    /**
     * Placeholder views that the "new" modes show while a native ad loads; the load callbacks hide
     * them again.
     */
    ImageView med_blank, small_blank, med_blank_banner, small_blank_banner;

    ScrollView scrollView;


    // for gamezop
    LinearLayout game_banner;
    /**
     * Views for the image banner and image native card that replace ads in the link-out modes.
     */
    ImageView gamebanner, adMediaBanner_big, Personalad_app_icon;
    LinearLayout gamenative;
    Random ran;

    // for admob banner ads
    private FrameLayout adContainerView;
    /**
     * Adaptive banner created in setupBannerAd and added to adContainerView.
     */
    private AdView madView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_how_to_use);

        // Set before onResume starts the timer, so the timer sees the flag on its first run.
        InterstitialTimer.canShowGameAd = true;
        admob_showing = findViewById(R.id.admob_showing);
        // The dialog is only built here; adprogress.show is called later, from onBackPressed.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template = findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);

        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);


        scrollView = findViewById(R.id.scrollView);
        // Keeps the how-to text scrolled to its top when the screen opens.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // Offline, nothing is loaded and the layout stays as inflated; onBackPressed then goes
        // straight to the main screen.
        if (isNetworkAvailable()){

            // img is filled here when the network is up; showQurekaInterstitialDialog indexes it,
            // and fills it the same way after an offline start.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };

            // Upper native slot: the "old" modes load without a placeholder, and the "new" modes
            // show the blank view until the ad arrives. A value that matches no branch leaves the
            // slot as the layout defines it.
            if (VM_SplashScreen.xnsvideo_data.get(0).howusenativevdoadmode.equals("oldmediumadmob")){
                loadMediumNativeAd();

            }else if (VM_SplashScreen.xnsvideo_data.get(0).howusenativevdoadmode.equals("oldsmalladmob")){
                loadSmallNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).howusenativevdoadmode.equals("newmediumadmob")){
                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).howusenativevdoadmode.equals("newsmalladmob")){
                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).howusenativevdoadmode.equals("qureka")){
                setupGameNativeAd();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).howusenativevdoadmode.equals("off")){
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }


            // Banner slot: the same mode names as above, plus "admob" for a plain adaptive banner;
            // the native variants fill the second pair of templates.
            if (VM_SplashScreen.xnsvideo_data.get(0).howtousebanneradmode.equals("admob")){
                setupBannerAd();

            }else if (VM_SplashScreen.xnsvideo_data.get(0).howtousebanneradmode.equals("oldmediumadmob")){
                loadMediumNativeBannerAd();

            }else if (VM_SplashScreen.xnsvideo_data.get(0).howtousebanneradmode.equals("oldsmalladmob")){
                loadSmallNativeBannerAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).howtousebanneradmode.equals("newmediumadmob")){
                med_blank_banner.setVisibility(View.VISIBLE);
                loadMediumNativeBannerAd();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).howtousebanneradmode.equals("newsmalladmob")){
                small_blank_banner.setVisibility(View.VISIBLE);
                loadSmallNativeBannerAd();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).howtousebanneradmode.equals("qureka")){
                setupGameBanner();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).howtousebanneradmode.equals("off")){
                findViewById(R.id.howusebanner).setVisibility(View.GONE);
                med_blank_banner.setVisibility(View.GONE);
                small_blank_banner.setVisibility(View.GONE);
            }

            // Only "newadmob" preloads here; onBackPressed calls isLoaded on this ad when it was
            // set up, and goes on directly when it was not (screen created offline).
            if (VM_SplashScreen.xnsvideo_data.get(0).howusevdobackmode.equals("newadmob")){
                setupNewBackInterstitial();
            }
            // "newadmob" loads an interstitial that shows itself about 2 seconds after it loads,
            // with no user action needed.
            if (VM_SplashScreen.xnsvideo_data.get(0).howuseshowingmode.equals("newadmob")){
                setupShowingInterstitial();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).howuseshowingmode.equals("off")){
                // no showing ad
            }

        }

    }

    // method for back press interstitial ad
    public void setupNewBackInterstitial() {
        // The ad object is created even when AdMob is inactive or ids are not fetched; onCreate
        // calls this only online, so onBackPressed checks it for null.
        ad_backInterstitialAd_new = new InterstitialAd(this);

        // When AdMob is inactive, the object has no unit id and is never loaded, so isLoaded stays
        // false and back press goes straight on.
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        // Runs after the user dismisses the shown back ad, so closing the ad still
                        // leads on to the main screen.
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                intent = new Intent(VM_HowToUseActivity.this, VM_MainActivity.class);
                            } else {
                                intent = new Intent(VM_HowToUseActivity.this, VM_MainActivity.class);
                            }
                            startActivity(intent);
                        }
                    });
                    // The listener is attached before loading starts, so an early onAdLoaded or
                    // onAdClosed is not missed.
                    loadNewInterstitialRequest();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads into ad_backInterstitialAd_new, so setupNewBackInterstitial must create that object
     * before calling this.
     */
    private void loadNewInterstitialRequest() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        // Load the ad
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Creates and loads a new ad on every call; the caller has already shown adprogress, which
     * every listener path dismisses, directly or through onAdClosed.
     */
    public void loadAndShowBackInterstitial() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(adRequest);
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The progress dialog is dismissed before show so it does not sit over the ad.
                adprogress.dismiss();
                // Guards show; when the ad is not ready, the call only logs and the user stays on
                // the screen.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Repeats the dismiss because this method is also reached from onAdFailedToLoad,
                // where the dialog is still up.
                adprogress.dismiss();
                Intent intent;
                intent = new Intent(VM_HowToUseActivity.this, VM_MainActivity.class);

                startActivity(intent);
            }

            // A failed load goes on as if the ad had closed.
            @Override
            public void onAdFailedToLoad(final int error) {
                // Called when ad fails to load.
                onAdClosed();
            }
        });
    }

    // method for banner ad on top of activity
    public void setupBannerAd() {
        // Starts the Mobile Ads SDK; the completion callback is empty, so loading below does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner is added to this container in code, not declared in the layout.
        adContainerView = findViewById(R.id.ad_view_container);

        madView = new AdView(this);
        madView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
        adContainerView.addView(madView);

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // The size must be set before loadAd, because an AdView cannot load without one.
        AdSize adSize = getAdaptiveBannerSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);
        madView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(final int loadAdError) {
            }

            @Override
            public void onAdLeftApplication() {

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
     * Converts the screen width from pixels to dp, truncating, and asks for an anchored adaptive
     * banner of that width. Example: 1080 px at density 2.75 gives 392.7, so 392 dp.
     */
    private AdSize getAdaptiveBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size for the screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * The loader is kept in the static VM_MyApplication.adLoader1, which loadMediumNativeBannerAd
     * also writes, so the field holds whichever of the two loaders was built last.
     */
    public void loadMediumNativeAd(){
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Swaps the placeholder for the filled template only once the ad exists,
                        // so the slot never shows an empty template.
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                        medium_template.setStyles(styles);
                        medium_template.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Same flow as loadMediumNativeAd, but it fills the banner-slot template and its placeholder.
     */
    public void loadMediumNativeBannerAd(){
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        med_blank_banner.setVisibility(View.GONE);
                        medium_template_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_banner).build();
                        medium_template_banner.setStyles(styles);
                        medium_template_banner.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());

    }

    /**
     * The ad object is always created, but it loads only when AdMob is active; with no load, the
     * listener never fires and nothing is shown.
     */
    public void setupShowingInterstitial() {
        showing_mInterstitialAd = new InterstitialAd(this);

        if (AdConfig.isActive_adMob) {

            showing_mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
            AdRequest adRequest = new AdRequest.Builder().build();
            showing_mInterstitialAd.loadAd(adRequest);
            showing_mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The overlay warns the user first; the Handler is bound to the looper of the
                    // thread that runs onAdLoaded, and the delay is 2000 ms.
                    admob_showing.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new HideAdRunnable(), 2000);
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(final int error) {
                    // Called when ad fails to load.
                }

                // Local runnable that hides the overlay and shows the ad together, so the overlay
                // never stays over the interstitial.
                class HideAdRunnable implements Runnable {

                    @Override
                    public void run() {
                        admob_showing.setVisibility(View.GONE);
                        showing_mInterstitialAd.show();
                    }
                }

            });


        }

    }

    // for gamezop dialog
    public void showQurekaInterstitialDialog() {
        // Closes the loading dialog so it does not stack under the full-screen image dialog.
        adprogress.dismiss();
        // Full-screen and non-cancelable, so the dialog ignores back and outside touches; only the
        // tvTimer click closes it.
        final Dialog dialog2 = new Dialog(this,R.style.MyTheme_dialog);
        dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.grand_qureka_interstitial);


        final RelativeLayout game_interad = dialog2.findViewById(R.id.game_interad);
        ImageView ivFullImage = dialog2.findViewById(R.id.ivFullImage);
        ImageView tvTimer = dialog2.findViewById(R.id.tvTimer);
        ran = new Random();
        // img is null when the screen was created offline, because onCreate fills it only online.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
        }
        // nextInt(3) returns 0, 1 or 2; for example, 1 loads image2 into ivFullImage.
        int index = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[index]).into(ivFullImage);
        game_interad.setOnClickListener
                (
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checks the network again at click time; offline, a toast is
                                // shown and the dialog stays open. The "off" mode and unknown
                                // modes do nothing.
                                if (isNetworkAvailable()){
                                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                                        openGamezopUrl();
                                    }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")){
                                        openQurekaUrl();
                                    }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")){
                                        openThreeUrl();
                                    }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")){
                                    }

                                }else {
                                    Toast.makeText(VM_HowToUseActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                );

        // Closing dismisses dialog2 and opens the main screen.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
                adprogress.dismiss();
                Intent intent;
                intent = new Intent(VM_HowToUseActivity.this, VM_MainActivity.class);
                startActivity(intent);

            }
        });


        dialog2.show();

    }

    // method for open gamezop url on chrome tabs
    @SuppressLint("NewApi")
    public void openGamezopUrl() {
        // Builds a VIEW intent that asks for a Custom Tab: the Custom Tabs protocol reads the
        // presence of the SESSION extra, even with a null binder, as such a request.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // Toolbar color for the tab, read from the app's primary color resource.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // The bundle is null, so CustomTabsHelper gets no start options, only the intent with its
        // target URL.
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this,intentBundle.intent, intentBundle.bundle);
    }
    /**
     * Returns true only when an active network exists and reports both available and connected; a
     * null network or any exception gives false, and the exception is logged.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Shows the image banner and makes it clickable; unlike the dialog, the click does not check
     * the network first, and an unknown mode does nothing.
     */
    public void setupGameBanner(){
        LinearLayout linearLayout =  findViewById(R.id.gamebannerads);
        linearLayout.setVisibility(View.VISIBLE);
        game_banner = findViewById(R.id.game_banner);
        gamebanner = findViewById(R.id.gamebanner);
        // The image URL comes from the config entry and Glide loads it.
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).bannerads).into(gamebanner);
        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("gamezop")){
                    openGamezopUrl();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("qureka")){
                    openQurekaUrl();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("three")){
                    openThreeUrl();
                }
            }
        });
    }
    /**
     * Fills the large image and the icon of the native card from config URLs; a click opens the
     * link chosen by check_qurekanativemode.
     */
    public void setupGameNativeAd(){
        LinearLayout linearLayout = findViewById(R.id.game_bignative);
        linearLayout.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezopUrl();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")){
                    openQurekaUrl();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")){
                    openThreeUrl();
                }
            }
        });

    }
    /**
     * Same Custom Tab intent as openGamezopUrl, but it opens qureka_url.
     */
    @SuppressLint("NewApi")
    public void openQurekaUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this,intentBundle.intent, intentBundle.bundle);
    }
    /**
     * Stores its loader in the static VM_MyApplication.adLoader, the field that
     * loadSmallNativeBannerAd also overwrites; the style is left at defaults, with no background.
     */
    public void loadSmallNativeAd(){
        VM_MyApplication.adLoader = new AdLoader.Builder(this,  AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        small_blank.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Same flow as loadSmallNativeAd, but it fills template1_banner and hides small_blank_banner.
     */
    public void loadSmallNativeBannerAd(){
        VM_MyApplication.adLoader = new AdLoader.Builder(this,  AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        small_blank_banner.setVisibility(View.GONE);
                        template1_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1_banner.setStyles(styles);
                        template1_banner.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Same Custom Tab intent as openGamezopUrl, but it opens three_url.
     */
    @SuppressLint("NewApi")
    public void openThreeUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this,intentBundle.intent, intentBundle.bundle);
    }

    /**
     * super.onBackPressed is never called, so this activity is not finished; each handled path
     * starts VM_MainActivity instead. An unknown back mode makes back press do nothing.
     */
    @Override
    public void onBackPressed(){
        if (isNetworkAvailable()){
            if (VM_SplashScreen.xnsvideo_data.get(0).howusevdobackmode.equals("oldadmob")){
                // The dialog is shown first, and loadAndShowBackInterstitial's listener dismisses
                // it.
                adprogress.show();
                loadAndShowBackInterstitial();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).howusevdobackmode.equals("newadmob")) {
                // Without fetched ids, the ad was never loaded in onCreate, so the main screen
                // opens at once.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // The null check covers a screen created offline, where onCreate never made
                    // this ad; when the ad has not loaded yet, back press does not wait for it.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    }else {
                        Intent intent;
                        intent = new Intent(VM_HowToUseActivity.this, VM_MainActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent;
                    intent = new Intent(VM_HowToUseActivity.this, VM_MainActivity.class);
                    startActivity(intent);
                }
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).howusevdobackmode.equals("qureka")){
                // The image dialog is the only way on from here: its tvTimer click starts the main
                // screen.
                showQurekaInterstitialDialog();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).howusevdobackmode.equals("off")){
                Intent intent;
                intent = new Intent(VM_HowToUseActivity.this,VM_MainActivity.class);
                startActivity(intent);
            }
        }
        else {
            Intent intent;
            intent = new Intent(VM_HowToUseActivity.this,VM_MainActivity.class);
            startActivity(intent);
        }

    }
    @Override
    protected void onResume() {
        // Starts the shared timer each time the screen becomes visible; onPause stops it, so only
        // the resumed screen drives it.
        InterstitialTimer.start(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }
}
