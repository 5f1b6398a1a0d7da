/*
 * Hosts a tabbed screen whose pages come from TabPagerAdapter, surrounded by native, image-card
 * and interstitial ads chosen by remote settings in the first entry of
 * VM_SplashScreen.xnsvideo_data. onCreate applies night mode, picks a native ad layout from
 * whastappnativeadmode, and on API 23+ either posts creation of the pager adapter when storage
 * write permission is held or asks for it, after which onRequestPermissionsResult builds the
 * adapter or finishes. Back presses route through wpmainbackpressmode to an interstitial, the
 * qureka dialog or straight to VM_MainActivity. The overridden startActivity sets a static flag
 * that onResume reads to reapply night mode, and onDestroy persists the recent image and video
 * lists held in AppConstants.
 */
package com.zenrinex.voddwnd.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrinex.voddwnd.CustomTabsHelper;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.InterstitialTimer;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.HackyViewPager;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.Utils.SavedListPrefs;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_TemplateView;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.TemplateStyle;
import com.zenrinex.voddwnd.adapter.TabPagerAdapter;

import java.util.Random;

public class VM_WpMainActivity extends AppCompatActivity {

    /**
     * Static, so code reaching the pager through the class sees the one set by whichever instance
     * last ran setupViewPager.
     */
    public static HackyViewPager viewPager;
    /**
     * Static flag set by the one-argument startActivity override and cleared at the end of every
     * onResume, so it is true only on the first resume after this screen launched another activity
     * that way.
     */
    private static boolean RESUME_FROM_ACTIVITY = false;
    PagerAdapter adapter;
    Activity activity = this;
    private Handler mHandler;
    TabLayout tabLayout;
    /**
     * Created anew on each "oldadmob" back press by loadAndShowInterstitial, so no ad is kept
     * between presses.
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Non-cancelable, transparent loading dialog built once in onCreate. It is shown while the
     * "oldadmob" interstitial loads and dismissed by each of that ad's load, fail and close
     * outcomes and by the qureka dialog.
     */
    private Dialog adprogress;
    LinearLayout gamenative;
    public TextView txtToolbarTitle;
    private Toolbar toolbar;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Exists only when onCreate ran online with mode "newadmob"; otherwise it stays null, which
     * onBackPressed checks before calling isLoaded.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Placeholder images made visible for the "new" native modes and hidden again by the matching
     * load callback once an ad arrives.
     */
    ImageView med_blank, small_blank;
    VM_TemplateView medium_template, template1;
    ColorDrawable background_exit;
    ImageView Personalad_app_icon, adMediaBanner_big;
    /**
     * The three image URLs from remote settings that the qureka dialog picks from; filled in
     * onCreate when online, or lazily by showQurekaInterstitial.
     */
    String[] img;
    Random ran;
    SavedItemDatabase dbhelper;

    @Override
    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chosen before setContentView so the layout is inflated under the stored day or night
        // mode.
        if (VM_MyApplication.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setContentView(R.layout.hd_activity_main);
        InterstitialTimer.canShowGameAd = true;
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template = findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);
        // The dialog's window, background and content are set up once here, so later show and
        // dismiss calls reuse the same instance.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        // Remote settings are read from VM_SplashScreen.xnsvideo_data.get(0) only when online
        // here, so that list must hold at least one entry. The img array is filled here only on
        // this path; otherwise the qureka dialog fills it.
        if (isNetworkAvailable()) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3};


            // Modes "oldmediumadmob" and "oldsmalladmob" load an ad with no placeholder, the "new"
            // modes show a placeholder first that the load callback hides, "qureka" shows the
            // image card, and "off" hides the ad area. Any other value leaves the layout as
            // inflated. A null mode string would throw here, since equals is called on the field.
            if (VM_SplashScreen.xnsvideo_data.get(0).whastappnativeadmode.equals("oldmediumadmob")) {
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).whastappnativeadmode.equals("oldsmalladmob")) {
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).whastappnativeadmode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).whastappnativeadmode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).whastappnativeadmode.equals("qureka")) {
                setupBigNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).whastappnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }


            // Only "newadmob" preloads on creation; "oldadmob" loads its ad when back is pressed,
            // and the other modes need nothing here.
            if (VM_SplashScreen.xnsvideo_data.get(0).wpmainbackpressmode.equals("newadmob")) {
                prepareNewInterstitial();
            }

        }

        // The analytics instance must exist before logShareImageEvent, which logs through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        logShareImageEvent();
        // Created before the permission check because loadPagerAdapter posts through this handler.
        mHandler = new Handler();
        dbhelper = new SavedItemDatabase(activity);

        setupToolbar();

        setupViewPager();

        // The check runs only on API 23 and above; on older versions neither branch runs, so the
        // adapter is not set from onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermission()) {
                loadPagerAdapter();
            } else {
                requestStoragePermission();
            }
        }


    }

    /**
     * Links pager and tabs both ways: swiping a page moves the tab indicator through
     * TabLayoutOnPageChangeListener, and tapping a tab moves the pager. No adapter is attached
     * here; loadPagerAdapter does that later.
     */
    private void setupViewPager() {
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Installs the toolbar as the action bar and sets its title view, which stays public so other
     * code can change the text.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        txtToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        txtToolbarTitle.setText(getResources().getString(R.string.wp));
    }


    /**
     * Logs an event named share_image every time this screen is created, carrying the device's
     * ANDROID_ID as item id and Build.MODEL as item name.
     */
    private void logShareImageEvent() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, Build.MODEL);
        mFirebaseAnalytics.logEvent("share_image", bundle);
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and the result decides whether the pages load or a
     * request is made.
     */
    private boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Adapter creation is posted to the handler, so it runs after the current callback (onCreate
     * or the permission result) returns. The adapter is sized by however many tabs the TabLayout
     * holds when the runnable runs. invalidateOptionsMenu runs right away, before the posted work.
     */
    private void loadPagerAdapter() {

        mHandler.post(new Runnable() {

            @Override
            public void run() {

                adapter = new TabPagerAdapter(activity, getSupportFragmentManager(),
                        tabLayout.getTabCount());

                viewPager.setAdapter(adapter);
                // A limit of 1 keeps one page on each side of the current one alive.
                viewPager.setOffscreenPageLimit(1);

            }
        });

        invalidateOptionsMenu();
    }

    /**
     * Called once after the listener is set and again after each close, so a fresh ad can be ready
     * for the next back press.
     */
    private void loadNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }


    /**
     * Request code 1 is the value onRequestPermissionsResult matches on.
     */
    private void requestStoragePermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    /**
     * The ad object is always created, but unit id, listener and load are set only when both
     * AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are true. Otherwise the ad never loads
     * and back presses fall through to plain navigation. Any exception during setup is swallowed,
     * leaving whatever state was reached.
     */
    public void prepareNewInterstitial() {
        ad_backInterstitialAd_new = new InterstitialAd(VM_WpMainActivity.this);

        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent i;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                            } else {
                                i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                            }
                            startActivity(i);
                            loadNewInterstitialAd();
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadNewInterstitialAd();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each of the three outcomes ends the loading dialog: a loaded ad is shown, and both a failed
     * load and a closed ad open VM_MainActivity, so back always leads there once an outcome fires.
     */
    @SuppressLint("MissingPermission")
    public void loadAndShowInterstitial() {

        ad_backInterstitialAd = new InterstitialAd(VM_WpMainActivity.this);

        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(adRequest);
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                Intent i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                startActivity(i);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adprogress.dismiss();
                Intent i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                startActivity(i);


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

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Guards show() so it runs only on an ad that reports itself loaded; otherwise
                // only a debug line is logged and the user stays on this screen.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    /**
     * The loader is kept in the static VM_MyApplication.adLoader1. On success the placeholder is
     * hidden and the medium template is styled with background_exit and given the ad. No failure
     * listener is set, so a placeholder shown by a "new" mode stays visible when no ad arrives.
     */
    @SuppressLint("MissingPermission")
    public void loadMediumNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(activity, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);

                        TemplateStyle styles = new TemplateStyle.Builder()
                                .withBackground(background_exit).build();

                        medium_template.setStyles(styles);
                        medium_template.setNativeAd(unifiedNativeAd);


                    }
                })
                .build();
        VM_MyApplication.adLoader1 = adLoader;

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a full-screen, non-cancelable dialog with a random remote image. Tapping the image
     * opens a page chosen by check_qurekaintermode, and tapping tvTimer is the way in this code to
     * close it and move on to VM_MainActivity.
     */
    public void showQurekaInterstitial() {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout gameInterad = dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = dialog.findViewById(R.id.tvTimer);

        // One of the three configured images is picked at random for each showing. img is filled
        // here when onCreate ran offline.
        ran = new Random();
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // With three URLs, nextInt(3) returns 0, 1 or 2, so each image has an equal chance on each
        // showing.
        int imageIndex = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[imageIndex]).into(ivFullImage);


        gameInterad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps only show a toast. Online, values other than "gamezop", "qureka"
                // and "three" make the tap do nothing.
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreePage();
                    } else if (!VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(VM_WpMainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                Intent i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                startActivity(i);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds a VIEW intent carrying the Custom Tabs session extra (present even though null, which
     * marks it as a Custom Tabs request), a toolbar color and the instant-apps flag, then opens
     * gamezop_url through CustomTabsHelper. openQurekaPage and openThreePage differ only in the
     * URL field read.
     */
    @SuppressLint("NewApi")
    public void openGamezopPage() {

        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        // Set color
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle intentBundle = new IntentBundle(intent, null);


        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    /**
     * Reports true only when an active network exists and is both available and connected. Any
     * exception while querying is logged and the result stays false.
     */
    public boolean isNetworkAvailable() {
        boolean isConnected = false;
        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isConnected;
    }

    /**
     * Reveals the image-card container and loads its banner and icon from the nativecardads and
     * appiconads URLs. Unlike the qureka dialog, a tap here does not check connectivity before
     * routing by check_qurekanativemode, and values other than the three names do nothing.
     */
    public void setupBigNativeAd() {
        ((LinearLayout) findViewById(R.id.game_bignative)).setVisibility(View.VISIBLE);


        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads)
                .into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);


        gamenative = findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    openQurekaPage();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    openThreePage();
                }

            }
        });


    }

    @SuppressLint("NewApi")
    public void openQurekaPage() {

        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        // Set color
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle intentBundle = new IntentBundle(intent, null);


        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    @SuppressLint("MissingPermission")
    public void loadSmallNativeAd() {
        // The loader is stored in the static VM_MyApplication.adLoader. On success the small
        // placeholder is hidden and template1 shows the ad with default styling; as with the
        // medium ad, there is no failure handling.
        AdLoader adLoader = new AdLoader.Builder(activity, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        small_blank.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);

                        TemplateStyle styles = new TemplateStyle.Builder().build();

                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);


                    }
                })
                .build();
        VM_MyApplication.adLoader = adLoader;

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("NewApi")
    public void openThreePage() {

        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        // Set color
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle intentBundle = new IntentBundle(intent, null);


        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    /**
     * Each launch through this one-argument overload marks that the next onResume comes back from
     * another activity.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        RESUME_FROM_ACTIVITY = true;
    }

    /**
     * super is never called, so back never finishes this screen by itself; it shows an ad or opens
     * VM_MainActivity. Offline it always navigates directly. Online, a mode other than the four
     * handled values makes back do nothing.
     */
    @Override
    public void onBackPressed() {
        Intent i;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).wpmainbackpressmode.equals("oldadmob")) {

                adprogress.show();
                loadAndShowInterstitial();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).wpmainbackpressmode.equals("newadmob")) {
                // If AdConfig.ADMOB_FETCH_IDS is false, no ad was loaded in
                // prepareNewInterstitial, so back navigates directly; so it does when the screen
                // was created offline and the ad was never made.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // Null when onCreate ran offline or in another mode; an unloaded ad also falls
                    // through to plain navigation instead of waiting.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                        startActivity(i);
                    }
                } else {
                    i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                    startActivity(i);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).wpmainbackpressmode.equals("qureka")) {
                showQurekaInterstitial();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).wpmainbackpressmode.equals("off")) {
                i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
                startActivity(i);
            }
        } else {
            i = new Intent(VM_WpMainActivity.this, VM_MainActivity.class);
            startActivity(i);
        }
    }

    /**
     * Each recent list is written twice, once through the plain saver and once through the Safe
     * variant, after the activity is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedListPrefs.saveImageList(activity,
                AppConstants.mRecentImageList);
        SavedListPrefs.saveVideoList(activity,
                AppConstants.mRecentVideoList);
        SavedListPrefs.saveVideoListSafe(activity,
                AppConstants.mRecentVideoList);
        SavedListPrefs.saveImageListSafe(activity,
                AppConstants.mRecentImageList);
    }

    /**
     * Stops the InterstitialTimer before pausing; onResume starts it again, so it runs only while
     * this screen is in front.
     */
    @Override
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }

    /**
     * Only request code 1 is handled. An empty result array, as when the request is cancelled,
     * counts as denial, so the screen shows a toast and finishes without loading pages.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getResources().getString(R.string.Permission_Accepted),
                            Toast.LENGTH_LONG).show();
                    loadPagerAdapter();

                } else {
                    Toast.makeText(this, getResources().getString(R.string.Permission_Denied),
                            Toast.LENGTH_LONG).show();
                    finish();
                }
                return;
            }
        }
    }

    /**
     * The timer restarts on every resume. Night mode is reapplied only on the first resume after
     * this screen launched another activity, so a change made there takes effect here: a trip to
     * VM_MainActivity sets the flag, this resume reapplies the mode, and a later resume from the
     * home screen skips it because the flag was cleared.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();

        if (RESUME_FROM_ACTIVITY) {
            boolean nightModeEnabled = VM_MyApplication.getInstance().isNightModeEnabled();
            if (nightModeEnabled) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }

        RESUME_FROM_ACTIVITY = false;
    }


}
