/*
 * Home screen of a video downloader: a grid of image buttons, one per source, each opening a
 * downloader activity, with ad slots around them chosen by string modes read from
 * VM_SplashScreen.xnsvideo_data.get(0). A tap goes through onClick, and a shared or notification
 * link goes through handleSharedLink; on API 23 and later both pass a request code to
 * runActionWithPermission, and once storage is granted the matching openX method runs. Each openX
 * stores its target screen in admob and then either opens the screen at once or first shows an
 * interstitial or a full-screen promo dialog, whose close handler opens the screen admob names.
 * CopyValue carries the link on to the downloader as the "CopyIntent" extra. Back presses follow a
 * parallel path through mainbtnbackmode and splashstartmode. A clipboard listener posts a
 * notification whose intent returns here with the copied text under "Notification".
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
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
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.thekhaeng.pushdownanim.PushDownAnim;

import com.bumptech.glide.Glide;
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
import com.zenrinex.voddwnd.InterstitialTimer;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.TemplateStyle;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.Utils.ClipboardChangeListener;
import com.zenrinex.voddwnd.Utils.LanguagePrefs;
import com.zenrinex.voddwnd.VM_ExitActivity;
import com.zenrinex.voddwnd.VM_HowToUseActivity;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_Start_Activity;
import com.zenrinex.voddwnd.VM_TemplateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VM_MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Interstitial for button taps in "oldadmob" mode. setupInterstitialAd replaces it with a new
     * object on every tap, and its listener shows the ad as soon as it has loaded.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Interstitial preloaded once in onCreate when mainallbtnmode is "newadmob". openX shows it
     * only if it is non-null and already loaded; in every other case the screen opens directly.
     */
    public InterstitialAd ad_InterstitialAd_New;
    /**
     * Interstitial for back presses in "oldadmob" back mode. setupBackInterstitialAd creates a new
     * one on each back press, and leaving waits for its listener.
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Back interstitial preloaded once in onCreate when mainbtnbackmode is "newadmob".
     * onBackPressed shows it only when it is loaded.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Target code read after an ad or promo dialog closes: 0 VM_LikeeActivity, 1
     * VM_WpMainActivity, 2 VM_TwitterActivity, 3 VM_FacebookActivity, 4 VM_InstagramActivity, 5
     * VM_SnackActivity, 6 VM_HowToUseActivity, 7 VM_SocialGalleryActivity, 8
     * VM_TikTikalldownloaderActivity, 9 VM_VimeoActivity, 10 VM_DailyMotionActivity, 11
     * VM_JoshActivity, 12 VM_ChingariActivity, 13 VM_TakaTakActivity, 14 VM_MojActivity, 15
     * VM_ShareChatActivity, 16 VM_RoposoActivity. Every opener sets it before any ad starts,
     * because the listeners read it later.
     */
    int admob;
    /**
     * Non-cancelable loading dialog built in onCreate. It is shown while an "oldadmob"
     * interstitial loads, and the ad listener dismisses it on load, close or failure. Anything
     * that shows it must run after onCreate has built it.
     */
    private Dialog adprogress;
    ImageView adMediaBanner_big;
    /**
     * Context used for intents and permission checks. onCreate and onResume set it to this;
     * runActionWithPermission dereferences it, so it must be set before any permission check runs.
     */
    VM_MainActivity activity;
    LanguagePrefs appLangSessionManager;
    /**
     * Holds the ClipboardManager fetched in initViewsAndClipboard and fetched again on every
     * onResume. onDestroy removes the listener from whichever object it holds at that point.
     */
    public ClipboardManager clipBoard;
    /**
     * Listener that turns a clipboard change into showClipboardNotification. Kept in a field so
     * onDestroy can remove the same instance.
     */
    ClipboardChangeListener clipListener;
    /**
     * Background passed to the banner-slot medium template style in loadMediumNativeBannerAd.
     */
    ColorDrawable background_banner;
    /**
     * Background passed to the content-slot medium template style in loadMediumNativeAd.
     */
    ColorDrawable background_exit;
    /**
     * Image URLs for the promo dialogs: image1, image2 and image3 from the splash data. onCreate
     * fills it only when online, and both dialogs fill it the same way if it is still null.
     */
    String[] img;
    ImageView Personalad_app_icon;

    private FrameLayout adContainerView;
    private AdView madView;

    ImageView gamebanner;
    public ImageView howtouse;
    LinearLayout game_banner;
    LinearLayout gamenative;

    ScrollView scrollView;

    /**
     * Placeholder for the medium native slot. The "newmediumadmob" mode shows it, and the
     * loaded-ad callback hides it again.
     */
    ImageView med_blank;
    ImageView med_blank_banner;

    /**
     * Medium native template. It stays hidden until an ad arrives, and then replaces med_blank.
     */
    VM_TemplateView medium_template;
    VM_TemplateView medium_template_banner;
    public ImageView rvFB;
    public ImageView rvGallery;
    public ImageView rvInsta;
    public ImageView rvLikee;

    public ImageView rvTiktok;
    public ImageView rvTwitter;
    public ImageView rvWhatsApp;
    public ImageView rv_josh;
    public ImageView rv_moj;
    public ImageView rv_roposo;
    public ImageView rv_sharechat;
    public ImageView rv_snack;
    public ImageView rv_takatak;
    public ImageView rv_vimdo;
    public ImageView rvchingari;
    public ImageView rvdailymotion;

    /**
     * Placeholder for the small native slot. The "newsmalladmob" mode shows it until an ad
     * arrives.
     */
    ImageView small_blank;
    ImageView small_blank_banner;
    VM_TemplateView template1;
    VM_TemplateView template1_banner;
    /**
     * Random source for picking one of the three img URLs. Each promo dialog replaces it with a
     * new Random.
     */
    Random ran;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Storage permissions checked on every permission-gated open. Only those not yet granted are
     * requested.
     */
    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Last extra key read from the launch intent in initViewsAndClipboard.
     */
    String CopyKey = "";
    /**
     * Link handed to the downloaders as "CopyIntent". It starts empty. It is set from EXTRA_TEXT
     * or "Notification" extras, and narrowed to the first URL for Likee texts.
     */
    String CopyValue = "";

    // Opens the downloader matching the shared link; from API 23 on, storage permission is checked first.
    private void handleSharedLink(String BaseUrlValue) {
        // The substring checks run in order and the first match wins, so a text holding links for
        // two sources goes to the one checked earlier; text matching none does nothing. The
        // surrounding try catches any exception, for example a Likee text in which extractUrls
        // finds no URL, so get(0) throws and nothing opens.
        try {
            if (BaseUrlValue.contains("likee")) {
                CopyValue = extractUrls(BaseUrlValue).get(0);
                Log.d("LIKEEEEE MAIN", CopyValue);
                // Below API 23 storage is granted at install time, so the opener runs directly.
                // Otherwise the code goes to runActionWithPermission, which may ask first and
                // resume in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openLikee();
                } else {
                    // Code 100 must map to openLikee in runActionWithPermission, onClick and
                    // onRequestPermissionsResult alike; the code tables of all three methods have
                    // to stay in step.
                    runActionWithPermission(100);
                }
                return;
            }
            if (BaseUrlValue.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openInstagram();
                } else {
                    runActionWithPermission(101);
                }
                return;
            }
            if (BaseUrlValue.contains("facebook.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openFacebook();
                } else {
                    runActionWithPermission(104);
                }
                return;
            }
            if (BaseUrlValue.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openTikTok();
                } else {
                    runActionWithPermission(110);
                }
                return;
            }
            // "sck.io" routes to openSnack with code 103, the same code the rv_snack button uses.
            if (BaseUrlValue.contains("sck.io")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openSnack();
                } else {
                    runActionWithPermission(103);
                }
                return;
            }
            if (BaseUrlValue.contains("vimeo.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openVimeo();
                } else {
                    runActionWithPermission(107);
                }
                return;
            }
            if (BaseUrlValue.contains("dailymotion.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openDailyMotion();
                } else {
                    runActionWithPermission(108);
                }
                return;
            }
            if (BaseUrlValue.contains("myjosh.in")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openJosh();
                } else {
                    runActionWithPermission(109);
                }
                return;
            }
            if (BaseUrlValue.contains("chingari.io")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openChingari();
                } else {
                    runActionWithPermission(111);
                }
                return;
            }
            if (BaseUrlValue.contains("mxtakatak.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openTakaTak();
                } else {
                    runActionWithPermission(112);
                }
                return;
            }
            if (BaseUrlValue.contains("mojapp.in")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openMoj();
                } else {
                    runActionWithPermission(113);
                }
                return;
            }
            if (BaseUrlValue.contains("sharechat.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openShareChat();
                } else {
                    runActionWithPermission(114);
                }
                return;
            }
            if (BaseUrlValue.contains("roposo.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openRoposo();
                } else {
                    runActionWithPermission(115);
                }
                return;
            }
            // Twitter is checked last. Being the last branch, it needs no return after it.
            if (BaseUrlValue.contains("twitter.com")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openTwitter();
                } else {
                    runActionWithPermission(106);
                }
            }
        } catch (Exception e) {
            // Failures are only printed, and the activity stays on the home screen.
            e.printStackTrace();
        }
    }

    // Requests missing storage permissions with the given code, or runs the matching action when all are granted.
    private boolean runActionWithPermission(int i) {
        // Collects each permission in the permissions field that is not yet granted, so a partial
        // grant asks only for the rest.
        ArrayList arrayList = new ArrayList();
        String[] allPermissions = this.permissions;
        for (String permission : allPermissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(permission);
            }
        }
        // When anything is missing, only those permissions are requested under code i, and false
        // is returned. The answer arrives later in onRequestPermissionsResult, which opens the
        // same screen only if the first result is a grant.
        if (!arrayList.isEmpty()) {
            ActivityCompat.requestPermissions(this.activity, (String[]) arrayList.toArray(new String[arrayList.size()]), i);
            return false;
        }
        // All granted: the code picks the opener. Codes 100 to 115 each map to one screen. Code 0,
        // which initViewsAndClipboard passes, matches no branch, so with full grants nothing
        // opens.
        if (i == 100) {
            openLikee();
        } else {
            if (i == 101) {
                openInstagram();
            } else {
                if (i == 102) {
                    openWhatsApp();
                } else {
                    if (i == 103) {
                        openSnack();
                    } else {
                        if (i == 104) {
                            openFacebook();
                        } else {
                            if (i == 105) {
                                openSocialGallery();
                            } else {
                                if (i == 106) {
                                    openTwitter();
                                } else {
                                    if (i == 107) {
                                        openVimeo();
                                    } else {
                                        if (i == 108) {
                                            openDailyMotion();
                                        } else {
                                            if (i == 109) {
                                                openJosh();
                                            } else {
                                                if (i == 110) {
                                                    openTikTok();
                                                } else {
                                                    if (i == 111) {
                                                        openChingari();
                                                    } else {
                                                        if (i == 112) {
                                                            openTakaTak();
                                                        } else {
                                                            if (i == 113) {
                                                                openMoj();
                                                            } else {
                                                                if (i == 114) {
                                                                    openShareChat();
                                                                } else {
                                                                    if (i == 115) {
                                                                        openRoposo();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // True means every permission was already granted. No caller shown reads the result.
        return true;
    }

    /**
     * Returns every match of the pattern in input, in order. A text with no scheme gives an empty
     * list, which handleSharedLink turns into an exception on get(0).
     */
    public static List<String> extractUrls(String input) {
        ArrayList arrayList = new ArrayList();
        Matcher matcher = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", 2).matcher(input);
        while (matcher.find()) {
            arrayList.add(input.substring(matcher.start(0), matcher.end(0)));
        }
        return arrayList;
    }

    /**
     * Anchored adaptive banners need the width in dp, so the pixel width is divided by density and
     * truncated. For example, 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)
        );
    }

    /**
     * Loads into the object setupNewInterstitialAd created, so it must run after that assignment;
     * setupNewInterstitialAd calls it only after setting the unit id and listener.
     */
    private void loadNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }

    /**
     * Back counterpart of loadNewInterstitialAd. setupNewBackInterstitialAd calls it after setting
     * the unit id and listener.
     */
    private void loadNewBackInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Fills the small native slot in the content area. The loader goes into the static
     * VM_MyApplication.adLoader, which loadSmallNativeBannerAd also assigns, so the later call
     * replaces the stored reference.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // The placeholder is hidden and
                // the template shown only once an ad has actually arrived.
                VM_MainActivity.this.small_blank.setVisibility(View.GONE);
                VM_MainActivity.this.template1.setVisibility(View.VISIBLE);
                // A default style is applied before the ad is bound, so the template draws with
                // its own colours.
                TemplateStyle styles = new TemplateStyle.Builder().build();
                VM_MainActivity.this.template1.setStyles(styles);
                VM_MainActivity.this.template1.setNativeAd(nativeAd);
            }
        }).build();

        // The request runs in the background, and the callback fires only when an ad is delivered.
        // On failure the slot keeps its current state, with the placeholder visible only in the
        // "new" modes.
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same as loadSmallNativeAd, but for the banner slot's template1_banner and
     * small_blank_banner.
     */
    public void loadSmallNativeBannerAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_MainActivity.this.small_blank_banner.setVisibility(View.GONE);
                VM_MainActivity.this.template1_banner.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();
                VM_MainActivity.this.template1_banner.setStyles(styles);
                VM_MainActivity.this.template1_banner.setNativeAd(nativeAd);
            }
        }).build();

        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("NewApi")
    public void openThreeUrl() {
        Intent defaultBrowserIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        defaultBrowserIntent.putExtras(extras);
        defaultBrowserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        defaultBrowserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(defaultBrowserIntent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    public void showFirstRunDialog() {
        // The "isFirstRun" flag defaults to true, so the dialog shows on every onCreate until
        // accept writes false.
        SharedPreferences preferences = getSharedPreferences("PREFERENCE", 0);
        if (preferences.getBoolean("isFirstRun", true)) {
            final Dialog localdialog = new Dialog(this);
            localdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            localdialog.setContentView(R.layout.vm_youtubealert);
            // Not cancelable: back or an outside tap cannot close it, so only the two buttons can.
            localdialog.setCancelable(false);
            TextView declineText = (TextView) localdialog.findViewById(R.id.decline);
            TextView acceptText = (TextView) localdialog.findViewById(R.id.accept);
            localdialog.show();
            // Decline closes the dialog and opens VM_Start_Activity but leaves the flag true, so
            // the dialog comes back on the next onCreate.
            declineText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localdialog.dismiss();
                    Intent intent = new Intent(VM_MainActivity.this, VM_Start_Activity.class);
                    VM_MainActivity.this.startActivity(intent);
                }
            });
            // Accept stores false with apply, which writes in the background, so later onCreate
            // calls skip the dialog.
            acceptText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VM_MainActivity.this.getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).apply();
                    localdialog.dismiss();
                }
            });
        }
    }

    /**
     * The object is created even when AdMob is inactive. A unit id, a listener and a load happen
     * only when both isActive_adMob and ADMOB_FETCH_IDS are true, so otherwise isLoaded stays
     * false and onBackPressed leaves without it.
     */
    public void setupNewBackInterstitialAd() {
        this.ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            // Both check_localad branches choose the same way: splashstartmode
                            // "on" goes to VM_Start_Activity, "off" goes to VM_ExitActivity, and
                            // any other value returns, leaving the user here after the ad.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                    intent = new Intent(VM_MainActivity.this, VM_Start_Activity.class);
                                } else if (!VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                    return;
                                } else {
                                    intent = new Intent(VM_MainActivity.this, VM_ExitActivity.class);
                                }
                            } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_MainActivity.this, VM_Start_Activity.class);
                            } else if (!VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                return;
                            } else {
                                intent = new Intent(VM_MainActivity.this, VM_ExitActivity.class);
                            }
                            // "my_boolean_key" is set true for both destinations, just as
                            // onBackPressed does on its direct path.
                            intent.putExtra("my_boolean_key", true);
                            // The next screen replaces
                            // this one without a transition before finish().
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            VM_MainActivity.this.startActivity(intent);
                            // Finishing after startActivity takes this screen off the back stack,
                            // so back from the next screen does not return here.
                            VM_MainActivity.this.finish();
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    // The ad is loaded once here. Nothing in this listener reloads it after it
                    // closes.
                    loadNewBackInterstitialAd();
                }
            } catch (Exception ignored) {

            }
        }
    }

    public void setupBackInterstitialAd() {
        // A new object is made on every back press in "oldadmob" mode, so each press pays for a
        // full load while adprogress shows.
        this.ad_backInterstitialAd = new InterstitialAd(this);
        this.ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener drives the whole exit: a load shows the ad, a close or a failure leaves.
        this.ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed: adprogress is
                // dismissed and the user leaves.
                onAdClosed();
            }

            @Override
            public void onAdClosed() {
                // Dismissed first, so a return on an unknown splashstartmode does not leave the
                // non-cancelable dialog on screen.
                VM_MainActivity.this.adprogress.dismiss();
                Intent intent;
                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                    intent = new Intent(VM_MainActivity.this, VM_Start_Activity.class);
                } else if (!VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                    // A splashstartmode other than "on" or "off" cancels the exit, and the user
                    // stays on this screen.
                    return;
                } else {
                    intent = new Intent(VM_MainActivity.this, VM_ExitActivity.class);
                }
                intent.putExtra("my_boolean_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                VM_MainActivity.this.startActivity(intent);
                VM_MainActivity.this.finish();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads. Closing it then runs onAdClosed above,
                // which performs the exit.
                VM_MainActivity.this.adprogress.dismiss();
                if (VM_MainActivity.this.ad_backInterstitialAd.isLoaded()) {
                    VM_MainActivity.this.ad_backInterstitialAd.show();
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
     * Preloads the button interstitial once, in onCreate. Its close handler opens the screen named
     * by admob, which the opener set just before calling show.
     */
    public void setupNewInterstitialAd() {
        this.ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_InterstitialAd_New.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The check_localad branches are identical. Screens 1, 6 and 7 open
                            // without "CopyIntent"; the others carry CopyValue as it stood when
                            // the opener ran.
                            if (!VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                if (VM_MainActivity.this.admob == 0) {
                                    Intent intent = new Intent(VM_MainActivity.this.activity, VM_LikeeActivity.class);
                                    intent.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent);
                                }
                                if (VM_MainActivity.this.admob == 1) {
                                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_WpMainActivity.class));
                                }
                                if (VM_MainActivity.this.admob == 2) {
                                    Intent intent2 = new Intent(VM_MainActivity.this.activity, VM_TwitterActivity.class);
                                    intent2.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent2);
                                }
                                if (VM_MainActivity.this.admob == 3) {
                                    Intent intent3 = new Intent(VM_MainActivity.this.activity, VM_FacebookActivity.class);
                                    intent3.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent3);
                                }
                                if (VM_MainActivity.this.admob == 4) {
                                    Intent intent4 = new Intent(VM_MainActivity.this.activity, VM_InstagramActivity.class);
                                    intent4.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent4);
                                }
                                if (VM_MainActivity.this.admob == 5) {
                                    Intent intent5 = new Intent(VM_MainActivity.this.activity, VM_SnackActivity.class);
                                    intent5.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent5);
                                }
                                if (VM_MainActivity.this.admob == 6) {
                                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class));
                                }
                                if (VM_MainActivity.this.admob == 7) {
                                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_SocialGalleryActivity.class));
                                }
                                if (VM_MainActivity.this.admob == 8) {
                                    Intent intent6 = new Intent(VM_MainActivity.this.activity, VM_TikTikalldownloaderActivity.class);
                                    intent6.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent6);
                                }
                                if (VM_MainActivity.this.admob == 9) {
                                    Intent intent7 = new Intent(VM_MainActivity.this.activity, VM_VimeoActivity.class);
                                    intent7.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent7);
                                }
                                if (VM_MainActivity.this.admob == 10) {
                                    Intent intent8 = new Intent(VM_MainActivity.this.activity, VM_DailyMotionActivity.class);
                                    intent8.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent8);
                                }
                                if (VM_MainActivity.this.admob == 11) {
                                    Intent intent9 = new Intent(VM_MainActivity.this.activity, VM_JoshActivity.class);
                                    intent9.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent9);
                                }
                                if (VM_MainActivity.this.admob == 12) {
                                    Intent intent10 = new Intent(VM_MainActivity.this.activity, VM_ChingariActivity.class);
                                    intent10.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent10);
                                }
                                if (VM_MainActivity.this.admob == 13) {
                                    Intent intent11 = new Intent(VM_MainActivity.this.activity, VM_TakaTakActivity.class);
                                    intent11.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent11);
                                }
                                if (VM_MainActivity.this.admob == 14) {
                                    Intent intent12 = new Intent(VM_MainActivity.this.activity, VM_MojActivity.class);
                                    intent12.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent12);
                                }
                                if (VM_MainActivity.this.admob == 15) {
                                    Intent intent13 = new Intent(VM_MainActivity.this.activity, VM_ShareChatActivity.class);
                                    intent13.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent13);
                                }
                                if (VM_MainActivity.this.admob == 16) {
                                    Intent intent14 = new Intent(VM_MainActivity.this.activity, VM_RoposoActivity.class);
                                    intent14.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent14);
                                }
                            } else {
                                if (VM_MainActivity.this.admob == 0) {
                                    Intent intent15 = new Intent(VM_MainActivity.this.activity, VM_LikeeActivity.class);
                                    intent15.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent15);
                                }
                                if (VM_MainActivity.this.admob == 1) {
                                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_WpMainActivity.class));
                                }
                                if (VM_MainActivity.this.admob == 2) {
                                    Intent intent16 = new Intent(VM_MainActivity.this.activity, VM_TwitterActivity.class);
                                    intent16.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent16);
                                }
                                if (VM_MainActivity.this.admob == 3) {
                                    Intent intent17 = new Intent(VM_MainActivity.this.activity, VM_FacebookActivity.class);
                                    intent17.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent17);
                                }
                                if (VM_MainActivity.this.admob == 4) {
                                    Intent intent18 = new Intent(VM_MainActivity.this.activity, VM_InstagramActivity.class);
                                    intent18.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent18);
                                }
                                if (VM_MainActivity.this.admob == 5) {
                                    Intent intent19 = new Intent(VM_MainActivity.this.activity, VM_SnackActivity.class);
                                    intent19.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent19);
                                }
                                if (VM_MainActivity.this.admob == 6) {
                                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class));
                                }
                                if (VM_MainActivity.this.admob == 7) {
                                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_SocialGalleryActivity.class));
                                }
                                if (VM_MainActivity.this.admob == 8) {
                                    Intent intent20 = new Intent(VM_MainActivity.this.activity, VM_TikTikalldownloaderActivity.class);
                                    intent20.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent20);
                                }
                                if (VM_MainActivity.this.admob == 9) {
                                    Intent intent21 = new Intent(VM_MainActivity.this.activity, VM_VimeoActivity.class);
                                    intent21.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent21);
                                }
                                if (VM_MainActivity.this.admob == 10) {
                                    Intent intent22 = new Intent(VM_MainActivity.this.activity, VM_DailyMotionActivity.class);
                                    intent22.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent22);
                                }
                                if (VM_MainActivity.this.admob == 11) {
                                    Intent intent23 = new Intent(VM_MainActivity.this.activity, VM_JoshActivity.class);
                                    intent23.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent23);
                                }
                                if (VM_MainActivity.this.admob == 12) {
                                    Intent intent24 = new Intent(VM_MainActivity.this.activity, VM_ChingariActivity.class);
                                    intent24.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent24);
                                }
                                if (VM_MainActivity.this.admob == 13) {
                                    Intent intent25 = new Intent(VM_MainActivity.this.activity, VM_TakaTakActivity.class);
                                    intent25.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent25);
                                }
                                if (VM_MainActivity.this.admob == 14) {
                                    Intent intent26 = new Intent(VM_MainActivity.this.activity, VM_MojActivity.class);
                                    intent26.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent26);
                                }
                                if (VM_MainActivity.this.admob == 15) {
                                    Intent intent27 = new Intent(VM_MainActivity.this.activity, VM_ShareChatActivity.class);
                                    intent27.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent27);
                                }
                                if (VM_MainActivity.this.admob == 16) {
                                    Intent intent28 = new Intent(VM_MainActivity.this.activity, VM_RoposoActivity.class);
                                    intent28.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                                    VM_MainActivity.this.startActivity(intent28);
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    // The ad is loaded once. Nothing here reloads it after a close, so once it has
                    // been shown, later taps open screens directly unless it is loaded again.
                    loadNewInterstitialAd();
                }
            } catch (Exception ignored) {

            }
        }
    }

    public void setupInterstitialAd() {
        // A new interstitial per tap in "oldadmob" mode. The opener has already shown adprogress
        // and set admob before this runs.
        this.ad_InterstitialAd = new InterstitialAd(this);
        this.ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_InterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Dismissed before the screen opens, so the progress dialog does not sit over the
                // next activity's return.
                VM_MainActivity.this.adprogress.dismiss();
                // The same admob table as the other close handlers: codes outside 0 to 16 open
                // nothing.
                if (VM_MainActivity.this.admob == 0) {
                    Intent intent = new Intent(VM_MainActivity.this.activity, VM_LikeeActivity.class);
                    intent.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent);
                }
                if (VM_MainActivity.this.admob == 1) {
                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_WpMainActivity.class));
                }
                if (VM_MainActivity.this.admob == 2) {
                    Intent intent2 = new Intent(VM_MainActivity.this.activity, VM_TwitterActivity.class);
                    intent2.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent2);
                }
                if (VM_MainActivity.this.admob == 3) {
                    Intent intent3 = new Intent(VM_MainActivity.this.activity, VM_FacebookActivity.class);
                    intent3.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent3);
                }
                if (VM_MainActivity.this.admob == 4) {
                    Intent intent4 = new Intent(VM_MainActivity.this.activity, VM_InstagramActivity.class);
                    intent4.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent4);
                }
                if (VM_MainActivity.this.admob == 5) {
                    Intent intent5 = new Intent(VM_MainActivity.this.activity, VM_SnackActivity.class);
                    intent5.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent5);
                }
                if (VM_MainActivity.this.admob == 6) {
                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class));
                }
                if (VM_MainActivity.this.admob == 7) {
                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity,VM_SocialGalleryActivity.class));
                }
                if (VM_MainActivity.this.admob == 8) {
                    Intent intent6 = new Intent(VM_MainActivity.this.activity, VM_TikTikalldownloaderActivity.class);
                    intent6.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent6);
                }
                if (VM_MainActivity.this.admob == 9) {
                    Intent intent7 = new Intent(VM_MainActivity.this.activity, VM_VimeoActivity.class);
                    intent7.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent7);
                }
                if (VM_MainActivity.this.admob == 10) {
                    Intent intent8 = new Intent(VM_MainActivity.this.activity, VM_DailyMotionActivity.class);
                    intent8.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent8);
                }
                if (VM_MainActivity.this.admob == 11) {
                    Intent intent9 = new Intent(VM_MainActivity.this.activity, VM_JoshActivity.class);
                    intent9.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent9);
                }
                if (VM_MainActivity.this.admob == 12) {
                    Intent intent10 = new Intent(VM_MainActivity.this.activity, VM_ChingariActivity.class);
                    intent10.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent10);
                }
                if (VM_MainActivity.this.admob == 13) {
                    Intent intent11 = new Intent(VM_MainActivity.this.activity, VM_TakaTakActivity.class);
                    intent11.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent11);
                }
                if (VM_MainActivity.this.admob == 14) {
                    Intent intent12 = new Intent(VM_MainActivity.this.activity, VM_MojActivity.class);
                    intent12.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent12);
                }
                if (VM_MainActivity.this.admob == 15) {
                    Intent intent13 = new Intent(VM_MainActivity.this.activity, VM_ShareChatActivity.class);
                    intent13.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent13);
                }
                if (VM_MainActivity.this.admob == 16) {
                    Intent intent14 = new Intent(VM_MainActivity.this.activity, VM_RoposoActivity.class);
                    intent14.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent14);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed: the progress
                // dialog is dismissed and the chosen screen opens.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it loads. The else branch only logs; the user is left
                // with adprogress dismissed and no screen opened.
                VM_MainActivity.this.adprogress.dismiss();
                if (VM_MainActivity.this.ad_InterstitialAd.isLoaded()) {
                    VM_MainActivity.this.ad_InterstitialAd.show();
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
     * Used when mainbtnbanneradmode is "admob". MobileAds.initialize is started, and then the
     * banner is requested without waiting for it to finish.
     */
    public void setupBannerAd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        this.adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        // The AdView is created here and added to ad_view_container before sizing, so each call
        // adds one more AdView to the container.
        this.madView = new AdView(this);
        this.madView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
        this.adContainerView.addView(this.madView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        // The adaptive size has to be set before loadAd, because the view needs its size for the
        // request.
        this.madView.setAdSize(adSize);
        this.madView.loadAd(adRequest);
        // Every callback is empty, so a failed banner just leaves the container empty.
        this.madView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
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
     * Medium native ad for the content slot. It uses the separate static
     * VM_MyApplication.adLoader1, so it does not displace the small loaders in adLoader.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_MainActivity.this.med_blank.setVisibility(View.GONE);
                VM_MainActivity.this.medium_template.setVisibility(View.VISIBLE);
                // Unlike the small templates, the medium style takes a background, background_exit
                // here.
                TemplateStyle styles = new TemplateStyle.Builder().withBackground(VM_MainActivity.this.background_exit).build();
                VM_MainActivity.this.medium_template.setStyles(styles);
                VM_MainActivity.this.medium_template.setNativeAd(nativeAd);
            }
        }).build();

        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Banner-slot twin of loadMediumNativeAd. It also writes adLoader1, and it styles with
     * background_banner.
     */
    public void loadMediumNativeBannerAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_MainActivity.this.med_blank_banner.setVisibility(View.GONE);
                VM_MainActivity.this.medium_template_banner.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().withBackground(VM_MainActivity.this.background_banner).build();
                VM_MainActivity.this.medium_template_banner.setStyles(styles);
                VM_MainActivity.this.medium_template_banner.setNativeAd(nativeAd);
            }
        }).build();

        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    public void openChingari() {
        // Shared flow of every openX: admob is set first, because ad listeners and the promo
        // dialog read it later. Offline, the screen opens at once with no ad. Online,
        // mainallbtnmode decides: "oldadmob" shows adprogress and loads a new interstitial;
        // "newadmob" shows the preloaded one if loaded, else opens now; "qureka" shows the promo
        // dialog; "off" opens now; any other value does nothing.
        this.admob = 12;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                // The screen is not opened here. setupInterstitialAd's listener opens it after the
                // ad closes or fails to load.
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                // With ADMOB_FETCH_IDS false, no preloaded ad was configured, so the code falls
                // through to opening the screen directly.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                }
                intent = new Intent(this.activity, VM_ChingariActivity.class);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_ChingariActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_ChingariActivity.class);
        }
        // The downloader reads "CopyIntent". The value is "" unless a shared EXTRA_TEXT, the
        // notification's link or a Likee link set it.
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openDailyMotion() {
        // Code 10 for VM_DailyMotionActivity, reached from the rvdailymotion button or a
        // "dailymotion.com" link with request code 108.
        this.admob = 10;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_DailyMotionActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_DailyMotionActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_DailyMotionActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_DailyMotionActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openFacebook() {
        // Code 3 for VM_FacebookActivity, reached from rvFB or a "facebook.com" link, with request
        // code 104 on API 23 and later.
        this.admob = 3;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_FacebookActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_FacebookActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_FacebookActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_FacebookActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openSocialGallery() {
        // Code 7 for VM_SocialGalleryActivity, reached only from rvGallery with request code 105.
        // No shared link routes here.
        this.admob = 7;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_SocialGalleryActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_SocialGalleryActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_SocialGalleryActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_SocialGalleryActivity.class);
        }
        // The gallery takes no link, so unlike the downloaders no "CopyIntent" extra is added.
        startActivity(intent);
    }

    public void openInstagram() {
        // Code 4 for VM_InstagramActivity, reached from rvInsta or an "instagram.com" link, with
        // request code 101 on API 23 and later.
        this.admob = 4;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_InstagramActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_InstagramActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_InstagramActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_InstagramActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openJosh() {
        // Code 11 for VM_JoshActivity, reached from rv_josh or a "myjosh.in" link, with request
        // code 109 on API 23 and later.
        this.admob = 11;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_JoshActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_JoshActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_JoshActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_JoshActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openLikee() {
        // Code 0 for VM_LikeeActivity, reached from rvLikee or a "likee" link, with request code
        // 100. For links, handleSharedLink has already cut CopyValue down to the first URL.
        this.admob = 0;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_LikeeActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_LikeeActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_LikeeActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_LikeeActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openMoj() {
        // Code 14 for VM_MojActivity, reached from rv_moj or a "mojapp.in" link, with request code
        // 113 on API 23 and later.
        this.admob = 14;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_MojActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_MojActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_MojActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_MojActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openRoposo() {
        // Code 16 for VM_RoposoActivity, reached from rv_roposo or a "roposo.com" link, with
        // request code 115 on API 23 and later.
        this.admob = 16;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_RoposoActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_RoposoActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_RoposoActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_RoposoActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openShareChat() {
        // Code 15 for VM_ShareChatActivity, reached from rv_sharechat or a "sharechat.com" link,
        // with request code 114 on API 23 and later.
        this.admob = 15;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_ShareChatActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_ShareChatActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_ShareChatActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_ShareChatActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openSnack() {
        // Code 5 for VM_SnackActivity, reached from rv_snack or an "sck.io" link, with request
        // code 103 on API 23 and later.
        this.admob = 5;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_SnackActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_SnackActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_SnackActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_SnackActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openTakaTak() {
        // Code 13 for VM_TakaTakActivity, reached from rv_takatak or an "mxtakatak.com" link, with
        // request code 112 on API 23 and later.
        this.admob = 13;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_TakaTakActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_TakaTakActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_TakaTakActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_TakaTakActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openTikTok() {
        // Code 8 for VM_TikTikalldownloaderActivity, reached from rvTiktok or a "tiktok.com" link,
        // with request code 110 on API 23 and later.
        this.admob = 8;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_TikTikalldownloaderActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_TikTikalldownloaderActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_TikTikalldownloaderActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_TikTikalldownloaderActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openTwitter() {
        // Code 2 for VM_TwitterActivity, reached from rvTwitter or a "twitter.com" link, with
        // request code 106 on API 23 and later.
        this.admob = 2;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_TwitterActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_TwitterActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_TwitterActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_TwitterActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openVimeo() {
        // Code 9 for VM_VimeoActivity, reached from rv_vimdo or a "vimeo.com" link, with request
        // code 107 on API 23 and later.
        this.admob = 9;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_VimeoActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_VimeoActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_VimeoActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_VimeoActivity.class);
        }
        intent.putExtra("CopyIntent", this.CopyValue);
        startActivity(intent);
    }

    public void openWhatsApp() {
        // Code 1 for VM_WpMainActivity, reached only from rvWhatsApp with request code 102. Like
        // the gallery, it is opened without a "CopyIntent" extra.
        this.admob = 1;
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                setupInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                        this.ad_InterstitialAd_New.show();
                        return;
                    }
                    intent = new Intent(this.activity, VM_WpMainActivity.class);
                } else {
                    intent = new Intent(this.activity, VM_WpMainActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                showQurekaInterstitialDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this.activity, VM_WpMainActivity.class);
            }
        } else {
            intent = new Intent(this.activity, VM_WpMainActivity.class);
        }
        startActivity(intent);
    }

    /**
     * This reads img, which onCreate fills only when the network was up at startup; when it is
     * still unset, it is filled here the same way.
     */
    public void showQurekaInterstitialDialog() {
        // In "qureka" mode adprogress was not shown, and dismissing a dialog that is not showing
        // has no effect; this also clears it if it is up.
        this.adprogress.dismiss();
        final Dialog gamezop_dialog = new Dialog(this, R.style.MyTheme_dialog);
        // The dialog covers the whole window, with no title bar.
        gamezop_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gamezop_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gamezop_dialog.setCancelable(false);
        gamezop_dialog.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout game_interstitial = (RelativeLayout) gamezop_dialog.findViewById(R.id.game_interad);
        ImageView img_fullimage = (ImageView) gamezop_dialog.findViewById(R.id.ivFullImage);
        ImageView ivTimer = (ImageView) gamezop_dialog.findViewById(R.id.tvTimer);
        // nextInt(3) returns 0, 1 or 2, so each of image1 to image3 has an equal chance of being
        // shown.
        this.ran = new Random();
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // Picasso loads the image in the background, so the dialog can appear before the picture
        // does.
        Picasso.with(getApplicationContext()).load(this.img[this.ran.nextInt(this.img.length)]).into(img_fullimage);

        // A tap on the image opens an external page chosen by check_qurekaintermode and leaves the
        // dialog open. "off" and unknown values do nothing, and offline only a toast appears.
        game_interstitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_MainActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_MainActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_MainActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_MainActivity.this.openThreeUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(VM_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The dialog is not cancelable, so the timer button dismisses it before the downloader
        // opens.
        ivTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog, then opens the screen admob names, using the same table as
                // the interstitial close handlers.
                gamezop_dialog.dismiss();
                VM_MainActivity.this.adprogress.dismiss();
                if (VM_MainActivity.this.admob == 0) {
                    Intent intent = new Intent(VM_MainActivity.this.activity, VM_LikeeActivity.class);
                    intent.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent);
                }
                if (VM_MainActivity.this.admob == 1) {
                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_WpMainActivity.class));
                }
                if (VM_MainActivity.this.admob == 2) {
                    Intent intent2 = new Intent(VM_MainActivity.this.activity, VM_TwitterActivity.class);
                    intent2.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent2);
                }
                if (VM_MainActivity.this.admob == 3) {
                    Intent intent3 = new Intent(VM_MainActivity.this.activity, VM_FacebookActivity.class);
                    intent3.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent3);
                }
                if (VM_MainActivity.this.admob == 4) {
                    Intent intent4 = new Intent(VM_MainActivity.this.activity, VM_InstagramActivity.class);
                    intent4.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent4);
                }
                if (VM_MainActivity.this.admob == 5) {
                    Intent intent5 = new Intent(VM_MainActivity.this.activity, VM_SnackActivity.class);
                    intent5.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent5);
                }
                if (VM_MainActivity.this.admob == 6) {
                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class));
                }
                if (VM_MainActivity.this.admob == 7) {
                    VM_MainActivity.this.startActivity(new Intent(VM_MainActivity.this.activity, VM_SocialGalleryActivity.class));
                }
                if (VM_MainActivity.this.admob == 8) {
                    Intent intent6 = new Intent(VM_MainActivity.this.activity, VM_TikTikalldownloaderActivity.class);
                    intent6.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent6);
                }
                if (VM_MainActivity.this.admob == 9) {
                    Intent intent7 = new Intent(VM_MainActivity.this.activity, VM_VimeoActivity.class);
                    intent7.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent7);
                }
                if (VM_MainActivity.this.admob == 10) {
                    Intent intent8 = new Intent(VM_MainActivity.this.activity, VM_DailyMotionActivity.class);
                    intent8.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent8);
                }
                if (VM_MainActivity.this.admob == 11) {
                    Intent intent9 = new Intent(VM_MainActivity.this.activity, VM_JoshActivity.class);
                    intent9.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent9);
                }
                if (VM_MainActivity.this.admob == 12) {
                    Intent intent10 = new Intent(VM_MainActivity.this.activity, VM_ChingariActivity.class);
                    intent10.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent10);
                }
                if (VM_MainActivity.this.admob == 13) {
                    Intent intent11 = new Intent(VM_MainActivity.this.activity, VM_TakaTakActivity.class);
                    intent11.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent11);
                }
                if (VM_MainActivity.this.admob == 14) {
                    Intent intent12 = new Intent(VM_MainActivity.this.activity, VM_MojActivity.class);
                    intent12.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent12);
                }
                if (VM_MainActivity.this.admob == 15) {
                    Intent intent13 = new Intent(VM_MainActivity.this.activity, VM_ShareChatActivity.class);
                    intent13.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent13);
                }
                if (VM_MainActivity.this.admob == 16) {
                    Intent intent14 = new Intent(VM_MainActivity.this.activity, VM_RoposoActivity.class);
                    intent14.putExtra("CopyIntent", VM_MainActivity.this.CopyValue);
                    VM_MainActivity.this.startActivity(intent14);
                }
            }
        });
        // Listeners are attached before show, so the buttons respond from the first frame.
        gamezop_dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Offline, the user always goes to VM_ExitActivity, whatever splashstartmode says. Online,
        // mainbtnbackmode chooses between a new ad, the preloaded ad, the promo dialog or a direct
        // exit.
        Intent intent;
        if (isNetworkAvailable()) {
            // In "oldadmob" mode leaving waits for the back ad's listener, which also goes on
            // when a load fails.
            if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbackmode.equals("oldadmob")) {
                this.adprogress.show();
                setupBackInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbackmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // setupNewBackInterstitialAd runs in onCreate only when online with "newadmob"
                    // set at startup; without the ad, back goes on as if it were not loaded.
                    if (this.ad_backInterstitialAd_new != null && this.ad_backInterstitialAd_new.isLoaded()) {
                        this.ad_backInterstitialAd_new.show();
                        return;
                    }
                    // Preloaded ad not ready: the exit goes on at once, choosing the destination
                    // by splashstartmode as in every exit path.
                    if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                        intent = new Intent(this, VM_Start_Activity.class);
                    } else if (!VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                        return;
                    } else {
                        intent = new Intent(this, VM_ExitActivity.class);
                    }
                } else if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                    intent = new Intent(this, VM_Start_Activity.class);
                } else if (!VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                    return;
                } else {
                    intent = new Intent(this, VM_ExitActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbackmode.equals("qureka")) {
                // The back dialog handles leaving itself, through its timer button.
                showQurekaBackDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainbtnbackmode.equals("off")) {
                // An unknown back mode ignores the press entirely, so back does nothing on this
                // screen.
                return;
            } else {
                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                    intent = new Intent(this, VM_Start_Activity.class);
                } else if (!VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                    return;
                } else {
                    intent = new Intent(this, VM_ExitActivity.class);
                }
            }
        } else {
            intent = new Intent(this, VM_ExitActivity.class);
        }
        // Every direct exit marks the next screen with "my_boolean_key" and finishes this one,
        // just as the ad close handlers do.
        intent.putExtra("my_boolean_key", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each case either opens directly below API 23 and returns, or sets a request code and
        // breaks out to runActionWithPermission. The codes here must match the tables in
        // runActionWithPermission and onRequestPermissionsResult.
        int requestCode = 0;
        switch (v.getId()) {
            case R.id.rv_moj:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openMoj();
                    return;
                } else {
                    requestCode = 113;
                    break;
                }
            case R.id.rv_roposo:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openRoposo();
                    return;
                } else {
                    requestCode = 115;
                    break;
                }
            case R.id.rv_josh:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openJosh();
                    return;
                } else {
                    requestCode = 109;
                    break;
                }
            case R.id.rv_sharechat:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openShareChat();
                    return;
                } else {
                    requestCode = 114;
                    break;
                }
            case R.id.rvchingari:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openChingari();
                    return;
                } else {
                    requestCode = 111;
                    break;
                }
            case R.id.rv_snack:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openSnack();
                    return;
                } else {
                    requestCode = 103;
                    break;
                }
            case R.id.rvTiktok:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openTikTok();
                    return;
                } else {
                    requestCode = 110;
                    break;
                }
            case R.id.rvdailymotion:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openDailyMotion();
                    return;
                } else {
                    requestCode = 108;
                    break;
                }
            case R.id.rvFB:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openFacebook();
                    return;
                } else {
                    requestCode = 104;
                    break;
                }
            case R.id.rv_takatak:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openTakaTak();
                    return;
                } else {
                    requestCode = 112;
                    break;
                }
            case R.id.rvTwitter:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openTwitter();
                    return;
                } else {
                    requestCode = 106;
                    break;
                }
            case R.id.rv_vimdo:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openVimeo();
                    return;
                } else {
                    requestCode = 107;
                    break;
                }
            case R.id.rvWhatsApp:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openWhatsApp();
                    return;
                } else {
                    requestCode = 102;
                    break;
                }
            case R.id.rvInsta:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openInstagram();
                    return;
                } else {
                    requestCode = 101;
                    break;
                }
            case R.id.rvGallery:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openSocialGallery();
                    return;
                } else {
                    requestCode = 105;
                    break;
                }
            case R.id.rvLikee:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    openLikee();
                    return;
                } else {
                    requestCode = 100;
                    break;
                }
            // Views with no case, including how_to_use, fall here; how_to_use gets its own
            // listener in onCreate.
            default:
                return;
        }
        runActionWithPermission(requestCode);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById, and adprogress must exist before
        // initViewsAndClipboard, because a shared link may open a screen at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_main);
        // Sets the static InterstitialTimer.canShowGameAd flag to true on every creation of this
        // screen.
        InterstitialTimer.canShowGameAd = true;
        rvLikee = (ImageView) findViewById(R.id.rvLikee);
        rvInsta = (ImageView) findViewById(R.id.rvInsta);
        rvWhatsApp = (ImageView) findViewById(R.id.rvWhatsApp);
        rvTiktok = (ImageView) findViewById(R.id.rvTiktok);
        rvFB = (ImageView) findViewById(R.id.rvFB);
        rvTwitter = (ImageView) findViewById(R.id.rvTwitter);
        rvGallery = (ImageView) findViewById(R.id.rvGallery);
        howtouse = (ImageView) findViewById(R.id.how_to_use);
        rv_snack = (ImageView) findViewById(R.id.rv_snack);
        rv_vimdo = (ImageView) findViewById(R.id.rv_vimdo);
        rvdailymotion = (ImageView) findViewById(R.id.rvdailymotion);
        rv_josh = (ImageView) findViewById(R.id.rv_josh);
        rv_moj = (ImageView) findViewById(R.id.rv_moj);
        rv_roposo = (ImageView) findViewById(R.id.rv_roposo);
        rv_sharechat = (ImageView) findViewById(R.id.rv_sharechat);
        rv_takatak = (ImageView) findViewById(R.id.rv_takatak);
        rvchingari = (ImageView) findViewById(R.id.rvchingari);
        // Set before anything below uses activity as a Context, such as runActionWithPermission
        // reached from initViewsAndClipboard.
        this.activity = this;
        showFirstRunDialog();
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Starts the grid scrolled to the top.
        this.scrollView.fullScroll(View.FOCUS_UP);
        this.adprogress = new Dialog(this, R.style.Custom);
        this.adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the ad listeners or a promo dialog can dismiss it.
        this.adprogress.setCancelable(false);
        this.adprogress.setContentView(R.layout.adsloadingdialog);

        // The push-down effect goes on ten of the buttons: 10 dp scale, 50 ms press and 125 ms
        // release. The Josh, Moj, Roposo, ShareChat, TakaTak, Chingari and how-to-use buttons do
        // not get it.
        PushDownAnim.setPushDownAnimTo(this.rvLikee, this.rvTiktok, this.rvInsta, this.rvWhatsApp, this.rvFB, this.rvTwitter, this.rvGallery, this.rv_snack, this.rv_vimdo, this.rvdailymotion).setScale(PushDownAnim.MODE_STATIC_DP, 10.0f).setDurationPush(50).setDurationRelease(125).setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR).setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);

        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template = findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);
        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);

        // Offline, no ad slot is filled, img stays null and no interstitial is preloaded, so
        // "newadmob" taps later find a null ad and open screens directly.
        if (isNetworkAvailable()) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
            // Content-slot mode: the "old" variants load with no placeholder, the "new" variants
            // show one first, "qureka" shows the image card, and "off" hides the whole adlay
            // block. Any other value leaves the layout as inflated.
            if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnnativeadmode.equals("oldmediumadmob")) {
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnnativeadmode.equals("oldsmalladmob")) {
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnnativeadmode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnnativeadmode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnnativeadmode.equals("qureka")) {
                loadGameNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }


            // Banner-slot mode follows the same rules as the content slot, with "admob" as an
            // extra choice for a standard adaptive banner.
            if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbanneradmode.equals("admob")) {
                setupBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbanneradmode.equals("oldmediumadmob")) {
                loadMediumNativeBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbanneradmode.equals("oldsmalladmob")) {
                loadSmallNativeBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbanneradmode.equals("newmediumadmob")) {
                med_blank_banner.setVisibility(View.VISIBLE);
                loadMediumNativeBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbanneradmode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                loadSmallNativeBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbanneradmode.equals("qureka")) {
                loadGameBannerAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbanneradmode.equals("off")) {
                findViewById(R.id.mainallbannerlayout).setVisibility(View.GONE);
                med_blank_banner.setVisibility(View.GONE);
                small_blank_banner.setVisibility(View.GONE);
            }


            // Preloads run only when online, so an offline launch has no preloaded ads for the
            // rest of this activity's life.
            if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                setupNewInterstitialAd();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).mainbtnbackmode.equals("newadmob")) {
                setupNewBackInterstitialAd();
            }
        }
        // A shared link is routed only now, once adprogress, img and the preloaded ads exist.
        initViewsAndClipboard();
        appLangSessionManager = new LanguagePrefs(this.activity);
        // Set after initViewsAndClipboard, this listener replaces the one attached there. It runs
        // the openX flow with admob 6, without a permission check and without a "CopyIntent"
        // extra.
        this.howtouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                VM_MainActivity.this.admob = 6;
                if (VM_MainActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("oldadmob")) {
                        VM_MainActivity.this.adprogress.show();
                        VM_MainActivity.this.setupInterstitialAd();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("newadmob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (VM_MainActivity.this.ad_InterstitialAd_New != null && VM_MainActivity.this.ad_InterstitialAd_New.isLoaded()) {
                                VM_MainActivity.this.ad_InterstitialAd_New.show();
                                return;
                            }
                            intent = new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class);
                        } else {
                            intent = new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("qureka")) {
                        VM_MainActivity.this.showQurekaInterstitialDialog();
                        return;
                    } else if (!VM_SplashScreen.xnsvideo_data.get(0).mainallbtnmode.equals("off")) {
                        return;
                    } else {
                        intent = new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class);
                    }
                } else {
                    intent = new Intent(VM_MainActivity.this.activity, VM_HowToUseActivity.class);
                }
                VM_MainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops the InterstitialTimer that onResume starts, so the two calls stay paired across
        // pause and resume.
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener from whatever object clipBoard holds now. If clipBoard is null, the
        // listener is left as it is.
        if (this.clipBoard != null) {
            this.clipBoard.removePrimaryClipChangedListener(this.clipListener);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the first permission requested, is checked. An empty array, such
        // as an interrupted request, or a denial opens nothing and shows no message; code 0 falls
        // through every branch.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openLikee();
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openInstagram();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openWhatsApp();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFacebook();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSnack();
            }
        } else if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSocialGallery();
            }
        } else if (requestCode == 107) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openVimeo();
            }
        } else if (requestCode == 108) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openDailyMotion();
            }
        } else if (requestCode == 109) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openJosh();
            }
        } else if (requestCode == 110) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTikTok();
            }
        } else if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openChingari();
            }
        } else if (requestCode == 112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openTakaTak();
            }
        } else if (requestCode == 113) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openMoj();
            }
        } else if (requestCode == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openShareChat();
            }
        } else if (requestCode == 115) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openRoposo();
            }
        } else if (requestCode == 106 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openTwitter();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        // Starts InterstitialTimer with this activity; onPause stops it.
        InterstitialTimer.start(this);
        super.onResume();
        activity = this;
        // Re-fetches the manager each time the activity resumes. The listener stays on the one
        // fetched in initViewsAndClipboard.
        clipBoard = (ClipboardManager) getSystemService("clipboard");
    }

    public void showQurekaBackDialog() {
        // Back-press version of the promo dialog. The image tap behaves the same as in the forward
        // dialog, but the timer button leaves instead of opening a downloader.
        this.adprogress.dismiss();
        final Dialog gamezop_dialog = new Dialog(this, R.style.MyTheme_dialog);
        gamezop_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gamezop_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gamezop_dialog.setCancelable(false);
        gamezop_dialog.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout game_interstitial = (RelativeLayout) gamezop_dialog.findViewById(R.id.game_interad);
        ImageView img_fullimage = (ImageView) gamezop_dialog.findViewById(R.id.ivFullImage);
        ImageView ivTimer = (ImageView) gamezop_dialog.findViewById(R.id.tvTimer);
        this.ran = new Random();
        // img may still be null after an offline start, so it is filled from the splash data here
        // before the random pick.
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        Picasso.with(getApplicationContext()).load(this.img[this.ran.nextInt(this.img.length)]).into(img_fullimage);

        game_interstitial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_MainActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_MainActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_MainActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_MainActivity.this.openThreeUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(VM_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ivTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit follows splashstartmode. A value other than "on" or "off" returns and
                // leaves the dialog on screen, since it is not cancelable.
                VM_MainActivity.this.adprogress.dismiss();
                Intent intent;
                if (VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("on")) {
                    intent = new Intent(VM_MainActivity.this, VM_Start_Activity.class);
                } else if (!VM_SplashScreen.xnsvideo_data.get(0).splashstartmode.equals("off")) {
                    return;
                } else {
                    intent = new Intent(VM_MainActivity.this, VM_ExitActivity.class);
                }
                intent.putExtra("my_boolean_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                VM_MainActivity.this.startActivity(intent);
                // Finishing ends this activity while the dialog is still attached to it.
                VM_MainActivity.this.finish();
            }
        });
        gamezop_dialog.show();

    }

    @SuppressLint("NewApi")
    public void openGamezop() {
        // Opens gamezop_url from the splash data as a Custom Tab. It is built the same way as
        // openThreeUrl and openQureka.
        Intent defaultBrowserIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        defaultBrowserIntent.putExtras(extras);
        defaultBrowserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        defaultBrowserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(defaultBrowserIntent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    // Handles links passed in the launch intent, watches the clipboard and wires the button listeners.
    @SuppressLint("WrongConstant")
    public void initViewsAndClipboard() {
        // Fetched through activity, so onCreate must have set activity before calling this method.
        this.clipBoard = (ClipboardManager) activity.getSystemService("clipboard");
        // getExtras is non-null whenever the launch intent carries any extra at all, including the
        // "Notification" extra sent by showClipboardNotification.
        if (activity.getIntent().getExtras() != null) {
            // Each extra key is treated as a possible shared link, so handleSharedLink runs once
            // per key. CopyValue takes the value of EXTRA_TEXT or "Notification" (the clipboard
            // notification's link); any other key leaves it as it is.
            for (String key : activity.getIntent().getExtras().keySet()) {
                this.CopyKey = key;
                // A value that is not a String gives null here. handleSharedLink then throws on
                // contains inside its try, so that key opens nothing.
                String shared_url = activity.getIntent().getExtras().getString(this.CopyKey);
                this.CopyValue = this.CopyKey.equals("android.intent.extra.TEXT") || this.CopyKey.equals("Notification") ? activity.getIntent().getExtras().getString(this.CopyKey) : this.CopyValue;
                handleSharedLink(shared_url);
            }
        }
        ClipboardManager clipboardManager = this.clipBoard;
        if (clipboardManager != null) {
            // The listener is added once, on the ClipboardManager fetched here, and onDestroy
            // removes it. onResume replaces the clipBoard field but does not register a new
            // listener.
            this.clipListener = new ClipboardChangeListener() {
                @Override
                public void onPrimaryClipChanged() {
                    try {
                        // Only the first clip item is used. A missing clip or a clip without text
                        // throws, and the exception is caught, so no notification is posted.
                        VM_MainActivity.this.showClipboardNotification(Objects.requireNonNull(VM_MainActivity.this.clipBoard.getPrimaryClip().getItemAt(0).getText()).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            clipboardManager.addPrimaryClipChangedListener(this.clipListener);
        }
        // On API 23 and later this asks for storage up front with code 0, which opens nothing when
        // the answer comes. The request is asynchronous, so the code below runs without waiting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runActionWithPermission(0);
        }
        this.rvLikee.setOnClickListener(this);
        this.rvInsta.setOnClickListener(this);
        this.rvWhatsApp.setOnClickListener(this);
        this.rvTiktok.setOnClickListener(this);
        // This listener is replaced later in onCreate by the dedicated how_to_use handler.
        this.howtouse.setOnClickListener(this);
        this.rv_snack.setOnClickListener(this);
        this.rv_vimdo.setOnClickListener(this);
        this.rvdailymotion.setOnClickListener(this);
        this.rvFB.setOnClickListener(this);
        this.rvTwitter.setOnClickListener(this);
        this.rvGallery.setOnClickListener(this);
        this.rv_josh.setOnClickListener(this);
        this.rv_moj.setOnClickListener(this);
        this.rv_roposo.setOnClickListener(this);
        this.rv_sharechat.setOnClickListener(this);
        this.rv_takatak.setOnClickListener(this);
        this.rvchingari.setOnClickListener(this);
        // Runs right after the permission request is sent, before the user can answer it.
        AppUtils.prepareDownloadFolder();
    }

    /**
     * Online means an active network exists, is available and is connected. Any exception during
     * the check counts as offline.
     */
    public boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    /**
     * "qureka" banner mode: shows the gamebannerads block and loads the bannerads image with
     * Glide. A tap opens a page chosen by check_qurekabannermode; "off" or other values do
     * nothing.
     */
    public void loadGameBannerAd() {
        ((LinearLayout) findViewById(R.id.gamebannerads)).setVisibility(View.VISIBLE);
        this.game_banner = (LinearLayout) findViewById(R.id.game_banner);
        this.gamebanner = (ImageView) findViewById(R.id.gamebanner);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).bannerads).into(this.gamebanner);
        this.game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("gamezop")) {
                    VM_MainActivity.this.openGamezop();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("qureka")) {
                    VM_MainActivity.this.openQureka();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekabannermode.equals("three")) {
                    VM_MainActivity.this.openThreeUrl();
                }
            }
        });
    }

    /**
     * "qureka" content mode: shows the game_bignative card with the nativecardads image and
     * appiconads icon. A tap opens a page chosen by check_qurekanativemode.
     */
    public void loadGameNativeAd() {
        ((LinearLayout) findViewById(R.id.game_bignative)).setVisibility(View.VISIBLE);
        this.adMediaBanner_big = (ImageView) findViewById(R.id.adMediaBanner_big);
        this.Personalad_app_icon = (ImageView) findViewById(R.id.Personalad_app_icon);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(this.adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(this.Personalad_app_icon);
        this.gamenative = (LinearLayout) findViewById(R.id.gamenative);
        this.gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    VM_MainActivity.this.openGamezop();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    VM_MainActivity.this.openQureka();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    VM_MainActivity.this.openThreeUrl();
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public void openQureka() {
        Intent defaultBrowserIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        defaultBrowserIntent.putExtras(extras);
        defaultBrowserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        defaultBrowserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(defaultBrowserIntent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    // Posts a notification when the copied text looks like a supported video link.
    @SuppressLint("WrongConstant")
    public void showClipboardNotification(String text) {
        // These 14 substrings match the ones handleSharedLink routes, so every notified text leads
        // to a downloader when tapped. A substring added to one list needs the other list updated
        // too.
        if (text.contains("instagram.com") || text.contains("facebook.com") || text.contains("tiktok.com") || text.contains("twitter.com") || text.contains("likee") || text.contains("vimeo.com") || text.contains("dailymotion.com") || text.contains("myjosh.in") || text.contains("chingari.io") || text.contains("mxtakatak.com") || text.contains("mojapp.in") || text.contains("sharechat.com") || text.contains("roposo.com") || text.contains("sck.io")) {
            Intent notificationIntent = new Intent(this.activity, VM_MainActivity.class);
            // An existing VM_MainActivity is brought back
            // rather than stacked. The text travels under "Notification".
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("Notification", text);
            // The intent can fire only once;
            // FLAG_UPDATE_CURRENT puts the newest copied text in an intent that is still pending.
            PendingIntent contentIntent = PendingIntent.getActivity(this.activity, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            // On Android O and later a notification needs a channel, so one is created before
            // notify.
            NotificationManager notificationManager = (NotificationManager) this.activity.getSystemService("notification");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id and name both use app_name, and
                // re-creating an existing channel id leaves it in place.
                NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableLights(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(mChannel);
            }
            // Id 1 makes each new copied link replace the previous notification. setDefaults(-1)
            // asks for all defaults (sound, vibration, lights), priority 1 is high, and
            // auto-cancel removes it when tapped, which sends the text back through
            // initViewsAndClipboard.
            notificationManager.notify(1, new NotificationCompat.Builder(this.activity, getResources().getString(R.string.app_name)).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher).setColor(getResources().getColor(R.color.black)).setLargeIcon(BitmapFactory.decodeResource(this.activity.getResources(), R.mipmap.ic_launcher)).setDefaults(-1).setPriority(1).setContentTitle("Copied text").setContentText(text).setChannelId(getResources().getString(R.string.app_name)).setFullScreenIntent(contentIntent, true).build());
        }
    }
}
