/*
 * Shows a country-picking screen whose ad slots and tap behaviour are all driven by the first
 * record of VM_SplashScreen.xnsvideo_data, which is read again at every decision rather than
 * cached. onCreate reads one mode string for the native slot and one for the banner slot. For each
 * slot it loads a Google Mobile Ads native or banner ad, fills it with remote images through
 * Glide, or hides it. For the "newadmob" click mode it also preloads an interstitial. countryClick
 * then shows an interstitial, opens a full-screen image dialog, or leaves at once. Each navigating
 * path clears the "customtipsfirst" preference and opens the start or main screen, chosen by
 * splashstartmode, before finishing.
 */
package com.zenrinex.voddwnd.localads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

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
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.Activities.VM_MainActivity;
import com.zenrinex.voddwnd.CustomTabsHelper;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.TemplateStyle;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_Start_Activity;
import com.zenrinex.voddwnd.VM_TemplateView;

import java.util.Random;

public class Country_Activity extends AppCompatActivity {

    ColorDrawable background;
    /**
     * Small (template1) and medium (medium_template) native templates for the native slot, with
     * their _banner twins for the banner slot. Each becomes visible only inside its loader's
     * callback, once an ad has arrived.
     */
    VM_TemplateView template1, template1_banner;
    VM_TemplateView medium_template, medium_template_banner;
    ImageView Personalad_app_icon, adMediaBanner_big;
    LinearLayout gamenative, game_banner;
    ImageView gamebanner;
    /**
     * Created and loaded on demand by showOldInterstitial on each "oldadmob" tap, and shown from
     * its own onAdLoaded callback.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Created by showNewInterstitial in onCreate and shown later from countryClick. It stays null
     * when onCreate ran offline or the click mode is not "newadmob", hence the null check before
     * isLoaded().
     */
    public InterstitialAd ad_InterstitialAd_New;
    private AdView madView;
    private FrameLayout adContainerView;
    /**
     * Non-cancelable, transparent loading dialog. It covers the screen while an on-demand
     * interstitial loads and is dismissed on load, close or failure.
     */
    private Dialog adprogress;
    /**
     * Blank placeholders, made visible in the "new…" modes so the slot is not empty while a native
     * ad loads. The loader callback hides them again.
     */
    ImageView small_blank, med_blank, small_blank_banner, med_blank_banner;
    Random ran;
    /**
     * Holds the three image URLs the interstitial-style dialog picks from at random.
     */
    String[] img;
    /**
     * Private preferences file "myCustomSharedPrefs". The only key written here is
     * "customtipsfirst", set to false on every path that leaves this screen.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen flag before setContentView, so the window is already fullscreen when
        // the layout is first laid out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_country);

        // The editor is created once and reused by every navigation path below.
        sharedPreferences = getSharedPreferences("myCustomSharedPrefs",
                Activity.MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();

        template1 = (VM_TemplateView)findViewById(R.id.my_template);
        medium_template = (VM_TemplateView)findViewById(R.id.my_mid_template);
        template1_banner = (VM_TemplateView)findViewById(R.id.my_template_banner);
        medium_template_banner = (VM_TemplateView)findViewById(R.id.my_mid_template_banner);

        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);

        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);

        // Built once and reused. requestWindowFeature has to come before setContentView, because
        // Android rejects feature requests after content is added.
        adprogress = new Dialog(Country_Activity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        // Without a connection no ad slot is set up at all and img stays null until
        // showQurekaDialog fills it.
        if(isNetworkAvailable()){
            // Record 0 must exist and its mode strings must be non-null. An empty list throws
            // IndexOutOfBoundsException and a null mode throws NullPointerException on equals.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2,VM_SplashScreen.xnsvideo_data.get(0).image3};
            // "old…" modes load the native ad with no placeholder, while "new…" modes first show a
            // blank that the loader callback replaces. "off" hides the whole slot, and any
            // unmatched value leaves the slot as the layout inflated it.
            if (VM_SplashScreen.xnsvideo_data.get(0).countrynativemode.equals("oldmediumadmob")) {
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrynativemode.equals("oldsmalladmob")) {
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrynativemode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrynativemode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrynativemode.equals("qureka")) {
                setupGameNative();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).countrynativemode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
            }

            // The banner slot follows the same scheme with one extra mode: "admob" puts an
            // adaptive banner AdView in the slot instead of a native template.
            if (VM_SplashScreen.xnsvideo_data.get(0).countrybannermode.equals("admob")) {
                loadBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrybannermode.equals("oldmediumadmob")) {
                loadMediumBannerNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrybannermode.equals("oldsmalladmob")) {
                loadSmallBannerNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrybannermode.equals("newmediumadmob")) {
                med_blank_banner.setVisibility(View.VISIBLE);
                loadMediumBannerNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrybannermode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                loadSmallBannerNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).countrybannermode.equals("qureka")) {
                setupGameBanner();
            }else if (VM_SplashScreen.xnsvideo_data.get(0).countrybannermode.equals("off")) {
                findViewById(R.id.countrybannerlay).setVisibility(View.GONE);
                med_blank_banner.setVisibility(View.GONE);
                small_blank_banner.setVisibility(View.GONE);
            }

            // The interstitial is preloaded here so it may already be loaded by the time the user
            // taps a country. The "oldadmob" mode instead loads only when tapped.
            if (VM_SplashScreen.xnsvideo_data.get(0).countryitemclickmode.equals("newadmob")) {
                showNewInterstitial();
            }
        }
    }

    /**
     * Converts the screen's pixel width to density-independent pixels for the adaptive banner. For
     * example, 1080 px at density 3.0 gives 360 dp, and 1080 at 2.75 gives 392.7, which the int
     * cast truncates to 392. The banner is then sized for that width in the current orientation.
     */
    private AdSize getAdaptiveBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads into ad_InterstitialAd_New, which must already exist with its unit ID and listener
     * set. That is why it is only called from showNewInterstitial after those steps.
     */
    private void loadInterstitialWithTestDevice() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_InterstitialAd_New.loadAd(adRequest);


    }

    /**
     * Only creates and starts loading the interstitial; countryClick is what shows it. Loading
     * happens only when both AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are true.
     * Otherwise the object exists but never loads, so countryClick sees isLoaded() false and
     * navigates at once. Any exception here is swallowed and leaves the ad unloaded, which ends
     * the same way.
     */
    public void showNewInterstitial() {

        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {

            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new AdListener() {
                        // Runs after the user dismisses the shown interstitial, so navigation for
                        // the "newadmob" mode happens here rather than in countryClick.
                        // splashstartmode "on" opens VM_Start_Activity, "off" opens
                        // VM_MainActivity, and any other value stays on this screen.
                        @Override
                        public void onAdClosed() {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                sharedEditor.putBoolean("customtipsfirst", false);
                                sharedEditor.commit();
                                sharedEditor.apply();
                                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                    Intent intent = new Intent(Country_Activity.this, VM_Start_Activity.class).putExtra("my_boolean_key", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                    Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                sharedEditor.putBoolean("customtipsfirst", false);
                                sharedEditor.commit();
                                sharedEditor.apply();
                                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                    Intent intent = new Intent(Country_Activity.this, VM_Start_Activity.class).putExtra("my_boolean_key", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                    Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                    });

                    loadInterstitialWithTestDevice();

                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Called by countryClick after it has shown adprogress. Loading starts here, and the listener
     * then either shows the ad once it loads or navigates on failure, so the tap always ends by
     * leaving this screen unless splashstartmode matches neither value.
     */
    public void showOldInterstitial() {

        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest interad = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(interad);

        ad_InterstitialAd.setAdListener(new AdListener()
        {

            @Override
            public void onAdClosed()
            {
                // Dismissing here as well as in onAdLoaded matters because the failure path
                // reaches this method without passing through onAdLoaded. Dismissing a dialog that
                // is not showing does nothing.
                adprogress.dismiss();
                sharedEditor.putBoolean("customtipsfirst",false);
                sharedEditor.commit();
                sharedEditor.apply();
                if(VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")){
                Intent intent = new Intent(Country_Activity.this, VM_Start_Activity.class).putExtra("my_boolean_key",true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")){
                    Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }



            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                // A failed load goes through the close handler, so the user is not stuck on the
                // loading dialog: it is dismissed and navigation proceeds as if the ad had been
                // closed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication()
            {
            }

            @Override
            public void onAdLoaded()
            {
                // The loading dialog is removed before the interstitial is shown, so it is not
                // left behind the ad.
                adprogress.dismiss();

                // The ad is shown only when isLoaded() reports true, otherwise the call just logs.
                if (ad_InterstitialAd.isLoaded())
                {
                    ad_InterstitialAd.show();
                }
                else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdClicked()
            {
            }
        });
    }

    /**
     * Initializes the Mobile Ads SDK, ignoring its completion callback, then adds a new AdView to
     * ad_view_container and requests a banner. The listener that follows handles no events, so a
     * failed load simply leaves the container empty.
     */
    public void loadBannerAd()
    {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        // Step 1: Create an AdView and set the ad unit ID on it.
        madView = new AdView(this);
        madView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
        adContainerView.addView(madView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // The ad size and unit ID must both be set before loadAd, since the library rejects a load
        // without them; this is why the size is set first.
        AdSize adSize = getAdaptiveBannerSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);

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
     * Builds a native-ad loader for the native slot, stored in the static
     * VM_MyApplication.adLoader1 and replaced on each call. When both slots use a medium mode, the
     * banner call below overwrites the reference this one stored. If no ad arrives, the
     * placeholder stays and the template keeps its inflated visibility.
     */
    public void loadMediumNativeAd() {

        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Show the ad.
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);
                        // Medium templates get a style built with the background field, unlike the
                        // small templates, which use default styles.
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background).build();
                        medium_template.setStyles(styles);
                        medium_template.setNativeAd(nativeAd);
                    }
                }).build();

        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same as loadMediumNativeAd but fills the banner slot's placeholder and template. It writes
     * the same static adLoader1 field.
     */
    public void loadMediumBannerNativeAd() {

        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Show the ad.
                        med_blank_banner.setVisibility(View.GONE);
                        medium_template_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background).build();
                        medium_template_banner.setStyles(styles);
                        medium_template_banner.setNativeAd(nativeAd);
                    }
                }).build();

        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a full-screen, non-cancelable dialog with one image picked at random. Tapping the
     * image opens a page chosen by check_qurekaintermode and leaves the dialog open. Tapping
     * timerImage is the only way out: it runs the same navigation as the other paths.
     */
    public void showQurekaDialog() {

        // Clears any loading dialog; if none is showing, dismiss does nothing.
        adprogress.dismiss();

        final Dialog dialog = new Dialog(this,R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout relativeLayout = dialog.findViewById(R.id.game_interad);
        ImageView imageView = dialog.findViewById(R.id.ivFullImage);
        ImageView timerImage = dialog.findViewById(R.id.tvTimer);

        // img is still null if onCreate ran offline; it is filled the same way here.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2,VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        ran = new Random();
        // nextInt(img.length) gives an index from 0 to length minus 1. With the three URLs, a
        // result of 1 picks image2.
        int ID_RANDOM = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[ID_RANDOM]).into(imageView);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at tap time, since the dialog may have been open long
                // enough for the connection to drop. An "off" mode or any unmatched value makes
                // the tap do nothing.
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopCustomTab();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {

                    }

                } else {
                    Toast.makeText(Country_Activity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        timerImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                adprogress.dismiss();
                sharedEditor.putBoolean("customtipsfirst",false);
                sharedEditor.commit();
                sharedEditor.apply();
                if(VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")){
                    Intent intent = new Intent(Country_Activity.this, VM_Start_Activity.class).putExtra("my_boolean_key",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")){
                    Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
            }
        });

        dialog.show();

    }


    /**
     * Builds a Custom Tabs intent by hand from the support-library extra keys. Putting the SESSION
     * extra, even with a null binder, is what marks the VIEW intent as a custom-tab request, and
     * the toolbar takes colorPrimary. openQureka and openThreeGame build the same intent and
     * differ only in the URL field they read.
     */
    @SuppressLint("NewApi")
    public void openGamezopCustomTab(){

        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabIntent.putExtras(extras);
        customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor( this, R.color.colorPrimary));
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intent = new IntentBundle(customTabIntent, null);
        intent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, intent.intent, intent.bundle);

    }

    /**
     * Returns true only when there is an active network that reports both available and connected.
     * No active network (null) or any exception while querying gives false, and the exception is
     * logged.
     */
    public boolean isNetworkAvailable() {
        boolean netConn = false;

        try {
            ConnectivityManager connManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo connNetwork = connManager.getActiveNetworkInfo();
            boolean isAvailable = (connNetwork != null) && connNetwork.isAvailable() && connNetwork.isConnected();

            if (isAvailable) {
                netConn = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        return netConn;

    }

    /**
     * Reveals the image banner, loads the bannerads URL into it through Glide, and on tap opens
     * the page chosen by check_qurekabannermode. Unlike the dialog, this tap does no connectivity
     * check, and an unmatched mode does nothing.
     */
    public void setupGameBanner(){
        LinearLayout linearLayout = findViewById(R.id.gamebannerads);
        linearLayout.setVisibility(View.VISIBLE);

        game_banner = findViewById(R.id.game_banner);
        gamebanner = findViewById(R.id.gamebanner);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).bannerads).into(gamebanner);

        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("gamezop")) {
                    openGamezopCustomTab();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("qureka")) {
                    openQureka();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("three")) {
                    openThreeGame();
                }
            }
        });
    }

    /**
     * Reveals the image-based native card, loading the card image and the icon from their own URLs
     * through Glide. Tapping the card opens the page chosen by check_qurekanativemode, and an
     * unmatched mode does nothing.
     */
    public void setupGameNative(){
        LinearLayout linearLayout = findViewById(R.id.game_bignative);
        linearLayout.setVisibility(View.VISIBLE);

        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);

        gamenative = findViewById(R.id.gamenative);

        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezopCustomTab();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    openQureka();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    openThreeGame();
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public void openQureka(){
        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabIntent.putExtras(extras);
        customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor( this, R.color.colorPrimary));
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intent = new IntentBundle(customTabIntent, null);
        intent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, intent.intent, intent.bundle);
    }

    @SuppressLint("NewApi")
    public void openThreeGame(){
        Intent customTabIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabIntent.putExtras(extras);
        customTabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor( this, R.color.colorPrimary));
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intent = new IntentBundle(customTabIntent, null);
        intent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, intent.intent, intent.bundle);
    }

    /**
     * Small-template counterpart of loadMediumNativeAd. It stores its loader in the static
     * VM_MyApplication.adLoader, which loadSmallBannerNativeAd also overwrites when both slots use
     * a small mode. Styles use builder defaults, with no background.
     */
    public void loadSmallNativeAd() {

        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Show the ad.

                        small_blank.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(nativeAd);
                    }
                }).build();

        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Banner-slot twin of loadSmallNativeAd, hiding small_blank_banner and filling
     * template1_banner when an ad arrives.
     */
    public void loadSmallBannerNativeAd() {

        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Show the ad.

                        small_blank_banner.setVisibility(View.GONE);
                        template1_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1_banner.setStyles(styles);
                        template1_banner.setNativeAd(nativeAd);
                    }
                }).build();

        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Handles a country tap according to countryitemclickmode. "oldadmob" shows the loading dialog
     * and loads an interstitial on demand. "newadmob" shows the preloaded one if ready, or leaves
     * at once. "qureka" opens the image dialog, and "off" leaves at once. An unmatched mode does
     * nothing. Offline, the tap always goes to VM_MainActivity, whatever splashstartmode says.
     */
    public void countryClick(View view){

        if(isNetworkAvailable()){
            if(VM_SplashScreen.xnsvideo_data.get(0).countryitemclickmode.equals("oldadmob")){

                adprogress.show();
                showOldInterstitial();

            }else if(VM_SplashScreen.xnsvideo_data.get(0).countryitemclickmode.equals("newadmob")){
                // This is the same flag that gates the preload in showNewInterstitial. When it is
                // false no interstitial was ever loaded, so the code navigates without trying to
                // show one.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // isLoaded() decides whether the ad is shown or skipped. If it is shown, navigation
                    // happens only later, from the ad listener.
                    if(ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                        ad_InterstitialAd_New.show();
                    }else {
                        sharedEditor.putBoolean("customtipsfirst", false);
                        sharedEditor.commit();
                        sharedEditor.apply();
                        if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                            Intent intent = new Intent(Country_Activity.this, VM_Start_Activity.class).putExtra("my_boolean_key", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                            Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }
                }else {
                    sharedEditor.putBoolean("customtipsfirst", false);
                    sharedEditor.commit();
                    sharedEditor.apply();
                    if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                        Intent intent = new Intent(Country_Activity.this, VM_Start_Activity.class).putExtra("my_boolean_key", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                        Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }

            }else if(VM_SplashScreen.xnsvideo_data.get(0).countryitemclickmode.equals("qureka")){

                showQurekaDialog();

            }else if(VM_SplashScreen.xnsvideo_data.get(0).countryitemclickmode.equals("off")){
                sharedEditor.putBoolean("customtipsfirst",false);
                sharedEditor.commit();
                sharedEditor.apply();
                if(VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")){
                    Intent intent = new Intent(Country_Activity.this, VM_Start_Activity.class).putExtra("my_boolean_key",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")){
                    Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
            }

        }else {
            // Without a connection, go straight to the main screen.
            sharedEditor.putBoolean("customtipsfirst",false);
            sharedEditor.commit();
            sharedEditor.apply();
            Intent intent = new Intent(Country_Activity.this, VM_MainActivity.class).putExtra("my_boolean_key",true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity. System.exit(0) then ends the process, so Back exits the app rather than
        // returning to an earlier screen.
        finishAffinity();
        System.exit(0);
    }
}
