/*
 * Lets the user paste or share a video link, fetches that page, extracts the video address and
 * downloads it with a progress bar, with ad or game-link steps placed in front of the download and
 * the back action. onCreate builds the loading dialog and the download progress dialog, reads the
 * remote config, picks a native ad style and wires every button. A download tap passes through an
 * ad gate chosen by downloadbtnmode, then reaches validateAndFetch, which hands a valid link to
 * FetchPageTask. FetchPageTask parses the page with jsoup and starts DownloadVideoTask, which
 * writes the file and triggers a media scan. The download button, the ad callbacks and the tasks
 * share lastClickedView, VideoUrl, adprogress, progressDialog and downloadAsyncTask, so onCreate
 * must create those before any listener can fire.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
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

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Screen that takes a pasted or shared link, fetches the page, pulls the video address out of its
 * embedded JSON and saves the file into AppUtils.RootDirectoryRoposo. Every ad and game-link choice
 * comes from the string fields of the first entry in VM_SplashScreen.xnsvideo_data. A mode value
 * that matches none of the listed strings makes the related step do nothing.
 */
public class VM_RoposoActivity extends AppCompatActivity {
    LinearLayout LLHowToLayout;
    RelativeLayout LLOpenRoposo;
    /**
     * Video address pulled from the page's embedded JSON by FetchPageTask; reset to an empty
     * string right after the download task is started.
     */
    public String VideoUrl;
    /**
     * Context for toasts, dialogs and the async tasks; assigned in onCreate and again on every
     * onResume.
     */
    VM_RoposoActivity activity;
    /**
     * Interstitial for the "oldadmob" download path; loadInterstitial replaces it with a new
     * instance on each tap.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Created only in onCreate, and only when the device is online and downloadbtnmode is
     * "newadmob"; otherwise it stays null, which is why the download button checks for null.
     */
    public InterstitialAd ad_InterstitialAd_New;
    /**
     * Interstitial for the "oldadmob" back path; loadBackInterstitial replaces it with a new
     * instance on each back press.
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Created only in onCreate, and only when the device is online and roposoactbackmode is
     * "newadmob"; otherwise it stays null.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Transparent, non-cancelable loading dialog built in onCreate; shown before an "oldadmob"
     * load and dismissed by the ad callbacks and by both game dialogs.
     */
    private Dialog adprogress;
    LanguagePrefs appLangSessionManager;
    ColorDrawable background_exit;
    private ClipboardManager clipBoard;
    ApiClient commonClassForAPI;
    /**
     * Holds the running DownloadVideoTask so that the Cancel button of progressDialog can cancel
     * it.
     */
    AsyncTask downloadAsyncTask;
    EditText etText;
    ImageView imBack;
    ImageView imHowto1;
    ImageView imHowto2;
    ImageView imHowto3;
    ImageView imHowto4;
    /**
     * The three image addresses from config; each game dialog shows one of them, chosen at random.
     */
    String[] img;
    TextView loginBtn1;
    ImageView med_blank;
    VM_TemplateView medium_template;
    ProgressDialog progressDialog;
    Random ran;
    ScrollView scrollView;
    ImageView small_blank;
    VM_TemplateView template1;
    TextView tvHowTo1;
    TextView tvHowTo3;
    TextView tvPaste;
    // Extracts the JSON object assigned to window.data in the page source
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    RelativeLayout gamesope;
    LinearLayout gamenative;
    ImageView adMediaBanner_big, Personalad_app_icon;
    /**
     * View from the last download tap, kept so that the ad callbacks can pass it on to
     * validateAndFetch after the ad ends.
     */
    View lastClickedView;

    /**
     * Second stage of link checking, run after validateAndFetch has confirmed a web URL: this one
     * also requires the site's domain and then starts the page fetch.
     */
    private void fetchVideoFromInput() {
        try {
            // The download folder is prepared again before every fetch, not only in onCreate.
            AppUtils.prepareDownloadFolder();
            String url = etText.getText().toString();

            if (url.contains("roposo.com")) {
                // The shared progress dialog is hidden again in FetchPageTask.onPostExecute,
                // whether the fetch and parse succeed or fail.
                AppUtils.showProgressDialog(activity);
                FetchPageTask runner = new FetchPageTask();
                runner.execute(url);

            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception ex) {
            // Any exception here is only printed, so the user sees no message.
            ex.printStackTrace();
        }
    }

    /**
     * Fills the input field from the launching intent's "CopyIntent" extra or from the clipboard,
     * but only with text that contains the site's domain; other text leaves the field empty.
     */
    private void pasteClipboardLink() {
        try {
            // The field is cleared first, so a clip that does not qualify leaves it blank rather
            // than keeping older text.
            etText.setText("");
            String sharevideo = getIntent().getStringExtra("CopyIntent");
            // An empty extra means the screen was not opened from a share, so the clipboard is
            // used; a non-empty extra is used only if it contains the domain.
            if (sharevideo.equals("")) {
                // With no clip, the field stays empty.
                if (!clipBoard.hasPrimaryClip()) {
                    return;
                }
                // Both this branch and the text/plain branch below apply the same domain test to
                // the first clip item's text, so the MIME label does not change the outcome.
                if (!clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("roposo.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                    return;
                }
                ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);

                if (item.getText().toString().contains("roposo.com")) {
                    etText.setText(item.getText().toString());
                }
            } else if (sharevideo.contains("roposo.com")) {
                etText.setText(sharevideo);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the clipboard service, loads the how-to images, sets the localized how-to texts and
     * attaches the back, download, paste and open-app listeners; it relies on the views found in
     * onCreate.
     */
    @SuppressLint("WrongConstant")
    private void setupClickListeners() {
        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Glide loads the bundled how-to drawables into the four step images.
        Glide.with(activity).load(R.drawable.likee1).into(imHowto1);
        Glide.with(activity).load(R.drawable.fb2).into(imHowto2);
        Glide.with(activity).load(R.drawable.likee3).into(imHowto3);
        Glide.with(activity).load(R.drawable.roposo1).into(imHowto4);

        // Read after setAppLocale in onCreate, so these two texts follow the saved language.
        tvHowTo1.setText(getResources().getString(R.string.open_roposo));
        tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_roposo));

        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Stored before any ad is shown, because the ad's close callback needs it later
                // for validateAndFetch.
                lastClickedView = view;
                // When offline, every ad step is skipped and the link is checked at once (the else
                // branch below).
                if (isNetworkAvailable()) {
                    // Chooses the ad gate from downloadbtnmode. A value other than the four listed
                    // strings makes the tap do nothing, not even validation.
                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
                        // The loading dialog stays up until loadInterstitial's listener dismisses
                        // it on load or on failure.
                        adprogress.show();
                        loadInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                        // With ADMOB_FETCH_IDS false the instance was never given a unit id, so
                        // the link is checked directly.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // ad_InterstitialAd_New only exists when onCreate saw "newadmob" while
                            // online. Otherwise, or when isLoaded() is false, the link is validated
                            // directly.
                            if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                                ad_InterstitialAd_New.show();
                            } else {
                                validateAndFetch(lastClickedView);
                            }
                        } else {
                            validateAndFetch(lastClickedView);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {
                        // The game dialog's close icon calls validateAndFetch, so the download
                        // goes on after it.
                        showQurekaInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
                        validateAndFetch(lastClickedView);
                    }
                } else {
                    validateAndFetch(lastClickedView);
                }


            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPasteClicked(view);
            }
        });

        LLOpenRoposo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openRoposoApp(view);
            }
        });
    }

    /**
     * Loads ad_InterstitialAd_New; called only from initInterstitialNew, after the unit id and
     * listener are set.
     */
    private void loadInterstitialNew() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }

    private void loadBackInterstitialNew() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Called from onCreate only when the device is online and roposoactbackmode is "newadmob";
     * onBackPressed later shows this ad if it has loaded.
     */
    public void initBackInterstitialNew() {
        // The instance is created even when ads are inactive, so onBackPressed can call isLoaded() on it.
        // The unit id, listener and load are set only when both AdConfig flags are true.
        this.ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            // Both values of check_localad open VM_MainActivity.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
                            } else {
                                intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
                            }
                            startActivity(intent);

                        }
                    });
                    loadBackInterstitialNew();
                }

            } catch (Exception ex) {

            }
        }
    }


    /**
     * Back path for "oldadmob": each call creates, loads and listens to a new interstitial while
     * the adprogress dialog shown by onBackPressed stays up.
     */
    public void loadBackInterstitial() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The loading dialog is dismissed as soon as the ad arrives, just before it is
                // shown.
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
                // Closing the ad, or failing to load it through onAdFailedToLoad, takes the user
                // to VM_MainActivity.
                adprogress.dismiss();
                Intent intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
                startActivity(intent);
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed: onAdClosed() opens VM_MainActivity.
                onAdClosed();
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
     * Prepares the "newadmob" download interstitial once, in onCreate. The download button shows
     * it if it has loaded, and closing it continues to validateAndFetch.
     */
    public void initInterstitialNew() {
        this.ad_InterstitialAd_New = new InterstitialAd(this);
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
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {

                            } else {

                            }
                            // Closing the ad resumes the download flow with the view stored by the
                            // button's listener.
                            validateAndFetch(lastClickedView);
                        }
                    });
                    // Loading starts right away, so the ad may be ready by the time the user taps
                    // download.
                    loadInterstitialNew();
                }

            } catch (Exception ex) {

            }
        }
    }

    /**
     * A fresh InterstitialAd is created on every call. The listener's onAdClosed() callback dismisses the
     * loading dialog and validates the link.
     */
    public void loadInterstitial() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {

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
            public void onAdClosed() {
                adprogress.dismiss();
                validateAndFetch(lastClickedView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed, so the link is still validated.
                onAdClosed();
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
     * Requests a native ad through a loader kept in the static VM_MyApplication.adLoader1; when it
     * arrives, the med_blank placeholder is hidden and medium_template shows the ad.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 =
                new AdLoader.Builder(VM_RoposoActivity.this, AdConfig.ADMOB_NATIVE_AD)
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @SuppressLint("NewApi")
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                                med_blank.setVisibility(View.GONE);
                                medium_template.setVisibility(View.VISIBLE);
                                // The medium template gets background_exit as its background; the
                                // small template in loadSmallNativeAd uses the default style.
                                TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                                medium_template.setStyles(styles);
                                medium_template.setNativeAd(unifiedNativeAd);
                            }

                        })
                        .build();

        // The template views are changed only inside the callback, so a failed load leaves the
        // screen as it was.
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Full-screen, non-cancelable dialog showing one of the three images loaded in onCreate. img
     * is filled only when onCreate ran online, so it is filled here when still null.
     */
    public void showQurekaInterstitial() {
        // The loading dialog is dismissed first in case an earlier path left it showing.
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the close icon is the only way out, and that icon is what continues
        // the download.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout game = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView adimg = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView adClose = (ImageView) dialog.findViewById(R.id.tvTimer);
        // A fresh Random is made on each call; with three images, nextInt(3) gives index 0, 1 or
        // 2.
        ran = new Random();
        // img is filled in onCreate only when the device was online at launch, so it is filled
        // here from the same config fields when still null.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int val = ran.nextInt(img.length);
        // Picasso fetches the chosen image address from config into the full-screen image.
        Picasso.with(this.getApplicationContext()).load(img[val]).into(adimg);
        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // check_qurekaintermode picks which configured game URL opens. "off" or any
                    // other value does nothing, and the dialog stays open.
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    // Offline, the image only shows a toast, and the user can still leave through
                    // the close icon.
                    Toast.makeText(VM_RoposoActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closing checks and fetches the link, then dismisses the dialog.
        adClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                validateAndFetch(lastClickedView);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as showQurekaInterstitial, reached from onBackPressed. Here the close icon opens
     * VM_MainActivity instead of continuing a download.
     */
    public void showQurekaBackInterstitial() {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout game = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView adimg = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView adClose = (ImageView) dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int val = ran.nextInt(img.length);
        Picasso.with(this.getApplicationContext()).load(img[val]).into(adimg);
        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(VM_RoposoActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                dialog.dismiss();
                // This is where the "qureka" back path ends up after the dialog is closed.
                Intent intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Opens gamezop_url from config in a Custom Tab through CustomTabsHelper; openQurekaUrl and
     * openThreeUrl are the same apart from the config field they read.
     */
    @SuppressLint("NewApi")
    public void openGamezopUrl() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // Under the Custom Tabs protocol, the presence of the SESSION extra, even with a null
        // binder, is what marks this VIEW intent as a Custom Tab request.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        // The toolbar is tinted with the app's primary colour.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // IntentBundle holds the intent and a null start bundle; the config URL is set as the data
        // before launch.
        IntentBundle customTabsIntent = new IntentBundle(intent, null);
        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, customTabsIntent.intent, customTabsIntent.bundle);
    }

    public String fileNameFromUrl(String urlstring) {
        try {
            URL url = new URL(urlstring);
            return "" + new File(url.getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A string that is not a valid URL gets a timestamp name such as "1700000000000.mp4".
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Builds the download progress dialog once, from onCreate. DownloadVideoTask sets its bar and
     * dismisses it, and its Cancel button stops that task.
     */
    public void initProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        // The horizontal style uses the default 0–100 range, which matches the percentages
        // published by DownloadVideoTask.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        progressDialog.setIndeterminate(false);
        // Back and outside taps cannot close it, so Cancel is the only way to stop the download
        // from the UI.
        progressDialog.setCancelable(false);
        // cancel(true) interrupts the task; its read loop also checks isCancelled() after every
        // chunk, and then onCancelled runs instead of onPostExecute.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                if (VM_RoposoActivity.this.downloadAsyncTask != null) {
                    progressDialog.setProgress(0);
                    VM_RoposoActivity.this.downloadAsyncTask.cancel(true);
                }
            }
        });
    }

    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected; no network at all gives false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ntwkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = false;
            if (ntwkInfo != null && ntwkInfo.isAvailable() && ntwkInfo.isConnected()) {
                isConnected = true;
            }
            return isConnected;
        } catch (Exception ex) {
            // Any failure while asking the connectivity service counts as offline.
            Log.e("Connectivity Exception", ex.getMessage());
            return false;
        }
    }

    /**
     * Shows the game-style native card ("qureka" native mode): it reveals the big native layout,
     * loads the banner and icon addresses from config with Glide and makes the card open a game
     * URL.
     */
    public void showNativeGameAd() {
        LinearLayout bignative = (LinearLayout) this.findViewById(R.id.game_bignative);
        bignative.setVisibility(View.VISIBLE);

        adMediaBanner_big = (ImageView) this.findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = (ImageView) this.findViewById(R.id.Personalad_app_icon);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);

        gamenative = (LinearLayout) this.findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other game links, this tap does not check the network. An unlisted
                // check_qurekanativemode value does nothing.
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
     * Same Custom Tab launch as openGamezopUrl, but with qureka_url from config.
     */
    @SuppressLint("NewApi")
    public void openQurekaUrl() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle customTabsIntent = new IntentBundle(intent, null);
        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, customTabsIntent.intent, customTabsIntent.bundle);
    }

    /**
     * Changes the locale in this activity's Resources configuration. Only strings read after the
     * call use it; views the layout already inflated keep their text.
     */
    public void setAppLocale(String localeCode) {
        Locale locale = new Locale(localeCode);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, metrics);
    }

    @Override
    protected void onPause() {
        // Paired with InterstitialTimer.start in onResume.
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
        // activity and clipBoard are set again here because onResume also runs when returning from
        // another app.
        activity = this;
        clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Runs on every resume with an empty field, so returning from another app picks up a newly
        // copied link while a typed link is kept.
        if (etText.getText().toString().equals("")) {
            pasteClipboardLink();
        }
    }

    /**
     * Like loadMediumNativeAd, but uses the static VM_MyApplication.adLoader and swaps the
     * small_blank placeholder for template1.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader =
                new AdLoader.Builder(VM_RoposoActivity.this, AdConfig.ADMOB_NATIVE_AD)
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @SuppressLint("NewApi")
                            @Override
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
     * Same Custom Tab launch as openGamezopUrl, but with three_url from config.
     */
    @SuppressLint("NewApi")
    public void openThreeUrl() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        IntentBundle customTabsIntent = new IntentBundle(intent, null);
        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, customTabsIntent.intent, customTabsIntent.bundle);
    }

    /**
     * Replaces the default back action and never calls super, so going back always means opening
     * VM_MainActivity, directly or after an ad or game dialog. An unlisted roposoactbackmode value
     * makes back do nothing.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).roposoactbackmode.equals("oldadmob")) {
                // The loading dialog is dismissed by loadBackInterstitial's listener, which also
                // opens VM_MainActivity on close or on failure.
                adprogress.show();
                loadBackInterstitial();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).roposoactbackmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {

                    // If the ad has not finished loading, or was never created, navigation is not
                    // held up.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
                        startActivity(intent);

                    }
                } else {
                    intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
                    startActivity(intent);

                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).roposoactbackmode.equals("qureka")) {
                // The dialog's close icon opens VM_MainActivity.
                showQurekaBackInterstitial();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).roposoactbackmode.equals("off")) {
                intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
                startActivity(intent);
            }
        } else {
            // Offline, no ad is tried.
            intent = new Intent(VM_RoposoActivity.this, VM_MainActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Builds the loading dialog and native ad views, applies the config-driven ad and game
     * settings when online, then finds the input views, applies the saved language and wires the
     * listeners and progress dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_roposo);
        InterstitialTimer.canShowGameAd = true;
        gamesope = findViewById(R.id.gamesope);

// *******************************   Ads   ***************************************/

        adprogress = new Dialog(this, R.style.Custom);
        // adprogress is built before anything else because the download and back paths show it.
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);
        small_blank = (ImageView) findViewById(R.id.small_blank);
        med_blank = (ImageView) findViewById(R.id.med_blank);
        medium_template = (VM_TemplateView) findViewById(R.id.my_mid_template);
        template1 = (VM_TemplateView) findViewById(R.id.my_template);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Starts the page scrolled to the top.
        scrollView.fullScroll(View.FOCUS_UP);

        // Every config-driven choice is made only when online at launch. Offline, img and both
        // "new" interstitials stay null, and gamesope keeps its layout visibility.
        if (isNetworkAvailable()) {
            img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
            // downloadnativeadmode picks the ad: the "new" variants show the placeholder image
            // before loading, the "old" ones load without touching it, "qureka" shows the game
            // card and "off" hides the whole ad area.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("oldmediumadmob")) {
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("oldsmalladmob")) {
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("qureka")) {
                showNativeGameAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }
            // The "new" interstitials are created only here, so later changes to the config modes
            // during this screen's life do not create them.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                initInterstitialNew();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).roposoactbackmode.equals("newadmob")) {
                initBackInterstitialNew();
            }
            // The floating game button shows for the three game modes and hides for "off"; any
            // other value leaves it as the layout set it.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                gamesope.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop") ||
                    VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")||
                    VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                gamesope.setVisibility(View.VISIBLE);
            }
        }
        // Attached whatever the network state, and the network is checked again at tap time.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        openQurekaUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        openThreeUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {

                    }
                } else {
                    Toast.makeText(activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // activity is set only here, after the config block; listeners above read it only when
        // they fire.
        activity = VM_RoposoActivity.this;
        LLOpenRoposo = findViewById(R.id.LLOpenRoposo);
        etText = findViewById(R.id.et_text);
        imBack = findViewById(R.id.imBack);
        imHowto1 = findViewById(R.id.im_howto1);
        imHowto2 = findViewById(R.id.im_howto2);
        imHowto3 = findViewById(R.id.im_howto3);
        imHowto4 = findViewById(R.id.im_howto4);
        LLHowToLayout = findViewById(R.id.LLHowToLayout);
        tvHowTo1 = findViewById(R.id.tvHowTo1);
        tvHowTo3 = findViewById(R.id.tvHowTo3);
        tvPaste = findViewById(R.id.tv_paste);
        loginBtn1 = findViewById(R.id.login_btn1);
        appLangSessionManager = new LanguagePrefs(activity);
        // Applied before setupClickListeners so that the how-to strings set there use the saved
        // language.
        setAppLocale(appLangSessionManager.getLanguage());
        commonClassForAPI = ApiClient.getInstance(activity);
        AppUtils.prepareDownloadFolder();
        setupClickListeners();
        // Created last; it needs activity, and it is needed only once a download starts.
        initProgressDialog();
    }

    /**
     * Downloads the page on a background thread with jsoup, then extracts the video address from
     * the embedded JSON on the UI thread and starts DownloadVideoTask.
     */
    class FetchPageTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {

        org.jsoup.nodes.Document roposoDoc;

        @Override
        public org.jsoup.nodes.Document doInBackground(String... param) {
            try {
                // jsoup does a blocking HTTP GET and parses the HTML.
                roposoDoc = org.jsoup.Jsoup.connect(param[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            // On an IOException the field is still null, so null is returned and the parse step
            // below fails into its catch.
            return roposoDoc;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(org.jsoup.nodes.Document doc) {
            // Hidden first, so the dialog closes even when parsing fails.
            AppUtils.hideProgressDialog(activity);
            try {

                // A null document throws here and is caught below, so a failed fetch only prints a
                // stack trace.
                Matcher matcher = VM_RoposoActivity.this.pattern.matcher(doc.toString());
                String jsonString = "";
                while (matcher.find()) {
                    jsonString = matcher.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                VideoUrl = new JSONObject(jsonString).getString("video_url").replace("_4", "");

                Log.e("onPostExecute: ", VideoUrl);

                if (!VideoUrl.equals("")) {
                    try {
                        progressDialog.show();
                        // The task is kept in downloadAsyncTask so the progress dialog's Cancel
                        // button can reach it.
                        downloadAsyncTask = new DownloadVideoTask().execute(VideoUrl);
                        VideoUrl = "";
                        // Clearing the field means onResume may refill it from the clipboard
                        // later.
                        etText.setText("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Streams the video to AppUtils.RootDirectoryRoposo, publishing percent progress. It returns
     * null on success or the exception text on failure, and onPostExecute uses that to pick the
     * toast and to decide on a media scan.
     */
    class DownloadVideoTask extends AsyncTask<String, String, String> {

        // Name of the file written by doInBackground, reused for the media scan
        String fileName;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                // This first connection is used only for the content length; the data is read
                // through a second stream from url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength returns -1 when the server sends no length.
                int lengthOfFile = connection.getContentLength();
                BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                fileName = fileNameFromUrl(VideoUrl);
                FileOutputStream output = new FileOutputStream(AppUtils.RootDirectoryRoposo + "/" + fileName);
                // Reads in 1024-byte chunks from an 8192-byte buffered stream.
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    // The cancel flag is checked after each read, so Cancel stops the loop within
                    // one chunk.
                    if (count == -1 || isCancelled()) {
                        break;
                    }
                    total += count;
                    // total is a long, so 100 * total does not overflow for large files. For
                    // example, total 500,000 of a 2,000,000-byte file gives 25.
                    publishProgress("" + ((int) ((100 * total) / lengthOfFile)));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                // A non-null return value tells onPostExecute that the download failed.
                return e.toString();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {

            // Progress strings are the integers built in doInBackground.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String error) {
            // A failed download returns its error text and gets the error message, with no scan.
            progressDialog.dismiss();
            // The bar is reset so the next download starts at 0.
            progressDialog.setProgress(0);
            if (error != null) {
                AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.download_complete));
            try {

                // On KitKat and later the single file is scanned so it shows up in media apps; the
                // listener ignores the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(activity,
                            new String[]{new File(AppUtils.RootDirectoryRoposo + "/" + fileName).getAbsolutePath()},
                            null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                } else {
                    // Older versions broadcast MEDIA_MOUNTED for the file URI instead.
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(AppUtils.RootDirectoryRoposo + "/" + fileName))));
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }
    }

    /**
     * First stage of link checking: an empty field and a non-URL get separate toasts, and a text
     * that matches Patterns.WEB_URL goes on to fetchVideoFromInput for the domain check. For
     * example, "hello" gets enter_valid_url.
     */
    public void validateAndFetch(View view) {
        String url = this.etText.getText().toString();

        if (url.equals("")) {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_url));

        } else if (Patterns.WEB_URL.matcher(url).matches()) {
            fetchVideoFromInput();
        } else {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * The paste button runs the same clipboard logic as onResume, including clearing the field
     * when the clip does not qualify.
     */
    public void onPasteClicked(View view) {
        pasteClipboardLink();
    }

    /**
     * Hands the app's package name to AppUtils.openApp.
     */
    public void openRoposoApp(View view) {
        AppUtils.openApp(this.activity, "com.roposo.android");
    }


}
