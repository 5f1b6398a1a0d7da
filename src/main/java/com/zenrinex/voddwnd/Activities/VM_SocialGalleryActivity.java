/*
 * Shows the user's downloaded-file history as a tabbed pager with one fragment per source, and
 * places ads around and after it. onCreate builds a loading dialog and, only when the network is
 * up, reads the first entry of VM_SplashScreen.xnsvideo_data to pick a native ad layout and
 * whether to preload a back interstitial. It then applies the saved language and builds the tabs.
 * Leaving the screen goes through onBackPressed, which uses galleryvdobackmode to choose between a
 * fresh interstitial, the preloaded one, a custom full-screen image dialog, or going straight to
 * VM_MainActivity. onResume and onPause start and stop InterstitialTimer, so it runs only while
 * this screen is in front.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.tabs.TabLayout;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.CustomTabsHelper;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.InterstitialTimer;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.TemplateStyle;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.Utils.LanguagePrefs;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_TemplateView;
import com.zenrinex.voddwnd.history.ChingariFragment;
import com.zenrinex.voddwnd.history.DailymotionFragment;
import com.zenrinex.voddwnd.history.FacebookFragment;
import com.zenrinex.voddwnd.history.InstagramFragment;
import com.zenrinex.voddwnd.history.JoshFragment;
import com.zenrinex.voddwnd.history.LikeeFilesFragment;
import com.zenrinex.voddwnd.history.MojFragment;
import com.zenrinex.voddwnd.history.RoposoFragment;
import com.zenrinex.voddwnd.history.ShareChatFragment;
import com.zenrinex.voddwnd.history.SnackFragment;
import com.zenrinex.voddwnd.history.TakaTakFragment;
import com.zenrinex.voddwnd.history.TikTokFilesFragment;
import com.zenrinex.voddwnd.history.TwitterFragment;
import com.zenrinex.voddwnd.history.VimeoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class VM_SocialGalleryActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate only after the ad setup, and read by setupViewPager and setupTabs,
     * so those two must run after that assignment.
     */
    VM_SocialGalleryActivity activity;
    /**
     * Three image URLs for the custom dialog; stays null until onCreate fills it while online, or
     * showInterstitialDialog fills it on first use.
     */
    String[] img;
    TabLayout tabs;
    ViewPager viewpager;
    /**
     * Placeholders made visible in the "new" native modes before loading and hidden again by the
     * load callbacks once an ad arrives.
     */
    ImageView imBack,small_blank,med_blank;;
    LanguagePrefs appLangSessionManager;
    /**
     * Created only by setupNewInterstitialAd, which onCreate calls only online and in "newadmob"
     * mode; otherwise it stays null, and onBackPressed checks for that.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Non-cancelable loading dialog shared by the "oldadmob" back path and the custom dialog;
     * built in onCreate, so nothing may show or dismiss it earlier.
     */
    private Dialog adprogress;
    /**
     * Replaced by a new instance on every "oldadmob" back press, so each press makes a separate
     * load request.
     */
    private InterstitialAd ad_backInterstitialAd;
    Random ran;
    LinearLayout gamenative;

    ImageView Personalad_app_icon,adMediaBanner_big;

    VM_TemplateView template1,medium_template;

    /**
     * Used as the background of the medium native template's style in loadMediumNativeAd.
     */
    ColorDrawable background_exit;

    /**
     * Keeps fragments and titles in two parallel lists that addFragment appends to together, so
     * index i in each list describes the same page and page order is insertion order.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance for a position; a position at or past getCount()
            // throws IndexOutOfBoundsException.
            return this.mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }

    /**
     * Starts the load for the preloaded back interstitial; setupNewInterstitialAd sets the unit ID
     * and listener before calling this, and that order matters because loadAd needs the unit ID.
     */
    private void loadNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_backInterstitialAd_new.loadAd(adRequest);
    }
    private void setupViewPager(ViewPager viewPager) {
        // Behavior value 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible tab's fragment reaches the resumed state.
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), 1);
        // The order of these fourteen calls fixes the tab order and the page index of each history
        // fragment.
        adapter.addFragment(new InstagramFragment(), "Instagram");
        adapter.addFragment(new SnackFragment(), "Snack");
        adapter.addFragment(new FacebookFragment(), "Facebook");
        adapter.addFragment(new TwitterFragment(), "Twitter");
        adapter.addFragment(new TikTokFilesFragment(), "Tiktok");
        adapter.addFragment(new LikeeFilesFragment(), "Likee");
        adapter.addFragment(new VimeoFragment(), "Vimeo");
        adapter.addFragment(new DailymotionFragment(), "Dailymotion");
        adapter.addFragment(new JoshFragment(), "Josh");
        adapter.addFragment(new MojFragment(), "Moj");
        adapter.addFragment(new TakaTakFragment(), "TakaTak");
        adapter.addFragment(new ChingariFragment(), "Chingari");
        adapter.addFragment(new ShareChatFragment(), "ShareChat");
        adapter.addFragment(new RoposoFragment(), "Roposo");
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so swiping within that
        // range does not rebuild their views.
        viewPager.setOffscreenPageLimit(4);
    }
    /**
     * Always creates the interstitial object, but sets its unit, listener and load only when both
     * AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are true. Otherwise it never loads,
     * isLoaded() stays false, and onBackPressed goes straight to the main screen. Any exception
     * during setup is swallowed.
     */
    public void setupNewInterstitialAd() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                intent = new Intent(VM_SocialGalleryActivity.this, VM_MainActivity.class);
                            } else {
                                intent = new Intent(VM_SocialGalleryActivity.this, VM_MainActivity.class);

                            }
                            // Runs after the user closes the preloaded ad from onBackPressed; it
                            // opens VM_MainActivity and leaves this activity on the back stack.
                            startActivity(intent);
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadNewInterstitialAd();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Each call builds, loads and listens to a new interstitial. The listener finishes the back
     * flow that onBackPressed started: a load dismisses the progress dialog and shows the ad, and
     * a close or a failed load dismisses it and opens VM_MainActivity.
     */
    public void loadBackInterstitialAd() {
    	ad_backInterstitialAd = new InterstitialAd(this);
		ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
		ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
		ad_backInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
                adprogress.dismiss();
				// Checks isLoaded() again before show(); if it is false, the dialog is already
				// gone and the user stays on this screen.
				if (ad_backInterstitialAd.isLoaded()) {
					ad_backInterstitialAd.show();
				} else {
					Log.d("TAG", "The interstitial wasn't loaded yet.");
				}
			}

			@Override
			public void onAdClosed() {

                adprogress.dismiss();
                // Opens the main screen once the ad is closed; this also runs through
                // onAdFailedToLoad.
                Intent intent = new Intent(VM_SocialGalleryActivity.this, VM_MainActivity.class);
                startActivity(intent);

			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed, so the dialog does not stay up.
                onAdClosed();
			}

			@Override
			public void onAdOpened() {
			}
		});
	}

    /**
     * Builds a native ad loader, stores it in the static VM_MyApplication.adLoader1, and starts
     * one request. When an ad arrives, the callback hides med_blank and shows medium_template
     * filled with it; if none arrives, the template keeps the visibility set by the layout.
     */
    public void loadMediumNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        VM_MyApplication.adLoader1 = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                med_blank.setVisibility(View.GONE);
                medium_template.setVisibility(View.VISIBLE);

                // Styles are applied before setNativeAd so the template is drawn with
                // background_exit as its background.
                TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                medium_template.setStyles(styles);
                medium_template.setNativeAd(nativeAd);
            }
        }).build();

        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Full-screen custom interstitial that picks one of the three images at random; img is filled
     * in onCreate when the network was up at that time, and here otherwise.
     */
    public void showInterstitialDialog() {
        // Dismissing first clears the loading dialog if it is up; calling dismiss on a dialog that
        // is not showing has no effect.
        adprogress.dismiss();
        final Dialog interstitial_dialog = new Dialog(this, R.style.MyTheme_dialog);
        // Setting MATCH_PARENT on both axes makes the dialog fill the screen.
        interstitial_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Like setCancelable(false), the no-title feature must come before
        // setContentView.
        interstitial_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        interstitial_dialog.setCancelable(false);
        interstitial_dialog.setContentView(R.layout.grand_qureka_interstitial);
        // The whole ad area is the click target; the image and the close control are found
        // separately below.
        RelativeLayout game_interrs = (RelativeLayout) interstitial_dialog.findViewById(R.id.game_interad);

        ImageView imageView = (ImageView) interstitial_dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) interstitial_dialog.findViewById(R.id.tvTimer);

        // A new Random is made on each call and kept in ran.
        ran = new Random();
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // img always holds three entries here, so nextInt(3) picks index 0, 1 or 2, and each image
        // is equally likely.
        int random = ran.nextInt(img.length);
        // Picasso loads the chosen URL in the background and sets it on imageView when it arrives,
        // so the dialog may show before the image does.
        Picasso.with(getApplicationContext()).load(img[random]).into(imageView);
        game_interrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap opens a URL in a Custom Tab only when the network is up. The branch is
                // chosen by check_qurekaintermode; "off" or any unmatched value does nothing, and
                // offline a toast is shown instead.
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezop();

                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQureka();

                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();

                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {

                    Toast.makeText(VM_SocialGalleryActivity.this,"Connect Internet",Toast.LENGTH_SHORT).show();

                }
            }
        });

        // tvTimer is an ImageView used as the close control; it is the only way out because the
        // dialog is not cancelable.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the custom interstitial before leaving for the main screen.
                interstitial_dialog.dismiss();
                Intent intent = new Intent(VM_SocialGalleryActivity.this, VM_MainActivity.class);
                startActivity(intent);

            }
        });
        interstitial_dialog.show();
    }

    @SuppressLint("NewApi")
    public void openGamezop() {
        // Builds a Custom Tabs VIEW intent by hand from raw extra keys; openQureka and
        // openThreeUrl repeat the same steps and differ only in the URL field they read.
        Intent intent = new Intent("android.intent.action.VIEW");

        Bundle extras = new Bundle();
        // Putting the session key, even with a null binder, marks the intent as a Custom Tabs
        // request, so a supporting browser shows a tab rather than a plain page.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        int toolbarColor = CustomTabsHelper.getColor(this, R.color.colorPrimary);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);


        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The null bundle means CustomTabsHelper starts the intent with no extra start options.
        IntentBundle IntentBundles = new IntentBundle(intent, null);
        IntentBundles.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));

        // The URL comes from the first xnsvideo_data entry.
        CustomTabsHelper.startActivity(this, IntentBundles.intent, IntentBundles.bundle);
    }


    /**
     * The order is required: the adapter must be set before setupWithViewPager creates tabs from
     * its page titles, and getTabCount() is zero until then, so the custom-view loop must come
     * after it.
     */
    public void setupTabs() {
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back arrow through onBackPressed, so it takes the same ad
                // flow as the system back key.
                onBackPressed();
            }
        });
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab gets its own inflated TextView; a shared view cannot be attached to more
            // than one tab.
            TextView tab = (TextView) LayoutInflater.from(activity).inflate(R.layout.vm_custom_tab, null);
            tabs.getTabAt(i).setCustomView(tab);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // Runs on every creation of the screen, after the tabs are built.
        AppUtils.prepareDownloadFolder();
    }

    /**
     * Returns true only when an active network exists, reports available and reports connected. A
     * null active network gives false, and any exception is logged and also gives false.
     */
    public boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                return false;
            }
            return activeNetworkInfo.isConnected();
        } catch (Exception ex) {
            Log.e("Connectivity Exception", ex.getMessage());
            return false;
        }
    }

    /**
     * Makes the custom native card visible and loads its banner and icon with Glide from the first
     * xnsvideo_data entry. A tap opens one of three URLs chosen by check_qurekanativemode; this
     * listener does not check the network first.
     */
    public void setupNativeBanner() {
        LinearLayout setu_bignative;
        setu_bignative = findViewById(R.id.game_bignative);
        setu_bignative.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);
        com.bumptech.glide.Glide.with(this)
                .load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads)
                .into(adMediaBanner_big);

        com.bumptech.glide.Glide.with(this)
                .load(VM_SplashScreen.xnsvideo_data.get(0).appiconads)
                .into(Personalad_app_icon);

        gamenative = findViewById(R.id.gamenative);

        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any value of check_qurekanativemode other than the three listed makes the tap do
                // nothing.
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {

                    openGamezop();

                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {

                    openQureka();

                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {

                    openThreeUrl();

                }

            }
        });
    }



    @SuppressLint("NewApi")
    public void openQureka() {

        Intent intent = new Intent("android.intent.action.VIEW");

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        int toolbarColor = CustomTabsHelper.getColor(this, R.color.colorPrimary);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);


        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle IntentBundles = new IntentBundle(intent, null);
        // Same Custom Tabs intent as openGamezop, but it opens the qureka_url field.
        IntentBundles.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));

        CustomTabsHelper.startActivity(this, IntentBundles.intent, IntentBundles.bundle);

    }

    /**
     * Replaces the locale in the current resources configuration. Text already set on inflated
     * views is not reloaded; only later resource lookups, such as the custom tab layouts inflated
     * in setupTabs, use the new locale.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    /**
     * Same flow as loadMediumNativeAd, but it uses the static VM_MyApplication.adLoader, swaps
     * small_blank for template1, and applies the default template style.
     */
    public void loadSmallNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        VM_MyApplication.adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                small_blank.setVisibility(View.GONE);
                template1.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();

                template1.setStyles(styles);
                template1.setNativeAd(nativeAd);

            }
        }).build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());

    }

    @SuppressLint("NewApi")
    public void openThreeUrl() {

        Intent intent = new Intent("android.intent.action.VIEW");

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        int toolbarColor = CustomTabsHelper.getColor(this, R.color.colorPrimary);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);


        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle IntentBundles = new IntentBundle(intent, null);
        // Same Custom Tabs intent as openGamezop, but it opens the three_url field.
        IntentBundles.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));

        CustomTabsHelper.startActivity(this, IntentBundles.intent, IntentBundles.bundle);
    }




    /**
     * Never calls super or finish, so every path that leaves the screen does so by starting
     * VM_MainActivity while this activity stays on the stack. Offline, it goes straight to main.
     * Online, galleryvdobackmode picks the path, and a value that matches none of the four does
     * nothing, so back has no effect.
     */
    @Override
    public void onBackPressed() {

        Intent goto_main;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).galleryvdobackmode.equals("oldadmob")) {
                // The progress dialog is shown before loading, and the load listener closes it
                // once the ad loads, fails to load or is closed.
                adprogress.show();
                loadBackInterstitialAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).galleryvdobackmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // isLoaded() checks whether the preloaded interstitial is ready; if it is not, or it
                    // was never made because the screen opened offline, the user goes straight to
                    // the main screen rather than waiting.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        // The user goes straight to main when the preloaded ad is not ready.
                        Intent intent = new Intent(VM_SocialGalleryActivity.this, VM_MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // With ID fetching off, the interstitial was never loaded, so the ad is
                    // skipped.
                    Intent intent = new Intent(VM_SocialGalleryActivity.this, VM_MainActivity.class);
                    startActivity(intent);
                }

            } else if (VM_SplashScreen.xnsvideo_data.get(0).galleryvdobackmode.equals("qureka")) {
                // This path reads img, which onCreate fills only when the network was up at
                // launch; the dialog fills it otherwise.
                showInterstitialDialog();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).galleryvdobackmode.equals("off")) {

                // With back ads turned off, the user goes straight to the main screen.
                Intent intent = new Intent(VM_SocialGalleryActivity.this, VM_MainActivity.class);
                startActivity(intent);

            }
        } else {
            goto_main = new Intent(this, VM_MainActivity.class);
            startActivity(goto_main);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_social_gallery);

        // Sets InterstitialTimer.canShowGameAd to true each time this screen is created, before
        // onResume starts the timer.
        InterstitialTimer.canShowGameAd = true;

        // The no-title feature and the content view are set in this order, and once, here, so the
        // "oldadmob" back path and showInterstitialDialog can show or dismiss this dialog at any
        // later point.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);


        // These views are found before any ad load starts because the load callbacks and the mode
        // switch below touch them.
        small_blank= findViewById(R.id.small_blank);
        med_blank= findViewById(R.id.med_blank);

        medium_template = findViewById(R.id.my_mid_template);

        template1 = findViewById(R.id.my_template);


        if (isNetworkAvailable()) {
            // Image URLs are read here only when online; offline, img stays null until the
            // back dialog fills it.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};

            // "old" native modes load without a placeholder, "new" modes show a blank placeholder
            // until the ad arrives, and "off" hides the whole ad area. A value that matches no
            // branch leaves the layout's default visibility.
            if(VM_SplashScreen.xnsvideo_data.get(0).glleryvdnativemode.equals("oldmediumadmob"))
            {
               loadMediumNativeAd();
            }
            else if(VM_SplashScreen.xnsvideo_data.get(0).glleryvdnativemode.equals("oldsmalladmob"))
            {
                loadSmallNativeAd();
            }
            else if(VM_SplashScreen.xnsvideo_data.get(0).glleryvdnativemode.equals("newmediumadmob"))
            {
                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            }
            else if(VM_SplashScreen.xnsvideo_data.get(0).glleryvdnativemode.equals("newsmalladmob"))
            {
                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();

            }
            else if(VM_SplashScreen.xnsvideo_data.get(0).glleryvdnativemode.equals("qureka"))
            {
                setupNativeBanner();
            }
            else if(VM_SplashScreen.xnsvideo_data.get(0).glleryvdnativemode.equals("off"))
            {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }

            // Only "newadmob" preloads, because only that back path reads
            // ad_backInterstitialAd_new.
            if (VM_SplashScreen.xnsvideo_data.get(0).galleryvdobackmode.equals("newadmob")) {
          setupNewInterstitialAd();
            }



        }

        // The tab views are looked up after the ad setup but must come before setupTabs, which
        // reads all three.
        viewpager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tabs);
        imBack = findViewById(R.id.imBack);
        activity = this;
        appLangSessionManager = new LanguagePrefs(this);
        // The language is applied after setContentView, so only resources read after this point
        // follow it.
        setLocale(appLangSessionManager.getLanguage());
        setupTabs();

    }

    @Override
    protected void onPause() {
        // The timer is stopped whenever the screen leaves the foreground, pairing with the start
        // in onResume.
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The timer starts on each return to the foreground, including the first, right after
        // onCreate.
        InterstitialTimer.start(this);
        super.onResume();
    }
}
