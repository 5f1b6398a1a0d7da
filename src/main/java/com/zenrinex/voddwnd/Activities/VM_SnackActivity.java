/*
 * Takes a video page link from the user, checks it, and downloads the video either from the page's
 * direct link or through a second lookup, with ad and promo steps placed before both download
 * buttons and the back button. On each resume the input is refilled from the launching intent's
 * CopyIntent extra or the clipboard, but only when the text carries the required marker. Each
 * download button records its choice in admob and its view in clickedView, then the remote mode in
 * the first xnsvideo_data entry decides whether an interstitial, a full-screen promo dialog or
 * nothing runs first. Every ad path that goes on ends in downloadWithWatermark or
 * downloadWithoutWatermark, which set isWithWatermark and start SnackPageTask. That task parses
 * the page off the main thread and either downloads its contentUrl at once or passes it to
 * VideoDownloadTask for the fetchVideoUrl lookup. onCreate has to finish its view lookups and the
 * activity assignment before setupViews and onResume use those fields.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.CustomTabsHelper;
import com.zenrinex.voddwnd.InterstitialTimer;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.TemplateStyle;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.Utils.LanguagePrefs;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_TemplateView;
import com.zenrinex.voddwnd.api.ApiClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public class VM_SnackActivity extends AppCompatActivity {
    /**
     * Old-mode watermark interstitial, built anew on every button press by
     * loadWatermarkInterstitialAd; its listener starts the chosen download when the ad closes or
     * fails to load.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * New-mode watermark interstitial, prepared once in onCreate; the buttons show it only when it
     * is non-null and isLoaded() is true, and its close listener starts the download.
     */
    public InterstitialAd ad_InterstitialAd_New;
    LinearLayout LLHowToLayout;
    RelativeLayout LLOpenTikTok;
    ImageView Personalad_app_icon;
    VM_SnackActivity activity;
    /**
     * Direct video link taken from the page's contentUrl by SnackPageTask; VideoDownloadTask reads
     * it and clears it after its download.
     */
    public String VideoUrl;
    ImageView adMediaBanner_big;
    /**
     * Old-mode back interstitial, built anew on each back press by loadBackInterstitialAd.
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * New-mode back interstitial, prepared once in onCreate when the back mode asks for it; it
     * stays null otherwise, which onBackPressed checks.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Which button was pressed last: 0 for the with-watermark button, 1 for the other. Ad close
     * handlers and the promo dialog read it after the ad to choose the download, so a second press
     * before the ad closes changes which download follows.
     */
    int admob;
    /**
     * Non-cancelable loading dialog built in onCreate; it is shown while an old-mode interstitial
     * loads and dismissed by every ad callback and by both promo dialogs.
     */
    private Dialog adprogress;
    LanguagePrefs appLangSessionManager;
    /**
     * Read in SnackPageTask.onPostExecute to choose between downloading contentUrl directly and
     * running VideoDownloadTask; set by the two download methods before they validate the input.
     */
    boolean isWithWatermark = true;
    ColorDrawable background_exit;
    private ClipboardManager clipBoard;
    ApiClient commonClassForAPI;
    View clickedView;
    EditText etText;
    LinearLayout gamenative;
    RelativeLayout gamesope;
    ImageView imBack;
    ImageView imHowto1;
    ImageView imHowto2;
    ImageView imHowto3;
    ImageView imHowto4;
    /**
     * The three remote promo image URLs; filled in onCreate only when online, otherwise built the
     * first time a promo dialog opens.
     */
    String[] img;
    ImageView med_blank;
    VM_TemplateView medium_template;
    Random ran;
    ScrollView scrollView;
    ImageView small_blank;
    VM_TemplateView template1;
    TextView tvHowTo1;
    TextView tvHowTo3;
    TextView tvWithMark;
    TextView tvWithoutMark;

    /**
     * Reached only after a download method has found the text non-empty and matching
     * Patterns.WEB_URL. It reads etText again, so the text at the moment of this call is what gets
     * fetched.
     */
    private void downloadFromInput() {
        try {
            AppUtils.prepareDownloadFolder();
            URL searchURL = new URL(etText.getText().toString());
            // Only links that carry this marker (in the link text, as the paste checks it) go on to
            // the page task; every other link gets the invalid-URL message. A malformed URL throws
            // from the URL constructor and is only logged.
            if (searchURL.toString().contains("com.kwai.bulldog")) {
                // The progress dialog shown here is hidden first thing in
                // SnackPageTask.onPostExecute, whether parsing then succeeds or not.
                AppUtils.showProgressDialog(activity);
                new SnackPageTask().execute(etText.getText().toString());
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every onResume. Clears the input, then fills it from the CopyIntent extra when
     * that is non-empty, or else from the first clipboard item; in both cases the text is kept
     * only if it contains the marker, otherwise the field stays empty.
     */
    private void pasteClipboardUrl() {
        try {
            etText.setText("");
            String intentData = getIntent().getStringExtra("CopyIntent");
            // An empty extra means no shared text came with the launch, so the clipboard is tried
            // instead.
            if (intentData.equals("")) {
                if (!clipBoard.hasPrimaryClip()) {
                    return;
                }
                // A clip not tagged text/plain is still read as text here, and is kept under the
                // same marker rule as the plain-text branch below.
                if (!clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("com.kwai.bulldog")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                        return;
                    }
                    return;
                }
                ClipData.Item data = clipBoard.getPrimaryClip().getItemAt(0);
                if (data.getText().toString().contains("com.kwai.bulldog")) {
                    etText.setText(data.getText().toString());
                }
            } else if (intentData.contains("com.kwai.bulldog")) {
                etText.setText(intentData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the views and the activity field that onCreate sets just before calling this; it wires
     * the back icon, both download buttons and the open-app row, and loads the guide images.
     */
    private void setupViews() {
        // The clipboard service is also fetched again in onResume, which runs after onCreate, so
        // pasteClipboardUrl has it by then.
        clipBoard = (ClipboardManager) activity.getSystemService("clipboard");
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VM_SnackActivity.this.onBackPressed();
            }
        });
        Glide.with(activity).load(R.drawable.tt1).into(imHowto1);
        Glide.with(activity).load(R.drawable.fb2).into(imHowto2);
        Glide.with(activity).load(R.drawable.tt3).into(imHowto3);
        Glide.with(activity).load(R.drawable.ss4).into(imHowto4);
        // Guide steps one and three both use the same string resource.
        tvHowTo1.setText(getResources().getString(R.string.open_tiktok));
        tvHowTo3.setText(getResources().getString(R.string.open_tiktok));
        tvWithMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VM_SnackActivity snackActivity = VM_SnackActivity.this;
                // Set to 0 before any ad starts, so the ad close handlers and the promo dialog
                // know to call downloadWithWatermark afterwards.
                snackActivity.admob = 0;
                snackActivity.clickedView = view;
                if (snackActivity.isNetworkAvailable()) {
                    // Mode dispatch. "oldadmob" shows the progress dialog and loads a fresh ad.
                    // "newadmob" shows the preloaded ad when isLoaded() is true, otherwise it falls
                    // through to a direct download. "qureka" opens the full-screen dialog and
                    // "off" downloads at once. Any other value does nothing. When offline, no ad
                    // is tried and the download starts directly.
                    if (VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("oldadmob")) {
                        VM_SnackActivity.this.adprogress.show();
                        VM_SnackActivity.this.loadWatermarkInterstitialAd();
                        return;
                    }
                    if (VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("newadmob")) {
                        if (AdConfig.ADMOB_FETCH_IDS && VM_SnackActivity.this.ad_InterstitialAd_New != null && VM_SnackActivity.this.ad_InterstitialAd_New.isLoaded()) {
                            VM_SnackActivity.this.ad_InterstitialAd_New.show();
                            return;
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("qureka")) {
                        VM_SnackActivity.this.showQurekaDialog();
                        return;
                    } else if (!VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("off")) {
                        return;
                    }
                }
                // Reached when offline, when the mode is off, or in the new mode when no loaded ad
                // is ready.
                VM_SnackActivity target = VM_SnackActivity.this;
                target.downloadWithWatermark(target.clickedView);
            }
        });
        // Same dispatch as the with-watermark button, but admob is set to 1, so each ad path that
        // goes on ends in downloadWithoutWatermark.
        tvWithoutMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VM_SnackActivity snackActivity = VM_SnackActivity.this;
                snackActivity.admob = 1;
                snackActivity.clickedView = view;
                if (snackActivity.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("oldadmob")) {
                        VM_SnackActivity.this.adprogress.show();
                        VM_SnackActivity.this.loadWatermarkInterstitialAd();
                        return;
                    }
                    if (VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("newadmob")) {
                        if (AdConfig.ADMOB_FETCH_IDS && VM_SnackActivity.this.ad_InterstitialAd_New != null && VM_SnackActivity.this.ad_InterstitialAd_New.isLoaded()) {
                            VM_SnackActivity.this.ad_InterstitialAd_New.show();
                            return;
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("qureka")) {
                        VM_SnackActivity.this.showQurekaDialog();
                        return;
                    } else if (!VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("off")) {
                        return;
                    }
                }
                VM_SnackActivity target = VM_SnackActivity.this;
                target.downloadWithoutWatermark(target.clickedView);
            }
        });
        LLOpenTikTok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VM_SnackActivity.this.openTikTokApp(view);
            }
        });
    }

    /**
     * Loads into ad_InterstitialAd_New, which needs its unit id and listener set first;
     * initWatermarkInterstitialNew is the one caller and does both before calling this.
     */
    private void loadNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.ad_InterstitialAd_New.loadAd(adRequest);
    }

    /**
     * Loads into ad_backInterstitialAd_new; called only from initBackInterstitialNew after its
     * unit id and listener are set.
     */
    private void loadBackInterstitialAdNew() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        this.ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Called from onCreate only when online and the back mode is the new mode. The ad object is
     * always created and stored, but its unit id, listener and load are set only when both
     * AdConfig flags are on; otherwise onBackPressed finds no loaded ad and goes straight to
     * VM_MainActivity.
     */
    public void initBackInterstitialNew() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        this.ad_backInterstitialAd_new = interstitialAd;
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    interstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_backInterstitialAd_new.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            // Both branches of the check_localad test build the same intent, so
                            // closing the ad leads to VM_MainActivity whichever way that flag is
                            // set.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                intent = new Intent(VM_SnackActivity.this, VM_MainActivity.class);
                            } else {
                                intent = new Intent(VM_SnackActivity.this, VM_MainActivity.class);
                            }
                            VM_SnackActivity.this.startActivity(intent);
                        }
                    });
                    loadBackInterstitialAdNew();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Old-mode back path: a fresh ad per back press, shown as soon as it loads. Closing it or
     * failing to load both lead to VM_MainActivity; only when onAdLoaded finds isLoaded() false
     * does the user stay on this screen.
     */
    public void loadBackInterstitialAd() {
        this.ad_backInterstitialAd = new InterstitialAd(this);
        this.ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_backInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed: the dialog closes and the user
                // goes to VM_MainActivity.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // The progress dialog is closed before showing, so it never stays over the ad. It
                // is also closed when isLoaded() is false and the user is left on this screen.
                VM_SnackActivity.this.adprogress.dismiss();
                if (VM_SnackActivity.this.ad_backInterstitialAd.isLoaded()) {
                    VM_SnackActivity.this.ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
                VM_SnackActivity.this.adprogress.dismiss();
                Intent intent = new Intent(VM_SnackActivity.this, VM_MainActivity.class);
                VM_SnackActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Called once from onCreate when online and the watermark mode is the new mode. Nothing here
     * loads the ad again after it closes, so later presses find isLoaded() false and go straight
     * to the download.
     */
    public void initWatermarkInterstitialNew() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        this.ad_InterstitialAd_New = interstitialAd;
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    interstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_InterstitialAd_New.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            VM_SnackActivity snackActivity;
                            // Both branches of the check_localad test act alike: admob 0 runs
                            // downloadWithWatermark, admob 1 runs downloadWithoutWatermark, and
                            // any other value starts nothing.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                VM_SnackActivity current = VM_SnackActivity.this;
                                if (current.admob == 0) {
                                    current.downloadWithWatermark(current.clickedView);
                                }
                                snackActivity = VM_SnackActivity.this;
                                if (snackActivity.admob != 1) {
                                    return;
                                }
                            } else {
                                VM_SnackActivity current = VM_SnackActivity.this;
                                if (current.admob == 0) {
                                    current.downloadWithWatermark(current.clickedView);
                                }
                                snackActivity = VM_SnackActivity.this;
                                if (snackActivity.admob != 1) {
                                    return;
                                }
                            }
                            snackActivity.downloadWithoutWatermark(snackActivity.clickedView);
                        }
                    });
                    loadNewInterstitialAd();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Old-mode button path: a new ad is built and loaded on each press while the loading dialog
     * shows. The download starts from onAdClosed, which a load failure also calls, so a failed ad
     * still leads to the chosen download.
     */
    public void loadWatermarkInterstitialAd() {
        this.ad_InterstitialAd = new InterstitialAd(this);
        this.ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // When isLoaded() is false here the dialog closes but no download starts; the user
                // has to press a button again.
                VM_SnackActivity.this.adprogress.dismiss();
                if (VM_SnackActivity.this.ad_InterstitialAd.isLoaded()) {
                    VM_SnackActivity.this.ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
                // admob holds 0 or 1 from the button, so at most one of the two downloads below
                // runs.
                VM_SnackActivity.this.adprogress.dismiss();
                VM_SnackActivity snackActivity = VM_SnackActivity.this;
                if (snackActivity.admob == 0) {
                    snackActivity.downloadWithWatermark(snackActivity.clickedView);
                }
                VM_SnackActivity target = VM_SnackActivity.this;
                if (target.admob == 1) {
                    target.downloadWithoutWatermark(target.clickedView);
                }
            }
        });
    }

    /**
     * Keeps the loader in VM_MyApplication.adLoader1. When an ad arrives it hides the med_blank
     * placeholder and shows the medium template with the background_exit style; if none arrives
     * the template keeps the visibility the layout gives it.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint({"NewApi"})
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                med_blank.setVisibility(View.GONE);
                medium_template.setVisibility(View.VISIBLE);

                TemplateStyle styles = new TemplateStyle.Builder()
                        .withBackground(background_exit)
                        .build();

                medium_template.setStyles(styles);
                medium_template.setNativeAd(nativeAd);
            }
        }).build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Full-screen promo dialog used in place of an interstitial before a download. Tapping the
     * image opens a page chosen by check_qurekaintermode after a network check; tapping the timer
     * view runs the download chosen by admob and closes the dialog. Since it is not cancelable,
     * the timer view is the way out.
     */
    public void showQurekaDialog() {
        // Dialog.dismiss() does nothing when the dialog is not showing, so this runs without a
        // check.
        this.adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The feature has to be requested before setContentView or the framework
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout gamearea = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFull = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        this.ran = new Random();
        // img is built in onCreate when online, else here. With three entries, nextInt(3) picks an
        // index from 0 to 2.
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int rn = this.ran.nextInt(this.img.length);
        // Picasso loads the chosen image into the full view asynchronously, so the dialog can
        // appear before the picture does.
        Picasso.with(getApplicationContext()).load(this.img[rn]).into(ivFull);
        gamearea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SnackActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_SnackActivity.this.openGamezopPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_SnackActivity.this.openQurekaPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_SnackActivity.this.openThreePage();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_SnackActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If admob is neither 0 nor 1, neither branch runs and the dialog stays open.
                VM_SnackActivity.this.adprogress.dismiss();
                VM_SnackActivity snackActivity = VM_SnackActivity.this;
                if (snackActivity.admob == 0) {
                    snackActivity.downloadWithWatermark(snackActivity.clickedView);
                    dialog.dismiss();
                }
                VM_SnackActivity target = VM_SnackActivity.this;
                if (target.admob == 1) {
                    target.downloadWithoutWatermark(target.clickedView);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Back-button version of the promo dialog: same layout and image tap handling, but the timer
     * view closes the dialog and starts VM_MainActivity instead of downloading.
     */
    public void showQurekaBackDialog() {
        this.adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout gamearea = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFull = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        this.ran = new Random();
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int rn = this.ran.nextInt(this.img.length);
        Picasso.with(getApplicationContext()).load(this.img[rn]).into(ivFull);
        gamearea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SnackActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_SnackActivity.this.openGamezopPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_SnackActivity.this.openQurekaPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_SnackActivity.this.openThreePage();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_SnackActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VM_SnackActivity.this.adprogress.dismiss();
                dialog.dismiss();
                Intent intent = new Intent(VM_SnackActivity.this, VM_MainActivity.class);
                VM_SnackActivity.this.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Opens gamezop_url through CustomTabsHelper with a hand-built Custom Tabs intent. The session
     * extra, even with a null binder, marks the intent as a Custom Tabs request; the toolbar takes
     * colorPrimary and instant apps are allowed.
     */
    @SuppressLint("NewApi")
    public void openGamezopPage() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    /**
     * True only when an active network exists and reports both available and connected; a null
     * network or any exception counts as offline.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService("connectivity");
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean connected = false;
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                connected = true;
            }
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    /**
     * Promo card in place of an AdMob native ad: shows the game_bignative block and loads the
     * banner and icon from remote URLs with Glide. A tap opens the page chosen by
     * check_qurekanativemode with no network check, and other values do nothing.
     */
    public void loadBigNativeAd() {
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
                    VM_SnackActivity.this.openGamezopPage();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    VM_SnackActivity.this.openQurekaPage();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    VM_SnackActivity.this.openThreePage();
                }
            }
        });
    }

    /**
     * Same Custom Tabs intent as openGamezopPage, pointed at qureka_url.
     */
    @SuppressLint({"NewApi"})
    public void openQurekaPage() {
        Intent intent = new Intent("android.intent.action.VIEW");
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
     * Overwrites the resource configuration's locale so later getString calls use the chosen
     * language. onCreate calls it after setContentView, so text the layout inflated before keeps
     * the earlier language, while strings set in code afterwards, such as the guide texts in
     * setupViews, use the new one.
     */
    public void setAppLocale(String language) {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);
    }

    /**
     * Keeps the loader in VM_MyApplication.adLoader. When an ad arrives it hides the small_blank
     * placeholder and shows template1 with the default style.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint({"NewApi"})
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_SnackActivity.this.small_blank.setVisibility(View.GONE);
                VM_SnackActivity.this.template1.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();
                VM_SnackActivity.this.template1.setStyles(styles);
                VM_SnackActivity.this.template1.setNativeAd(nativeAd);
            }
        }).build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same Custom Tabs intent as openGamezopPage, pointed at three_url.
     */
    @SuppressLint({"NewApi"})
    public void openThreePage() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    // Reads the page until a "vid:" marker appears and builds the playback URL from the id after it.
    public String fetchVideoUrl(String url) {
        // Stays empty when the marker never appears or the id cannot be cut out; that empty string
        // then goes on to AppUtils.downloadFile.
        String response = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            connection.getResponseCode();
            // getInputStream throws for an error status, and the outer catch turns that into an
            // empty result.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer page = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without line breaks and the whole buffer is searched after each
                // one, so a marker split over two lines, like "vi" then "d:", is found once the
                // second half arrives.
                page.append(line);
                if (page.toString().contains("vid:")) {
                    try {
                        if (page.substring(page.indexOf("vid:")).substring(0, 4).equals("vid:")) {
                            String tail = page.substring(page.indexOf("vid:"));
                            // Takes the text after "vid:" up to the next "%" and drops every
                            // non-alphanumeric character. Example: a tail of "vid:ab_12%3D" gives
                            // "ab_12", then "ab12". With no "%" after the marker, substring
                            // throws, the inner catch logs it, and reading goes on with the next
                            // line.
                            String videoId = tail.substring(4, tail.indexOf("%")).replaceAll("[^A-Za-z0-9]", "").trim();
                            // The first successful match builds the result and ends the loop, so
                            // later lines are never read.
                            response = "http://api2.musical.ly/aweme/v1/play/?video_id=" + videoId;
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void downloadWithWatermark(View vw) {
        // The flag is set before validation and is read later in SnackPageTask.onPostExecute to
        // pick the download path.
        this.isWithWatermark = true;
        // Empty text gets the enter-URL message, text that fails Patterns.WEB_URL gets the
        // invalid-URL message, and only a match reaches downloadFromInput, which then checks the
        // marker.
        String Url = etText.getText().toString();
        if (Url.equals("")) {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(Url).matches()) {
            downloadFromInput();
        } else {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public void downloadWithoutWatermark(View vw) {
        // Same checks as downloadWithWatermark; the false flag sends SnackPageTask's result
        // through VideoDownloadTask.
        this.isWithWatermark = false;
        String Url = etText.getText().toString();
        if (Url.equals("")) {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(Url).matches()) {
            downloadFromInput();
        } else {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Tries the first package id, then the second; getLaunchIntentForPackage returns null for a
     * package that is not installed, and when both are null the not-available message is shown.
     */
    public void openTikTokApp(View vw) {
        Intent launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
        Intent launchIntent1 = this.activity.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
        if (launchIntent != null) {
            this.activity.startActivity(launchIntent);
        } else if (launchIntent1 != null) {
            this.activity.startActivity(launchIntent1);
        } else {
            AppUtils.showToast(this.activity, getResources().getString(R.string.app_not_available));
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).snackactbackmode.equals("oldadmob")) {
                this.adprogress.show();
                loadBackInterstitialAd();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).snackactbackmode.equals("newadmob")) {
                if (!AdConfig.ADMOB_FETCH_IDS) {
                    intent = new Intent(this, VM_MainActivity.class);
                } else if (this.ad_backInterstitialAd_new != null && this.ad_backInterstitialAd_new.isLoaded()) {
                    this.ad_backInterstitialAd_new.show();
                    return;
                } else {
                    intent = new Intent(this, VM_MainActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).snackactbackmode.equals("qureka")) {
                showQurekaBackDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).snackactbackmode.equals("off")) {
                return;
            } else {
                intent = new Intent(this, VM_MainActivity.class);
            }
        } else {
            intent = new Intent(this, VM_MainActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_snack);
        InterstitialTimer.canShowGameAd = true;
        this.gamesope = (RelativeLayout) findViewById(R.id.gamesope);
        // Built here because click handlers and ad callbacks show and dismiss it without null
        // checks.
        this.adprogress = new Dialog(this, R.style.Custom);
        this.adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adprogress.setCancelable(false);
        this.adprogress.setContentView(R.layout.adsloadingdialog);
        this.small_blank = (ImageView) findViewById(R.id.small_blank);
        this.med_blank = (ImageView) findViewById(R.id.med_blank);
        this.medium_template = (VM_TemplateView) findViewById(R.id.my_mid_template);
        this.template1 = (VM_TemplateView) findViewById(R.id.my_template);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.scrollView.fullScroll(View.FOCUS_UP);
        // All setup that depends on the remote config happens only when online; offline, img stays
        // null, no ads are prepared, and gamesope keeps its layout visibility.
        if (isNetworkAvailable()) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
            // The two new modes first show a blank placeholder that the loader hides when an ad
            // arrives; the old modes load without it, and an unknown value changes nothing.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("oldmediumadmob")) {
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("oldsmalladmob")) {
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("newmediumadmob")) {
                this.med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("newsmalladmob")) {
                this.small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("qureka")) {
                loadBigNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                this.small_blank.setVisibility(View.GONE);
                this.med_blank.setVisibility(View.GONE);
            }
            // Preloaded interstitials are made only for the new modes, so both fields stay null
            // otherwise; the button and back handlers check for null before using them.
            if (VM_SplashScreen.xnsvideo_data.get(0).watermarkbtnmode.equals("newadmob")) {
                initWatermarkInterstitialNew();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).snackactbackmode.equals("newadmob")) {
                initBackInterstitialNew();
            }
            // The game button is hidden for off and shown for the three page modes; any other
            // value leaves the layout's visibility.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                this.gamesope.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop") || VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka") || VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                this.gamesope.setVisibility(View.VISIBLE);
            }
        }
        // Set whether online or not; each tap checks the network again and falls back to a toast
        // when offline.
        this.gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SnackActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        VM_SnackActivity.this.openGamezopPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        VM_SnackActivity.this.openQurekaPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        VM_SnackActivity.this.openThreePage();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_SnackActivity.this.activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Must be set before setupViews, which passes it to Glide, and before any tap handler
        // reads it.
        this.activity = this;
        this.imBack = (ImageView) findViewById(R.id.imBack);
        this.imHowto1 = (ImageView) findViewById(R.id.im_howto1);
        this.imHowto2 = (ImageView) findViewById(R.id.im_howto2);
        this.imHowto3 = (ImageView) findViewById(R.id.im_howto3);
        this.imHowto4 = (ImageView) findViewById(R.id.im_howto4);
        this.etText = (EditText) findViewById(R.id.et_text);
        this.tvHowTo1 = (TextView) findViewById(R.id.tvHowTo1);
        this.tvHowTo3 = (TextView) findViewById(R.id.tvHowTo3);
        this.tvWithMark = (TextView) findViewById(R.id.tvWithMark);
        this.tvWithoutMark = (TextView) findViewById(R.id.tvWithoutMark);
        this.LLHowToLayout = (LinearLayout) findViewById(R.id.LLHowToLayout);
        this.LLOpenTikTok = (RelativeLayout) findViewById(R.id.LLOpenTikTok);
        // The saved language is applied before setupViews, so the guide strings set there come out
        // in that language.
        this.appLangSessionManager = new LanguagePrefs(this.activity);
        setAppLocale(this.appLangSessionManager.getLanguage());
        this.commonClassForAPI = ApiClient.getInstance(this.activity);
        AppUtils.prepareDownloadFolder();
        setupViews();
    }

    @Override
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        // Refills the input from the intent or clipboard on every return to the screen, which also
        // clears any text typed before.
        InterstitialTimer.start(this);
        super.onResume();
        this.activity = this;
        this.clipBoard = (ClipboardManager) getSystemService("clipboard");
        pasteClipboardUrl();
    }

    /**
     * Fetches the page with Jsoup in doInBackground and reads two script tags in onPostExecute on
     * the main thread, where it starts the download chosen by isWithWatermark.
     */
    class SnackPageTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {
        org.jsoup.nodes.Document snackDoc;

        SnackPageTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public org.jsoup.nodes.Document doInBackground(String... strings) {
            try {
                // Fetches and parses the page off the main thread. On IOException, snackDoc stays
                // null and the null reaches onPostExecute.
                this.snackDoc = org.jsoup.Jsoup.connect(strings[0]).get();
                return this.snackDoc;
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                return this.snackDoc;
            }
        }

        @Override
        public void onPostExecute(org.jsoup.nodes.Document result) {
            AppUtils.hideProgressDialog(VM_SnackActivity.this.activity);
            try {
                // A missing script tag makes last() return null and html() throw; a null page does
                // the same. The NullPointerException is caught below, so the user sees only the
                // progress dialog closing.
                String videoInfoJson = result.select("script[id=\"videoObject\"]").last().html();
                String nextDataJson = result.select("script[id=\"__NEXT_DATA__\"]").last().html();
                // An empty videoObject block skips the download without a message.
                if (!videoInfoJson.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(videoInfoJson);
                        // the page data has to be valid JSON as well
                        new JSONObject(nextDataJson);
                        VM_SnackActivity.this.VideoUrl = jsonObject.getString("contentUrl");
                        VM_SnackActivity snackActivity = VM_SnackActivity.this;
                        if (snackActivity.isWithWatermark) {
                            // The file goes to AppUtils.RootDirectorySnack, named snack_ plus the
                            // current time in milliseconds plus .mp4.
                            AppUtils.downloadFile(snackActivity.VideoUrl, AppUtils.RootDirectorySnack, snackActivity.activity, "snack_" + System.currentTimeMillis() + ".mp4");
                        } else {
                            // VideoDownloadTask reads VideoUrl, set just above, rather than taking
                            // it as a parameter.
                            new VideoDownloadTask().execute(new String[0]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs fetchVideoUrl on VideoUrl off the main thread, then downloads the resulting link and
     * clears both VideoUrl and the input.
     */
    private class VideoDownloadTask extends AsyncTask<String, String, String> {
        String response;

        VideoDownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                // fetchVideoUrl already returns an empty string on its own errors; anything else
                // thrown here leaves response null, and that null is returned.
                this.response = VM_SnackActivity.this.fetchVideoUrl(VM_SnackActivity.this.VideoUrl);
                return this.response;
            } catch (Exception e) {
                e.printStackTrace();
                return this.response;
            }
        }

        @Override
        public void onPostExecute(String response) {
            try {
                // An empty or null result still goes to downloadFile; only an exception thrown by
                // it or by the clearing steps gives the error message, and in that case VideoUrl
                // and the input are kept.
                AppUtils.downloadFile(response, AppUtils.RootDirectorySnack, VM_SnackActivity.this.activity, "snack_" + System.currentTimeMillis() + ".mp4");
                VM_SnackActivity.this.VideoUrl = "";
                VM_SnackActivity.this.etText.setText("");
            } catch (Exception e) {
                Activity activity = VM_SnackActivity.this.activity;
                AppUtils.showToast(activity, activity.getResources().getString(R.string.error_occurred));
            }
        }
    }
}
