/*
 * Runs the landing screen shown after the splash. It reads the first entry of
 * VM_SplashScreen.xnsvideo_data as a remote configuration, and its mode strings decide which ad
 * slots, game cards and promo rows appear and what each tap does. The start button leads to
 * VM_MainActivity and the back key to VM_ExitActivity, either directly, after an interstitial, or
 * after a full-screen image dialog. The shared adprogress dialog is shown by the "oldadmob" paths
 * and dismissed by the ad callbacks or the dialogs. InterstitialTimer is started in onResume and
 * stopped in onPause, so it runs only while this screen is in the foreground.
 */
package com.zenrinex.voddwnd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.zenrinex.voddwnd.Activities.VM_MainActivity;

import java.util.Random;

/**
 * Every configuration read goes through xnsvideo_data.get(0), so that list must hold at least one
 * entry before this activity is created. The promo-row click handlers read it without checking the
 * network, and the start and back handlers read it whenever a network is present at tap time, even
 * if onCreate ran offline.
 */
public class VM_Start_Activity extends AppCompatActivity {


    /**
     * Scrolled to the top once in onCreate, so the screen always opens at its head.
     */
    ScrollView scrollView;
    /**
     * The start button, bound in bindViews and wired in setupClickListeners.
     */
    LinearLayout btnTapToStart;

    /**
     * Footer buttons; "more" is the only one whose visibility the configuration changes.
     */
    LinearLayout privacy, more, rate, share;

    private Context mContext;
    private Activity activity;
    /**
     * Both request-code constants equal 1; requestStoragePermission sends PERMISSION_REQUEST_CODE,
     * and both callbacks compare against that value.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;

    /**
     * The three full-screen image URLs for the game dialogs. It stays null until onCreate runs
     * online or one of the dialogs fills it on first use.
     */
    String[] img;
    /**
     * game1 and game2 are the two banner cards; game_btn1 to game_btn9 are square cards in three
     * groups of three, each group driven by its own mode string.
     */
    ImageView game1, game2, game_btn1, game_btn2, game_btn3, game_btn4,
            game_btn5, game_btn6, game_btn7, game_btn8, game_btn9;

    /**
     * Placeholder images that hold the space of a native ad slot until the ad arrives; each load
     * listener hides its placeholder when it shows the template.
     */
    ImageView small_blank, med_blank, small_blank_banner, med_blank_banner;

    /**
     * Native ad templates: medium_template and template1 fill the upper slot, the two *_banner
     * templates fill the lower slot.
     */
    VM_TemplateView medium_template, template1, template1_banner, medium_template_banner;
    /**
     * gamebanner, adMediaBanner_big and Personalad_app_icon are bound only inside setupGameBanner
     * or setupGameNative, so they stay null unless that mode was chosen.
     */
    ImageView icon1, icon2, icon3, gamebanner, adMediaBanner_big, Personalad_app_icon;
    LinearLayout game_banner, gamenative;

    /**
     * Re-created on each dialog and used only to pick one of the three images.
     */
    Random ran;
    private static final int PERMISSION_REQUEST_CODE = 1;


    /**
     * Three promo rows; each has its own on/off flag, icon, name and store URL in the
     * configuration.
     */
    private LinearLayout localad1, localad2, localad3;
    TextView appname1, appname2, appname3, moreappsdata;
    /**
     * A single non-cancelable loading dialog, shared by the start and back paths so the user
     * cannot act while an interstitial is being fetched.
     */
    private Dialog adprogress;
    /**
     * ad_InterstitialAd is rebuilt on every "oldadmob" start tap; ad_InterstitialAd_New is
     * preloaded once in onCreate for the "newadmob" mode and stays null when onCreate ran offline.
     */
    public InterstitialAd ad_InterstitialAd, ad_InterstitialAd_New;
    /**
     * The back-key counterparts: ad_backInterstitialAd is rebuilt on each press, while
     * ad_backInterstitialAd_new is preloaded once in onCreate.
     */
    private InterstitialAd ad_backInterstitialAd, ad_backInterstitialAd_new;
    /**
     * Passed as the template background by the two medium native loaders, background_exit for the
     * upper slot and background_banner for the lower one.
     */
    ColorDrawable background_exit, background_banner;
    /**
     * The container and adaptive banner built by loadBannerAd; both stay null for every other
     * banner mode.
     */
    private FrameLayout adContainerView;

    private AdView madView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the framework rejects
        // the request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start);

        mContext = this;
        activity = this;

        // Resets the shared static flag to true each time this screen is created.
        InterstitialTimer.canShowGameAd = true;

        // Built once and reused. Because it is non-cancelable, the back key cannot close it while
        // an ad loads, so only the ad callbacks or the dialog methods can dismiss it.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Forces the scroll position to the top.
        scrollView.fullScroll(ScrollView.FOCUS_UP);


        localad1 = findViewById(R.id.localad1);
        localad2 = findViewById(R.id.localad2);
        localad3 = findViewById(R.id.localad3);

        appname1 = findViewById(R.id.appname1);
        appname2 = findViewById(R.id.appname2);
        appname3 = findViewById(R.id.appname3);

        moreappsdata = findViewById(R.id.moreappsdata);

        // A marquee scrolls only when the TextView is both selected and single-line, so all three
        // settings are needed for a long app name to move instead of being cut off.
        appname1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname1.setSelected(true);
        appname1.setSingleLine(true);

        appname2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname2.setSelected(true);
        appname2.setSingleLine(true);

        appname3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname3.setSelected(true);
        appname3.setSingleLine(true);

        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);

        // This must run before the mode branches and listener wiring below, since both dereference
        // the fields it fills; calling it later would throw on the first of those fields.
        bindViews();

        // The whole configuration block runs only when a network is present at creation time.
        // Offline, the layout's default visibilities and empty images remain, while the listeners
        // below are still attached.
        if (isNetworkAvailable()) {

            // Captured here so the start and back dialogs can pick from the same three images
            // later.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};

            // The upper native slot. The "old" and "new" variants differ only in whether the
            // placeholder is made visible before loading, and a value that matches no branch
            // leaves the slot as the layout defines it.
            if (VM_SplashScreen.xnsvideo_data.get(0).taponenativemode.equals("oldmediumadmob")) {

                loadMediumNativeAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponenativemode.equals("oldsmalladmob")) {

                loadSmallNativeAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponenativemode.equals("newmediumadmob")) {

                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponenativemode.equals("newsmalladmob")) {

                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponenativemode.equals("qureka")) {

                // Shows an image card in place of the native ad; its click target is chosen by
                // check_qurekanativemode.
                setupGameNative();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponenativemode.equals("off")) {

                // "off" hides the slot container and both placeholders, so no empty space remains.
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }

            // The lower slot accepts the same values as the upper one, plus "admob" for an
            // adaptive banner.
            if (VM_SplashScreen.xnsvideo_data.get(0).taponebannermode.equals("admob")) {

                loadBannerAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponebannermode.equals("oldmediumadmob")) {

                loadMediumNativeBannerAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponebannermode.equals("oldsmalladmob")) {

                loadSmallNativeBannerAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponebannermode.equals("newmediumadmob")) {

                med_blank_banner.setVisibility(View.VISIBLE);
                loadMediumNativeBannerAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponebannermode.equals("newsmalladmob")) {

                small_blank_banner.setVisibility(View.VISIBLE);
                loadSmallNativeBannerAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponebannermode.equals("qureka")) {

                // Shows an image banner; its click target is chosen by check_qurekabannermode.
                setupGameBanner();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).taponebannermode.equals("off")) {

                // Mirrors the "off" case of the upper slot for the lower container and its two
                // placeholders.
                findViewById(R.id.starttwobannerlay).setVisibility(View.GONE);
                med_blank_banner.setVisibility(View.GONE);
                small_blank_banner.setVisibility(View.GONE);

            }

            // The newadmob interstitials are created and preloaded here, so they can be ready when
            // the start or back action fires. The click and back handlers for "newadmob" go on
            // directly when these fields are null (screen created offline).
            if (VM_SplashScreen.xnsvideo_data.get(0).startonebtnmode.equals("newadmob")) {
                // Each preload runs only when a network is present here, so when it is skipped,
                // the null check at tap time routes straight on.
                initNewStartInterstitialAd();
            }

            // This runs for the same reason as the start preload: onBackPressed reads
            // ad_backInterstitialAd_new in the "newadmob" branch.
            if (VM_SplashScreen.xnsvideo_data.get(0).startonebackmode.equals("newadmob")) {
                initNewBackInterstitialAd();
            }

            // Each card group is shown for any of the three provider modes and hidden for "off";
            // any other value leaves the layout default. The same mode string later decides which
            // URL a tap on that group opens.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("off")) {
                game1.setVisibility(View.GONE);
                game2.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("gamezop") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("qureka") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("three")) {
                game1.setVisibility(View.VISIBLE);
                game2.setVisibility(View.VISIBLE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("off")) {

                game_btn1.setVisibility(View.GONE);
                game_btn2.setVisibility(View.GONE);
                game_btn3.setVisibility(View.GONE);

            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {

                game_btn1.setVisibility(View.VISIBLE);
                game_btn2.setVisibility(View.VISIBLE);
                game_btn3.setVisibility(View.VISIBLE);

            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("off")) {

                game_btn4.setVisibility(View.GONE);
                game_btn5.setVisibility(View.GONE);
                game_btn6.setVisibility(View.GONE);

            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {

                game_btn4.setVisibility(View.VISIBLE);
                game_btn5.setVisibility(View.VISIBLE);
                game_btn6.setVisibility(View.VISIBLE);
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("off")) {

                game_btn7.setVisibility(View.GONE);
                game_btn8.setVisibility(View.GONE);
                game_btn9.setVisibility(View.GONE);

            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {

                game_btn7.setVisibility(View.VISIBLE);
                game_btn8.setVisibility(View.VISIBLE);
                game_btn9.setVisibility(View.VISIBLE);
            }


            // The three modes that show "more" are exactly the ones its click handler acts on, so
            // the button is visible only when a tap does something.
            if (VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("url")
                    || VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("adsdata")
                    || VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("dialoge")) {

                more.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("off")) {
                more.setVisibility(View.GONE);
            }

            // The shared header moreappsdata is made visible if any row is "on" and is never
            // hidden here, so with all rows "off" it keeps its layout visibility.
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

            // Glide ties these loads to this activity's lifecycle, so they are dropped if the
            // screen is destroyed first.
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_1).into(icon1);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_2).into(icon2);
            Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).iconurl_3).into(icon3);

            appname1.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_1);
            appname2.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_2);
            appname3.setText(VM_SplashScreen.xnsvideo_data.get(0).appname_3);

            // Picasso loads use the application context, so their lifetime is not tied to this
            // activity.
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_1).into(game_btn1);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_2).into(game_btn2);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_3).into(game_btn3);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_4).into(game_btn4);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_5).into(game_btn5);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_6).into(game_btn6);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_7).into(game_btn7);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_8).into(game_btn8);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).squarecard_9).into(game_btn9);

            // bannercard3 feeds game1 and bannercard1 feeds game2.
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).bannercard3).into(game1);
            Picasso.with(getApplicationContext()).load(VM_SplashScreen.xnsvideo_data.get(0).bannercard1).into(game2);
        }

        // Runs whether or not a network is present. An empty store URL makes the tap a no-op, and
        // an exception from startActivity, such as no app handling the URL, is swallowed so the
        // tap simply does nothing.
        localad1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_1.equals("")) {
                    try {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_1));
                        startActivity(browserIntent);
                    } catch (Exception e) {

                    }
                }
            }
        });


        // Same behaviour as the first row, using playstoreurl_2.
        localad2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_2.equals("")) {
                    try {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_2));
                        startActivity(browserIntent);
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Same behaviour as the first row, using playstoreurl_3.
        localad3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_3.equals("")) {
                    try {
                        Intent browserIntent = new Intent();
                        browserIntent.setAction(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).playstoreurl_3));
                        startActivity(browserIntent);
                    } catch (Exception e) {

                    }
                }
            }
        });

        // The check covers API 22 and above. hasStoragePermission treats either permission as
        // enough, so the request is made only when neither read nor write access is held.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
            }
        }

        // Wires the start button and the footer buttons; the game card listeners follow.
        setupClickListeners();

        // Game card taps check the network at tap time, not the state seen in onCreate. Buttons 1
        // to 3 follow check_oddgamemode, 4 to 6 check_evengamemode, 7 to 9 check_threegamemode and
        // the two banners check_bannergamemode; a mode such as "off" matches no branch, so the tap
        // does nothing.
        game_btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    // Offline taps only show this toast and open nothing.
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same odd-group rule as game_btn1.
        game_btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same odd-group rule as game_btn1.
        game_btn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Buttons 4 to 6 read check_evengamemode with the same three-way choice.
        game_btn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same even-group rule as game_btn4.
        game_btn5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same even-group rule as game_btn4.
        game_btn6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Buttons 7 to 9 read check_threegamemode.
        game_btn7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same rule as game_btn7.
        game_btn8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same rule as game_btn7.
        game_btn9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_threegamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Both banner cards read check_bannergamemode.
        game1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same rule as game1.
        game2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_bannergamemode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Converts the display width to density-independent pixels, which is the unit the adaptive
     * banner size expects. For example, 1080 px at density 2.625 gives 411.43, which the cast
     * truncates to 411 dp. The banner height is then chosen for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns true when at least one of the two storage permissions is granted, so holding only
     * read access is enough to skip the request.
     */
    private boolean hasStoragePermission() {
        int res1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int res2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        return res1 == PackageManager.PERMISSION_GRANTED
                || res2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both permissions in one request; the grant results come back in this order, write
     * first and read second.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        // Only answers to the request sent by requestStoragePermission are matched; other request
        // codes are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                    (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            } else {
            }
        }
    }

    private void setupClickListeners() {
        // Offline, the tap always goes straight to VM_MainActivity. Online, the start mode decides
        // between a fresh interstitial, a preloaded one, the image dialog or direct navigation,
        // and a mode matching none of these makes the tap do nothing.
        btnTapToStart.setOnClickListener(new OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                Intent startnew;
                if (isNetworkAvailable()) {
                    // For "oldadmob", the loading dialog stays up while a fresh interstitial is
                    // requested. Navigation happens in that ad's onAdClosed callback, which also dismisses
                    // the dialog.
                    if (VM_SplashScreen.xnsvideo_data.get(0).startonebtnmode.equals("oldadmob")) {
                        adprogress.show();
                        loadStartInterstitialAd();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).startonebtnmode.equals("newadmob")) {
                        // With ADMOB_FETCH_IDS unset, or with no loaded preloaded ad, the tap
                        // navigates immediately instead of waiting. When the ad is shown,
                        // navigation happens only in its onAdClosed callback.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                                ad_InterstitialAd_New.show();
                            } else {
                                startnew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                                // CLEAR_TOP makes an existing VM_MainActivity in this task come
                                // forward and finishes the activities above it, instead of
                                // stacking a second copy.
                                startnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(startnew);
                            }
                        } else {
                            startnew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                            startnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(startnew);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).startonebtnmode.equals("qureka")) {
                        // The dialog owns navigation for this mode: its close image opens
                        // VM_MainActivity.
                        showQurekaStartDialog();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).startonebtnmode.equals("off")) {
                        startnew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                        startnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startnew);
                    }
                } else {
                    startnew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                    startnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startnew);
                }
            }
        });

        // The privacy link opens only when a network is present; offline it shows a short toast.
        privacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.PRIVACY_POLICY)));
                } else {
                    Toast.makeText(mContext, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {

                    // "url" opens AdConfig.MOREAPPS, "adsdata" opens VM_AdsDataActivity, "dialoge"
                    // shows the random promo dialog, and "off" does nothing.
                    if (VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("url")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.MOREAPPS)));
                        } catch (ActivityNotFoundException anf) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.MOREAPPS)));
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("adsdata")) {
                        Intent intent = new Intent(VM_Start_Activity.this, VM_AdsDataActivity.class);
                        startActivity(intent);
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("dialoge")) {
                        showMoreAppsDialog();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).startmorebtnmode.equals("off")) {
                    }
                } else {
                    Toast.makeText(mContext, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Builds a plain-text share with a fixed subject and a store link for this package, and
        // lets the user choose the target app. Any exception is swallowed, so a failed share is
        // silent.
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent("android.intent.action.SEND");
                    sendIntent.setType("text/plain");
                    String shareBody = "\nLet me recommend you this application\n\n";
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "X Video Downloader");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=" + "com.zenrinex.voddwnd" + "\n\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        // Tries the market scheme first so a store app opens directly, and falls back to the web
        // store page when no app handles that scheme.
        rate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store out of this task's history, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate document task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    /**
     * The interstitial object is created even when ads are inactive; onCreate calls this only
     * online, so onBackPressed checks the field for null. The ad unit, listener and load apply only
     * when both config flags are set.
     */
    public void initNewBackInterstitialAd() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        // Closing the preloaded back ad opens VM_ExitActivity whatever
                        // check_localad holds.
                        @Override
                        public void onAdClosed() {
                            Intent backnew;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                backnew = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
                            } else {
                                backnew = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
                            }
                            startActivity(backnew);
                        }
                    });
                    // The listener is attached before the load starts, so the close callback is in
                    // place by the time the ad can be shown.
                    loadNewBackInterstitialAd();
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Used for the "oldadmob" back mode. A new interstitial is built on every press while
     * adprogress is showing, and the exit screen opens only through onAdClosed: after the ad is
     * closed, or straight away when loading fails.
     */
    public void loadBackInterstitialAd() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Go on as if the ad had closed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // The loading dialog is dismissed before the ad is shown, so it is no longer on
                // screen once the user returns from the ad.
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // This dismissal matters on the failure path, where onAdFailedToLoad calls this
                // method while adprogress is still on screen.
                adprogress.dismiss();
                Intent backnew1 = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
                startActivity(backnew1);
            }
        });
    }

    /**
     * This mirrors initNewBackInterstitialAd. onCreate calls it only online, so the "newadmob"
     * start branch checks the field for null, while the loading setup depends on the config flags.
     */
    public void initNewStartInterstitialAd() {
        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Closing the preloaded start ad opens VM_MainActivity with CLEAR_TOP
                            // whatever check_localad holds.
                            Intent startnew;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                startnew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                                startnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(startnew);
                            } else {
                                startnew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                                startnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(startnew);
                            }
                        }
                    });
                    // Starts the preload at creation time so the ad can already be loaded when the
                    // start button is tapped.
                    loadNewStartInterstitialAd();
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Used for the "oldadmob" start mode, and behaves like loadBackInterstitialAd except that
     * closing the ad or failing to load it opens VM_MainActivity.
     */
    public void loadStartInterstitialAd() {
        // This re-creates the start interstitial on every tap.
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Go on as if the ad had closed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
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
            public void onAdClosed() {
                // As on the back path, dismissing here covers the case where the load failed and
                // the dialog is still visible.
                adprogress.dismiss();
                Intent gamenew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                gamenew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(gamenew);
            }
        });
    }

    /**
     * Builds the adaptive banner for the "admob" lower-slot mode. The AdView is created here,
     * added to the container, sized and then loaded, since the ads library requires the size to be
     * set before loadAd. Every listener callback is empty, so a failed load just leaves the
     * container empty.
     */
    public void loadBannerAd() {
        // The initialization callback does nothing, and the banner request below is issued without
        // waiting for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        madView = new AdView(this);
        madView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
        adContainerView.addView(madView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // The width comes from getAdSize, so the banner spans the full screen width in dp.
        AdSize adSize = getAdSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);
        madView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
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
            public void onAdClosed() {
            }
        });
    }

    /**
     * The loader is stored in the static VM_MyApplication.adLoader1, which
     * loadMediumNativeBannerAd also writes. When both slots use a medium mode, the field
     * references only the loader built last. On load, the placeholder is hidden and the template
     * is styled and filled.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);
                        // The style carries only a background; other template attributes keep
                        // their defaults.
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                        medium_template.setStyles(styles);
                        medium_template.setNativeAd(nativeAd);
                    }
                }).build();

        VM_MyApplication.adLoader1
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadMediumNativeAd, but it fills the lower slot and uses background_banner.
     */
    public void loadMediumNativeBannerAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        med_blank_banner.setVisibility(View.GONE);
                        medium_template_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_banner).build();
                        medium_template_banner.setStyles(styles);
                        medium_template_banner.setNativeAd(nativeAd);
                    }
                }).build();

        VM_MyApplication.adLoader1
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Issues the preload request for the start ad; the listener set in initNewStartInterstitialAd
     * handles the result.
     */
    private void loadNewStartInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }

    /**
     * Issues the preload request for the back ad; the listener set in initNewBackInterstitialAd
     * handles the result.
     */
    private void loadNewBackInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Binds the views that the mode branches and listeners in onCreate need. The promo rows, icons
     * and names are found in onCreate itself, and the game image-card views are bound lazily in
     * setupGameBanner and setupGameNative.
     */
    public void bindViews() {
        btnTapToStart = findViewById(R.id.lin_start1);

        privacy = findViewById(R.id.policy);
        more = findViewById(R.id.more);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);

        small_blank = findViewById(R.id.small_blank);

        med_blank = findViewById(R.id.med_blank);
        medium_template = findViewById(R.id.my_mid_template);

        template1 = findViewById(R.id.my_template);
        template1_banner = findViewById(R.id.my_template_banner);

        medium_template_banner = findViewById(R.id.my_mid_template_banner);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);

        game1 = findViewById(R.id.game1);
        game2 = findViewById(R.id.game2);

        game_btn1 = findViewById(R.id.game_btn1);
        game_btn2 = findViewById(R.id.game_btn2);
        game_btn3 = findViewById(R.id.game_btn3);
        game_btn4 = findViewById(R.id.game_btn4);
        game_btn5 = findViewById(R.id.game_btn5);
        game_btn6 = findViewById(R.id.game_btn6);
        game_btn7 = findViewById(R.id.game_btn7);
        game_btn8 = findViewById(R.id.game_btn8);
        game_btn9 = findViewById(R.id.game_btn9);
    }

    /**
     * Shows a full-screen, non-cancelable image dialog for the start action. It first dismisses
     * adprogress in case it is up. The image area opens the URL chosen by check_qurekaintermode
     * and leaves the dialog open, and the close image is the only way to dismiss it and reach
     * VM_MainActivity.
     */
    public void showQurekaStartDialog() {
        adprogress.dismiss();

        final Dialog rankdialog = new Dialog(VM_Start_Activity.this, R.style.MyTheme_dialog);
        // Sets the window to fill the screen in both directions, so the image covers the whole
        // display.
        rankdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rankdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rankdialog.setCancelable(false);
        rankdialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout rlplay = (RelativeLayout) rankdialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) rankdialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) rankdialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // The index is bounded by img.length. img is assigned in onCreate when the network was
        // available, and here when onCreate ran offline.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // With the three URLs this returns 0, 1 or 2; for example, 1 loads image2.
        int number = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[number]).into(ivFullImage);

        rlplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up after the tab opens, so returning from the browser shows it
                // again until the close image is tapped.
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(VM_Start_Activity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvTimer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qureka dialog and the loading dialog are both dismissed before navigating.
                rankdialog.dismiss();
                adprogress.dismiss();

                Intent startnew;
                startnew = new Intent(VM_Start_Activity.this, VM_MainActivity.class);
                startnew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startnew);

            }
        });

        rankdialog.show();
    }

    /**
     * Same dialog as showQurekaStartDialog, except that its close image leads to VM_ExitActivity
     * instead of the main screen.
     */
    public void showQurekaBackDialog() {
        adprogress.dismiss();

        final Dialog rankdialog = new Dialog(VM_Start_Activity.this, R.style.MyTheme_dialog);
        rankdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rankdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rankdialog.setCancelable(false);
        rankdialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout rlplay = (RelativeLayout) rankdialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) rankdialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) rankdialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // This uses the same bound as the start dialog, and fills img the same way when onCreate
        // ran offline.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int number = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[number]).into(ivFullImage);

        rlplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop"))
                        openGamezopCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka"))
                        openQurekaCustomTab();
                    else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three"))
                        openThreeCustomTab();
                } else {
                    Toast.makeText(VM_Start_Activity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvTimer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dialogs are dismissed before the exit screen starts.
                rankdialog.dismiss();
                adprogress.dismiss();

                Intent back;
                back = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
                startActivity(back);

            }
        });

        rankdialog.show();
    }

    // Opens the configured game URL in a custom tab.
    @SuppressLint("NewApi")
    public void openGamezopCustomTab() {

        // Builds a Custom Tabs view intent by hand. The presence of the SESSION extra, even with a
        // null binder, is what marks the intent as a custom tab request, and the other extras set
        // the toolbar color and allow instant apps. The intent is then launched through
        // CustomTabsHelper with no options bundle.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pairs the intent with a null options bundle, so no launch animations are passed to
        // startActivity.
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);

    }

    /**
     * Identical to openGamezopCustomTab except that it opens qureka_url.
     */
    @SuppressLint("NewApi")
    public void openQurekaCustomTab() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);

    }

    /**
     * Identical to openGamezopCustomTab except that it opens three_url.
     */
    @SuppressLint("NewApi")
    public void openThreeCustomTab() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);

    }

    /**
     * Reports true only when an active network exists and is both available and connected. Any
     * exception while querying it counts as offline and is logged.
     */
    public boolean isNetworkAvailable() {

        boolean haveConnectedMobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                haveConnectedMobile = true;
            } else {
                haveConnectedMobile = false;
            }
        } catch (Exception e) {
            haveConnectedMobile = false;
            Log.e("Connectivity Exception", e.getMessage());
        }
        return haveConnectedMobile;
    }

    /**
     * Shows one of three promo images chosen at random in a dialog with a transparent background.
     */
    public void showMoreAppsDialog() {

        final Dialog updatedialog = new Dialog(this);
        updatedialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        updatedialog.setContentView(R.layout.localads_dialog);
        // The dialog is
        // non-cancelable, so it can only be closed through the close image or by tapping the promo
        // image. Tapping the promo image starts its store link and then dismisses the dialog.
        updatedialog.setCancelable(false);

        // All three images share the single link moreads_playstoreurl, so the destination of a tap
        // does not depend on which image was picked.
        String[] imagesADS = new String[]{
                VM_SplashScreen.xnsvideo_data.get(0).more_image1,
                VM_SplashScreen.xnsvideo_data.get(0).more_image2,
                VM_SplashScreen.xnsvideo_data.get(0).more_image3};

        ImageView close = (ImageView) updatedialog.findViewById(R.id.close);
        ImageView more_image = (ImageView) updatedialog.findViewById(R.id.more_image);

        // nextInt(3) yields 0 to 2, matching the three entries; for example, 2 loads more_image3.
        Random r = new Random();
        int randomNum = r.nextInt(3);

        Picasso.with(getApplicationContext()).load(imagesADS[randomNum]).into(more_image);

        // if button is clicked, close the custom dialog
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updatedialog.dismiss();
            }
        });

        more_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).moreads_playstoreurl));
                startActivity(intent);
                updatedialog.dismiss();

            }
        });
        updatedialog.show();
    }


    /**
     * Called only for the image-card banner mode. It finds its views here, loads the banner image
     * and routes taps by check_qurekabannermode. Unlike the game cards, the tap does not check the
     * network first.
     */
    public void setupGameBanner() {
        LinearLayout gamebannerads = findViewById(R.id.gamebannerads);
        gamebannerads.setVisibility(View.VISIBLE);

        game_banner = findViewById(R.id.game_banner);
        gamebanner = findViewById(R.id.gamebanner);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).bannerads).into(gamebanner);

        game_banner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("gamezop"))
                    openGamezopCustomTab();
                else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("qureka"))
                    openQurekaCustomTab();
                else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("three"))
                    openThreeCustomTab();

            }
        });
    }

    /**
     * Called only for the image-card native mode. It loads the large image and the app icon, and
     * routes taps on the card by check_qurekanativemode without a network check.
     */
    public void setupGameNative() {
        LinearLayout game_bignative = findViewById(R.id.game_bignative);
        game_bignative.setVisibility(View.VISIBLE);

        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);

        gamenative = findViewById(R.id.gamenative);

        gamenative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop"))
                    openGamezopCustomTab();
                else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka"))
                    openQurekaCustomTab();
                else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three"))
                    openThreeCustomTab();
            }
        });
    }

    /**
     * Fills the upper slot with the small template using a default style. The loader is stored in
     * the static VM_MyApplication.adLoader, which loadSmallNativeBannerAd also writes, so the
     * field ends up referencing whichever loader was built last.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(VM_Start_Activity.this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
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

        VM_MyApplication.adLoader
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadSmallNativeAd, but it fills the lower slot's template1_banner and hides
     * small_blank_banner.
     */
    public void loadSmallNativeBannerAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(VM_Start_Activity.this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        small_blank_banner.setVisibility(View.GONE);
                        template1_banner.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1_banner.setStyles(styles);
                        template1_banner.setNativeAd(nativeAd);
                    }
                }).build();

        VM_MyApplication.adLoader
                .loadAd(new AdRequest.Builder().build());
    }



    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled; the overlay check is limited to API 23 and above, where
        // Settings.canDrawOverlays exists.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    /**
     * super is not called, so back never finishes this screen; every handled path ends at
     * VM_ExitActivity, either directly, after an ad or from the image dialog, and this screen
     * stays below it. Online, a mode matching no branch makes back do nothing.
     */
    @Override
    public void onBackPressed() {
        Intent backnew;
        if (isNetworkAvailable()) {
            // The exit screen opens only from loadBackInterstitialAd's callbacks, after the ad
            // closes or fails to load.
            if (VM_SplashScreen.xnsvideo_data.get(0).startonebackmode.equals("oldadmob")) {
                adprogress.show();
                loadBackInterstitialAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).startonebackmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // The field is null when onCreate ran offline, and unloaded when the preload
                    // has not finished or failed; either way back goes straight to the exit
                    // screen.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        backnew = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
                        startActivity(backnew);
                    }
                } else {
                    backnew = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
                    startActivity(backnew);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).startonebackmode.equals("qureka")) {
                showQurekaBackDialog();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).startonebackmode.equals("off")) {
                backnew = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
                startActivity(backnew);
            }
        } else {
            backnew = new Intent(VM_Start_Activity.this, VM_ExitActivity.class);
            startActivity(backnew);
        }
    }
    @Override
    protected void onPause() {
        // Stopped before super.onPause, so the timer does not run while the screen is in the
        // background.
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Restarted on every return to the foreground, pairing each start with the stop in
        // onPause.
        InterstitialTimer.start(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
