/*
 * Lets the user paste a video share link, scrapes the linked page for an embedded window.data JSON
 * object, and downloads the video it names into AppUtils.RootDirectoryShareChat, with ads and
 * promo screens gated by remote settings in VM_SplashScreen.xnsvideo_data.get(0). A download click
 * picks a gate by downloadbtnmode, and every gate ends in onDownloadButtonClicked. That method
 * checks the text and calls fetchVideo. FetchVideoUrlTask then fetches the page off the UI thread,
 * and its onPostExecute starts DownloadVideoTask, which streams the file while driving
 * progressDialog. Back navigation is gated the same way by sharechatactbackmode and ends by
 * starting VM_MainActivity. onCreate must run first, because it builds adprogress, etText and
 * progressDialog, which every handler uses.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.InterstitialTimer;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class VM_ShareChatActivity extends AppCompatActivity {

    /**
     * Preloaded interstitial for the "newadmob" download mode, built in initNewInterstitial;
     * closing it resumes the download with clickedView.
     */
    public InterstitialAd ad_InterstitialAd_New;
    /**
     * Interstitial for the "oldadmob" download mode, replaced by a new instance on every click
     * through showInterstitial.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Context used by the dialogs, toasts and tasks; set in onCreate and again in onResume, always
     * to this instance.
     */
    VM_ShareChatActivity activity;
    ImageView imBack, med_blank, small_blank;
    /**
     * Finds the page's window.data assignment: "window.data", one space, optional spaces, "=",
     * then the shortest brace-enclosed text followed by ";". Because "." does not match line
     * breaks here, the object must sit on one line to be found.
     */
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    EditText etText;
    ProgressDialog progressDialog;
    /**
     * Direct video link read from the scraped JSON; onPostExecute of FetchVideoUrlTask clears it
     * once the download task has started.
     */
    public String VideoUrl;
    /**
     * Handle to the running DownloadVideoTask, kept so the progress dialog's Cancel button can
     * stop it.
     */
    AsyncTask downloadAsyncTask;
    LinearLayout LLHowToLayout;
    ImageView imHowto1, imHowto2, imHowto3, imHowto4;
    RelativeLayout LLOpenShareChat, gamesope;
    TextView tvHowTo1, tvHowTo3, tvPaste, loginBtn1;
    private ClipboardManager clipBoard;
    LanguagePrefs appLangSessionManager;
    ApiClient commonClassForAPI;
    ImageView adMediaBanner_big, Personalad_app_icon;
    LinearLayout gamenative;
    VM_TemplateView medium_template;
    VM_TemplateView template1;
    ScrollView scrollView;
    Random random;
    /**
     * The three promo image URLs from the remote settings; one is picked at random each time a
     * promo dialog opens.
     */
    String[] img;
    /**
     * View from the last download click; the ad and promo callbacks pass it on to
     * onDownloadButtonClicked after the ad is gone.
     */
    View clickedView;
    ColorDrawable background_exit;
    private InterstitialAd ad_backInterstitialAd_new;
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Non-cancelable loading overlay, shown while an "oldadmob" interstitial loads and dismissed
     * only by the ad callbacks or the promo dialogs.
     */
    private Dialog adprogress;


    /**
     * Second gate after onDownloadButtonClicked: a well-formed link is only fetched if its text
     * contains the expected host substring; otherwise the user gets the invalid-URL toast.
     */
    private void fetchVideo() {

        try {

            AppUtils.prepareDownloadFolder();

            String query = etText.getText().toString();

            if (query.contains("sharechat.com")) {
                AppUtils.showProgressDialog(activity);
                // The progress shown here is hidden in FetchVideoUrlTask.onPostExecute, on success
                // and on failure alike.
                new FetchVideoUrlTask().execute(query);
            } else{
                AppUtils.showToast(activity, activity.getResources().getString(R.string.enter_valid_url));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills etText from the "CopyIntent" extra, or, when that extra is empty, from the first
     * clipboard item, and accepts either only if it contains the expected host substring. Any
     * exception is printed and leaves the field blank.
     */
    private void pasteFromClipboard() {
        try {
            // Cleared first so that a rejected source leaves the field empty instead of showing
            // the previous link.
            etText.setText("");

            // The extra from the launching intent wins over the clipboard; the clipboard is read
            // only when the extra is the empty string.
            String clipValue = getIntent().getStringExtra("CopyIntent");
            if (clipValue.equals("")) {
                if (!clipBoard.hasPrimaryClip())
                    return;
                // Both branches read the text of the first clip item under the same host filter;
                // they differ only in whether the clip description reports plain text.
                if (!clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {

                    if (!clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("sharechat.com"))
                        return;
                    etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    return;
                }
                ClipData clipData = clipBoard.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);
                if (item.getText().toString().contains("sharechat.com")) {
                    etText.setText(item.getText().toString());
                    return;
                }
                return;
            }
            if (!clipValue.contains("sharechat.com"))
                return;
            etText.setText(clipValue);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }

    /**
     * Wires the back button, how-to images and texts, and the download, paste and open-app
     * handlers. It needs the view fields that onCreate finds just before calling it.
     */
    @SuppressLint("WrongConstant")
    private void setupViews() {

        // Looks up the clipboard service by its string name, which is why WrongConstant is
        // suppressed.
        clipBoard = (ClipboardManager) activity.getSystemService("clipboard");

        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Glide.with(activity).load(R.drawable.likee1).into(imHowto1);
        Glide.with(activity).load(R.drawable.fb2).into(imHowto2);
        Glide.with(activity).load(R.drawable.likee3).into(imHowto3);
        Glide.with(activity).load(R.drawable.sharechat1).into(imHowto4);

        tvHowTo1.setText(getResources().getString(R.string.open_sharechat));
        tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_sharechat));

        // The download gate, chosen by downloadbtnmode. "oldadmob" shows adprogress and loads a
        // fresh ad. "newadmob" shows the preloaded ad if it is ready and downloads at once if not.
        // Another mode opens the promo dialog, and "off" downloads directly. Any other value makes
        // the click do nothing. When offline, every ad is skipped.
        loginBtn1.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                clickedView = view;
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
                        // adprogress stays up until one of showInterstitial's listener callbacks
                        // dismisses it.
                        adprogress.show();
                        showInterstitial();
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                            if (AdConfig.ADMOB_FETCH_IDS) {
                                if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                                    ad_InterstitialAd_New.show();
                                } else {
                                    onDownloadButtonClicked(clickedView);
                                }
                            } else {
                                onDownloadButtonClicked(clickedView);
                            }
                        } else {
                            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {
                                showQurekaDialog();
                            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
                                onDownloadButtonClicked(clickedView);
                            }
                        }
                    }
                } else {
                    onDownloadButtonClicked(clickedView);
                }
            }
        });
        tvPaste.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onPasteClicked(view);
            }
        });
        LLOpenShareChat.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onOpenShareChatClicked(view);
            }
        });
    }

    /**
     * Loads the preloaded download interstitial. Call it only after initNewInterstitial has set
     * the ad unit id and listener.
     */
    private void loadNewInterstitialRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }
    /**
     * Loads the back interstitial. Call it only after initNewBackInterstitial has configured it.
     */
    private void loadNewBackInterstitialRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }
    /**
     * Always creates the back interstitial, but sets its unit id and listener and loads it only
     * when AdMob is active and ADMOB_FETCH_IDS is set. An unloaded ad reports isLoaded false, so
     * onBackPressed then navigates directly. Closing the ad opens VM_MainActivity.
     */
    public void initNewBackInterstitial() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {

                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            Intent i;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                i = new Intent(VM_ShareChatActivity.this, VM_MainActivity.class);
                            } else {
                                i = new Intent(VM_ShareChatActivity.this, VM_MainActivity.class);
                            }
                            startActivity(i);
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });

                    loadNewBackInterstitialRequest();

                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Builds a new back interstitial on each call. When it loads, adprogress is dismissed and the
     * ad is shown; closing the ad or a failed load dismisses adprogress and opens VM_MainActivity.
     */
    public void showBackInterstitial() {

        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                // Dismissed here as well, because the failure path reaches this callback without
                // onAdLoaded having run.
                adprogress.dismiss();
                Intent i = new Intent(VM_ShareChatActivity.this, VM_MainActivity.class);
                startActivity(i);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On a failed load the user goes on as if the ad had closed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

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
            public void onAdClicked() {

            }
        });
    }

    /**
     * Same setup as initNewBackInterstitial, but closing this ad resumes the download through
     * onDownloadButtonClicked with the stored clickedView.
     */
    public void initNewInterstitial() {
        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue();
                            onDownloadButtonClicked(clickedView);

                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                    loadNewInterstitialRequest();
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Per-click counterpart of showBackInterstitial: the same load-then-show flow, but both
     * closing and failing continue the download instead of navigating.
     */
    public void showInterstitial() {

        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                onDownloadButtonClicked(clickedView);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Goes on as if the ad had closed, in the same way as showBackInterstitial.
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
            public void onAdClicked() {

            }
        });
    }

    /**
     * Loads a native ad into the medium template and keeps the loader in the static
     * VM_MyApplication.adLoader1. Only a loaded ad swaps the med_blank placeholder for the
     * template; with no ad, the placeholder keeps whatever visibility onCreate gave it.
     */
    public void loadMediumNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        VM_MyApplication.adLoader1 = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                med_blank.setVisibility(View.GONE);
                medium_template.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                medium_template.setStyles(styles);
                medium_template.setNativeAd(unifiedNativeAd);
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        VM_MyApplication.adLoader1.loadAd(adRequest);
    }
    /**
     * Full-screen, non-cancelable promo dialog with a random image. A tap on the image opens a web
     * page chosen by check_qurekaintermode, but only when online. The tvTimer view is the dialog's
     * only close control, and it continues the download.
     */
    public void showQurekaDialog() {

        // Dismissed up front so the loading overlay never stays on top of this dialog.
        adprogress.dismiss();
        final Dialog interdialogs = new Dialog(activity, R.style.MyTheme_dialog);
        interdialogs.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        interdialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        interdialogs.setCancelable(false);
        interdialogs.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout qconlytimer_inter = interdialogs.findViewById(R.id.game_interad);
        ImageView appr_image = interdialogs.findViewById(R.id.ivFullImage);
        ImageView tvTimer = interdialogs.findViewById(R.id.tvTimer);

        random = new Random();
        // Picks one of the three splash images at random. img is filled in onCreate when a network
        // was available, else here.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // nextInt(img.length) returns 0 to length-1, so with the three URLs the index is 0, 1 or
        // 2, each equally likely.
        final int index = random.nextInt(img.length);
        String url = img[index];
        Picasso.with(getApplicationContext()).load(url).into(appr_image);

        qconlytimer_inter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezop();
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                            openQureka();
                        } else {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                                openThreeGame();
                            } else {
                                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(VM_ShareChatActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                onDownloadButtonClicked(clickedView);
                interdialogs.dismiss();
            }
        });
        interdialogs.show();
    }
    /**
     * Back-navigation twin of showQurekaDialog, with the same layout and image handling; only the
     * tvTimer action differs.
     */
    public void showQurekaBackDialog() {

        adprogress.dismiss();
        final Dialog interdialogs = new Dialog(activity, R.style.MyTheme_dialog);
        interdialogs.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        interdialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
        interdialogs.setCancelable(false);
        interdialogs.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout qconlytimer_inter = interdialogs.findViewById(R.id.game_interad);
        ImageView appr_image = interdialogs.findViewById(R.id.ivFullImage);
        ImageView tvTimer = interdialogs.findViewById(R.id.tvTimer);

        random = new Random();
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        final int index = random.nextInt(img.length);
        String url = img[index];
        Picasso.with(getApplicationContext()).load(url).into(appr_image);

        qconlytimer_inter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezop();
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                            openQureka();
                        } else {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                                openThreeGame();
                            } else {
                                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(VM_ShareChatActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                // Like the download dialog, this timer view dismisses the dialog as it opens the
                // main activity.
                Intent inten = new Intent(VM_ShareChatActivity.this, VM_MainActivity.class);
                startActivity(inten);
                interdialogs.dismiss();
            }
        });
        interdialogs.show();
    }
    /**
     * Opens gamezop_url as a custom tab through CustomTabsHelper, with the app's primary color as
     * toolbar color and instant apps allowed. openQureka and openThreeGame differ only in the URL
     * field they read.
     */
    @SuppressLint("NewApi")
    public void openGamezop() {
        String web_url = VM_SplashScreen.xnsvideo_data.get(0).gamezop_url;
        Bundle extras = new Bundle();
        // Under the Custom Tabs protocol, the mere presence of the session extra, even with a null
        // binder, marks the VIEW intent as a custom-tab request.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(web_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    @SuppressLint("NewApi")
    public void openQureka() {
        String web_url = VM_SplashScreen.xnsvideo_data.get(0).qureka_url;
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(web_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    @SuppressLint("NewApi")
    public void openThreeGame() {
        String web_url = VM_SplashScreen.xnsvideo_data.get(0).three_url;
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(web_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    /**
     * Swaps the locale in the app resources' configuration. Strings looked up afterwards, such as
     * the how-to texts in setupViews, come from the chosen language.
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
     * True only when an active network exists and is both available and connected. Any exception
     * is logged and yields false, which routes callers onto their offline path.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * First validation step. Empty text gives the enter-URL toast, and text that fails
     * Patterns.WEB_URL gives the invalid-URL toast. A well-formed link to another host passes here
     * but is then rejected by fetchVideo's host check.
     */
    public void onDownloadButtonClicked(View view) {

        String query = etText.getText().toString();

        if (query.equals(""))
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        else if (Patterns.WEB_URL.matcher(query).matches())
            fetchVideo();
        else
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
    }

    public void onPasteClicked(View view) {
        pasteFromClipboard();
    }

    /**
     * Launches the installed app with the given package id through AppUtils.openApp.
     */
    public void onOpenShareChatClicked(View view) {
        AppUtils.openApp(activity, "in.mohalla.sharechat");
    }

    /**
     * Same as loadMediumNativeAd, but for the small template with default styling and the static
     * VM_MyApplication.adLoader.
     */
    public void loadSmallNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        VM_MyApplication.adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                small_blank.setVisibility(View.GONE);
                template1.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();
                template1.setStyles(styles);
                template1.setNativeAd(unifiedNativeAd);
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        VM_MyApplication.adLoader.loadAd(adRequest);
    }


    /**
     * Never calls super, so every navigating path starts VM_MainActivity instead of finishing this
     * screen. The modes mirror the download gate but read sharechatactbackmode. An unrecognized
     * value leaves the back press without effect, and offline goes straight to the main screen.
     * imBack also routes here.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).sharechatactbackmode.equals("oldadmob")) {
                adprogress.show();
                showBackInterstitial();
            } else {
                if (VM_SplashScreen.xnsvideo_data.get(0).sharechatactbackmode.equals("newadmob")) {
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                            ad_backInterstitialAd_new.show();
                        } else {
                            Intent i = new Intent(this, VM_MainActivity.class);
                            startActivity(i);
                        }
                    } else {
                        Intent i = new Intent(this, VM_MainActivity.class);
                        startActivity(i);
                    }
                } else {
                    if (VM_SplashScreen.xnsvideo_data.get(0).sharechatactbackmode.equals("qureka")) {
                        showQurekaBackDialog();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).sharechatactbackmode.equals("off")) {
                        Intent i = new Intent(this, VM_MainActivity.class);
                        startActivity(i);
                    }
                }
            }
        } else {
            Intent i = new Intent(this, VM_MainActivity.class);
            startActivity(i);
        }
    }

    /**
     * Shows the image card ad block and loads its banner and icon from the remote image URLs via
     * Glide. A tap opens the page chosen by check_qurekanativemode, with no network check.
     */
    public void showNativeBigAd() {
        findViewById(R.id.game_bignative).setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezop();
                } else {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                        openQureka();
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                            openThreeGame();
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_sharechat);

        InterstitialTimer.canShowGameAd = true;
        gamesope = findViewById(R.id.gamesope);
        // Transparent, title-less and non-cancelable, so the user cannot dismiss the overlay; only
        // the ad callbacks and promo dialogs close it.
        adprogress = new Dialog(VM_ShareChatActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template = findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // Native ad, interstitial preloading and game button visibility are all configured only
        // when online; offline, the views keep their layout defaults.
        if (isNetworkAvailable()) {
            // Image URLs for the dialogs are captured here only when online. The dialogs fill them
            // when the screen was created offline.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
            // For downloadnativeadmode, the "old" modes load without showing a placeholder, while
            // the "new" modes show the blank placeholder until the ad arrives. One mode shows the
            // image card, and "off" hides the whole ad area.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("oldmediumadmob")) {
                loadMediumNativeAd();
            } else {
                if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("oldsmalladmob")) {
                    loadSmallNativeAd();
                } else {
                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("newmediumadmob")) {
                        med_blank.setVisibility(View.VISIBLE);
                        loadMediumNativeAd();
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("newsmalladmob")) {
                            small_blank.setVisibility(View.VISIBLE);
                            loadSmallNativeAd();
                        } else {
                            if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("qureka")) {
                                showNativeBigAd();
                            } else {
                                if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                                    findViewById(R.id.adlay).setVisibility(View.GONE);
                                    small_blank.setVisibility(View.GONE);
                                    med_blank.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            // Preloaded now so the ad may be ready by the time the user taps download.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                initNewInterstitial();
            }


            if (VM_SplashScreen.xnsvideo_data.get(0).sharechatactbackmode.equals("newadmob")) {
                initNewBackInterstitial();
            }


            // The game button becomes visible for any of the three page modes and is hidden for
            // "off"; an unknown value leaves the layout default.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                gamesope.setVisibility(View.GONE);
            } else {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                    gamesope.setVisibility(View.VISIBLE);
                } else {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        gamesope.setVisibility(View.VISIBLE);
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                            gamesope.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        // Attached even when offline; the click itself checks the network and picks the page by
        // the same mode.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        openGamezop();
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                            openQureka();
                        } else {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                                openThreeGame();
                            } else {
                                if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Assigned after the gamesope listener is attached, which is fine, because that listener
        // reads activity only when clicked.
        activity = this;
        LLOpenShareChat = findViewById(R.id.LLOpenShareChat);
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
        // Must precede setupViews, whose getString calls should see the chosen language.
        setLocale(appLangSessionManager.getLanguage());

        commonClassForAPI = ApiClient.getInstance(activity);

        AppUtils.prepareDownloadFolder();

        setupViews();
        // Runs after activity is assigned, because the progress dialog is built with activity as
        // its context.
        initProgressDialog();

    }

    /**
     * Builds the single determinate 0 to 100 progress dialog reused by every download. It cannot
     * be cancelled by touch, and its Cancel button dismisses it and cancels the running download.
     */
    public void initProgressDialog() {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();

                if (downloadAsyncTask != null) {

                    // Reset before cancelling so that the next download shown in this dialog
                    // starts from zero.
                    progressDialog.setProgress(0);
                    // The read loop stops at its next check of isCancelled. onCancelled then runs
                    // instead of onPostExecute and resets the bar.
                    downloadAsyncTask.cancel(true);

                }
            }
        });
    }

    /**
     * Uses the last segment of the URL path as the file name, for example path /v/clip.mp4 gives
     * clip.mp4; getPath drops any query string. A malformed URL falls back to the current time in
     * milliseconds plus ".mp4".
     */
    public String getFileName(String url) {
        try {
            URL extractedUrl = new URL(url);
            return "" + new File(extractedUrl.getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis() + ".mp4";
    }

    /**
     * Paired with InterstitialTimer.start in onResume, so the timer is stopped whenever this
     * screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }

    /**
     * Restarts the timer and re-reads the clipboard on every return to the screen, so a link
     * copied elsewhere, or the intent extra, refills the field.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
        activity = this;
        clipBoard = (ClipboardManager) getSystemService("clipboard");
        pasteFromClipboard();
    }


    /**
     * Fetches and parses the link's page with Jsoup off the UI thread. onPostExecute extracts the
     * JSON, reads video_url and hands it to DownloadVideoTask. If fetching or parsing fails, the
     * exception is printed and the only visible effect is that the progress dialog closes.
     */
    class FetchVideoUrlTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {

        /**
         * Stays null if the fetch throws an IOException, and that null is what doInBackground
         * returns.
         */
        org.jsoup.nodes.Document sharechatDoc;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public org.jsoup.nodes.Document doInBackground(String... params) {

            try {

                sharechatDoc = org.jsoup.Jsoup.connect(params[0]).get();

            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }

            return sharechatDoc;
        }

        @Override
        public void onPostExecute(org.jsoup.nodes.Document document) {

            AppUtils.hideProgressDialog(activity);

            try {

                String responseStr = "";

                // Keeps only the last match on the page. For example, window.data =
                // {"video_url":"v_4.mp4"}; becomes {"video_url":"v_4.mp4"}, because the prefix is
                // stripped and every semicolon is removed. With no match the string stays empty,
                // and the JSONObject constructor throws into the outer catch.
                Matcher matcher = pattern.matcher(document.toString());
                while (matcher.find())
                    responseStr = matcher.group().replaceFirst("window.data = ", "").replace(";", "");

                JSONObject jsonObject = new JSONObject(responseStr);

                // Removes every "_4" from the link, so a file named abc_4.mp4 becomes abc.mp4.
                VideoUrl = jsonObject.getString("video_url").replace("_4", "");

                Log.e("onPostExecute: ", VideoUrl);

                if (!VideoUrl.equals("")) {

                    try {

                        progressDialog.show();

                        // Stored so the dialog's Cancel button can reach the task.
                        downloadAsyncTask = new DownloadVideoTask().execute(VideoUrl);

                        // Field and link are cleared once the download task has started, leaving
                        // the input empty for the next link.
                        VideoUrl = "";
                        etText.setText("");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Streams the video URL into RootDirectoryShareChat under getFileName's name and publishes
     * percent progress. doInBackground returns null on success or the exception text on failure.
     * onPostExecute reports the outcome and, on success, makes the media store pick up the file.
     */
    class DownloadVideoTask extends AsyncTask<String, String, String> {

        // name of the saved file, reused when scanning it into the media store
        String fileName;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... f_url) {

            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);

                // Also stored in the field, because onPostExecute needs the same name to locate
                // the file for scanning.
                fileName = getFileName(f_url[0]);

                // Output stream
                OutputStream output = new FileOutputStream(AppUtils.RootDirectoryShareChat + "/"
                        + fileName);

                // Reads in 1024-byte chunks from an 8192-byte buffered stream.
                byte data[] = new byte[1024];

                long total = 0;

                // isCancelled is checked before each read, so a cancel stops the copy at the next
                // chunk boundary.
                while (!isCancelled() && (count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                // The error goes to onPostExecute, which reports it instead of completion.
                return e.toString();
            }
            // A null result signals success to onPostExecute.
            return null;
        }

        /**
         * Runs on the UI thread and turns the published string back into the bar's integer value.
         */
        public void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String error) {

            // Closed and reset for both outcomes before the toast is chosen.
            progressDialog.dismiss();
            progressDialog.setProgress(0);

            if (error != null) {
                AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
                return;
            }

            AppUtils.showToast(activity, getResources().getString(R.string.download_complete));

            try {

                // From KitKat on, the saved path is scanned through MediaScannerConnection. Older
                // versions broadcast MEDIA_MOUNTED for the file URI to trigger a rescan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    MediaScannerConnection.scanFile(activity, new String[]{new File(AppUtils.RootDirectoryShareChat + "/" + fileName).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {

                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(AppUtils.RootDirectoryShareChat + "/" + fileName))));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }
    }
}
