/*
 * Takes a video page link that is typed, pasted from the clipboard or passed in the "CopyIntent"
 * extra. It loads that page with Jsoup, reads the JSON assigned to window.data, and downloads the
 * file named by its video_url into AppUtils.RootDirectoryDailyMotion behind a horizontal progress
 * dialog. Before a fetch and when the user leaves, string settings in
 * VM_SplashScreen.xnsvideo_data.get(0) choose an interstitial, a full-screen promo dialog or
 * nothing. Each chosen path ends in handleFetchClick or in starting VM_MainActivity. mView carries
 * the clicked view into ad callbacks, adprogress is a loading dialog shared by every ad path, and
 * VideoUrl passes the parsed link from the page task to the download task.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class VM_DailyMotionActivity extends AppCompatActivity {
    /**
     * Link read from the page JSON by FetchVideoUrlTask.onPostExecute, which starts
     * DownloadVideoTask with it and then sets it back to an empty string; DownloadVideoTask also
     * reads it to name the output file.
     */
    public String VideoUrl;
    LanguagePrefs appLangSessionManager;
    LinearLayout LLHowToLayout;
    /**
     * Built once in setupProgressDialog and shown for each download; its Cancel button cancels
     * downloadAsyncTask.
     */
    ProgressDialog progressDialog;
    EditText etText;
    ImageView imBack;
    TextView loginBtn1;
    ImageView Personalad_app_icon, adMediaBanner_big;
    ImageView imHowto1, imHowto2, imHowto3, imHowto4;
    TextView tvPaste, tvHowTo1, tvHowTo3;
    /**
     * Last DownloadVideoTask started; stays null until the first download, which the Cancel
     * handler checks for.
     */
    AsyncTask downloadAsyncTask;
    RelativeLayout LLOpenDailyMotion;
    /**
     * Set in initViews and again in onResume, so pasteClipboardLink has a manager each time it
     * runs.
     */
    private ClipboardManager clipBoard;
    ApiClient commonClassForAPI;
    /**
     * ad_InterstitialAd is rebuilt on every "oldadmob" download click by loadInterstitial;
     * ad_InterstitialAd_New is created and preloaded once in onCreate by initInterstitialNew when
     * downloadbtnmode is "newadmob", and stays null otherwise.
     */
    public InterstitialAd ad_InterstitialAd, ad_InterstitialAd_New;
    /**
     * Non-cancelable loading dialog built in onCreate; shown while an old-mode interstitial loads
     * and dismissed by the ad callbacks and the promo dialogs.
     */
    private Dialog adprogress;
    Random ran;
    /**
     * Three image links from the splash data; the promo dialogs pick one at random. Filled in
     * onCreate only when online.
     */
    String[] img;
    /**
     * Back-press counterparts of the download interstitials, built by loadBackInterstitial and
     * initBackInterstitialNew.
     */
    private InterstitialAd ad_backInterstitialAd, ad_backInterstitialAd_new;
    /**
     * Set to this in onCreate and onResume and used as the context for AppUtils helpers, Glide and
     * the dialogs.
     */
    VM_DailyMotionActivity activity;
    LinearLayout gamenative;
    RelativeLayout gamesope;
    ImageView med_blank, small_blank;
    ScrollView scrollView;

    VM_TemplateView template1, medium_template;
    ColorDrawable background_exit;
    /**
     * View from the last download click; interstitial close callbacks and the promo dialog pass it
     * on to handleFetchClick.
     */
    View mView;

    public VM_DailyMotionActivity() {
    }

    // Matches the JSON object assigned to window.data in the video page
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    /**
     * Clears the field, then fills it from the "CopyIntent" extra when that is non-empty, else
     * from the first clipboard item; text without "dailymotion.com" is never pasted. If the extra
     * is absent, getStringExtra gives null, equals throws, and the catch leaves the field empty.
     */
    private void pasteClipboardLink() {
        try {
            etText.setText("");
            String sharedText = getIntent().getStringExtra("CopyIntent");
            if (sharedText.equals("")) {
                // With no primary clip nothing is pasted and the field stays cleared.
                if (!clipBoard.hasPrimaryClip()) {
                } else if (!clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("dailymotion.com")) {
                        etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                    return;
                } else {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);

                    if (item.getText().toString().contains("dailymotion.com")) {
                        etText.setText(item.getText().toString());
                    }
                    return;
                }
            } else if (sharedText.contains("dailymotion.com")) {
                etText.setText(sharedText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the buttons and loads the how-to images; it dereferences views and activity, so
     * onCreate must call it after its findViewById calls and after activity is set.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();
            }
        });


        // Glide loads the four bundled drawables into the how-to images asynchronously.
        Glide.with(activity)
                .load(R.drawable.likee1)
                .into(imHowto1);

        Glide.with(activity)
                .load(R.drawable.fb2)
                .into(imHowto2);

        Glide.with(activity)
                .load(R.drawable.likee3)
                .into(imHowto3);

        Glide.with(activity)
                .load(R.drawable.dailybox1)
                .into(imHowto4);
        // These strings are read after setAppLanguage has run in onCreate, so they come out in the
        // chosen locale.
        tvHowTo1.setText(getResources().getString(R.string.open_dailymotion));
        tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_dailymotion));
        // Download button. Online, downloadbtnmode picks the path: "oldadmob" shows adprogress and
        // loads a fresh ad whose close or failure runs the fetch; "newadmob" shows the preloaded
        // ad if ready, else fetches now; "qureka" shows the promo dialog; "off" fetches now. Any
        // other value does nothing. Offline, the fetch runs at once.
        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before any branch because the ad and dialog callbacks later hand this
                // view to handleFetchClick.
                mView = v;
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        loadInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                        // ADMOB_FETCH_IDS is checked because initInterstitialNew only sets a unit
                        // id and listener, and starts loading, under that flag; an unloaded ad
                        // falls through to a direct fetch.
                        if (AdConfig.ADMOB_FETCH_IDS && ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                            ad_InterstitialAd_New.show();
                        } else {
                            handleFetchClick(v);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {
                        showQurekaDialog();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
                        handleFetchClick(v);
                    }

                } else {
                    handleFetchClick(v);

                }

            }
        });
        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePasteClick(v);
            }
        });
        LLOpenDailyMotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOpenAppClick(v);
            }
        });
    }

    /**
     * Starts loading the preloaded download ad; its outcome arrives in the listener set in
     * initInterstitialNew.
     */
    private void requestInterstitialNew() {

        AdRequest ad_request = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_InterstitialAd_New.loadAd(ad_request);
    }

    /**
     * Starts loading the preloaded back ad; its outcome arrives in the listener set in
     * initBackInterstitialNew.
     */
    private void requestBackInterstitialNew() {

        AdRequest ad_request = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_backInterstitialAd_new.loadAd(ad_request);
    }


    /**
     * Always creates the ad object, so it is non-null afterward, but sets its unit id and listener
     * and starts loading only when isActive_adMob and ADMOB_FETCH_IDS are both true. onBackPressed
     * shows it only once isLoaded() reports true.
     */
    public void initBackInterstitialNew() {
        ad_backInterstitialAd_new = new InterstitialAd(this);

        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new com.google.android.gms.ads.AdListener() {

                        @Override
                        public void onAdClosed() {

                            Intent mainIntent;
                            // Either value of check_localad leads to the same intent for
                            // VM_MainActivity.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad == true) {

                                mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
                            } else {
                                mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
                            }
                            startActivity(mainIntent);

                        }

                        @Override
                        public void onAdLoaded() {

                        }

                    });
                    requestBackInterstitialNew();
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Builds a fresh back ad on every call. loadAd returns before loading finishes, so the
     * listener attached right after still receives the result: a load shows the ad, and closing or
     * failing opens the main screen.
     */
    public void loadBackInterstitial() {

        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_backInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Dismisses the spinner that onBackPressed showed before calling this method.
                adprogress.dismiss();
                Intent mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
                startActivity(mainIntent);


            }


            @Override
            public void onAdFailedToLoad(int errorCode) {

                // A failed load goes on as if the ad had closed: adprogress closes and the main
                // screen opens.
                onAdClosed();

            }

            @Override
            public void onAdLeftApplication() {

            }

            // The spinner goes away once loading ends; the ad then shows, and its close runs
            // onAdClosed.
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
     * Same setup as initInterstitialNew's back counterpart, but closing the ad runs
     * handleFetchClick with mView, so the fetch uses whatever the field holds at that moment.
     */
    public void initInterstitialNew() {
        ad_InterstitialAd_New = new InterstitialAd(this);

        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new com.google.android.gms.ads.AdListener() {

                        @Override
                        public void onAdClosed() {

                            // Either value of check_localad leads to the same fetch call.
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad == true) {
                                handleFetchClick(mView);
                            } else {
                                handleFetchClick(mView);
                            }

                        }

                        @Override
                        public void onAdLoaded() {

                        }

                    });
                    requestInterstitialNew();
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Builds a fresh download ad on every "oldadmob" click; loading, showing, closing and failing
     * follow the same sequence as loadBackInterstitial, except that the final step is the fetch.
     */
    public void loadInterstitial() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Dismisses the spinner the download button showed before calling this method.
                adprogress.dismiss();
                handleFetchClick(mView);


            }


            @Override
            public void onAdFailedToLoad(int errorCode) {

                // A failed load goes on as if the ad had closed, so the fetch still runs.
                onAdClosed();

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

                // Spinner dismissed first so it does not sit behind the full-screen ad.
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

    // Full-screen promo dialog; closing it continues with the video fetch
    public void showQurekaDialog() {

        // adprogress is dismissed here in case an earlier ad path left it showing.
        adprogress.dismiss();
        final Dialog dialog = new Dialog(VM_DailyMotionActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel disabled, the back key cannot close the dialog; only the tvTimer click
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);


        RelativeLayout interLayout = dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // img is null when onCreate ran while offline; it is filled here then.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // nextInt(3) yields 0, 1 or 2; for example 1 picks image2.
        int finalId = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[finalId]).into(ivFullImage);
        // A tap on the image opens the page chosen by check_qurekaintermode and leaves the dialog
        // open; "off" or any other value does nothing.
        interLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreePage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(VM_DailyMotionActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The fetch is started before the dialog is dismissed; both happen in the same click.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adprogress.dismiss();
                handleFetchClick(mView);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    // Full-screen promo dialog; closing it returns to the main screen
    public void showQurekaBackDialog() {
        // Same dialog as showQurekaDialog, but its close button leads to VM_MainActivity instead
        // of the fetch.
        adprogress.dismiss();
        final Dialog dialog = new Dialog(VM_DailyMotionActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);


        RelativeLayout interLayout = dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // img is null when onCreate ran offline, so it is filled from the splash data here.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int finalId = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[finalId]).into(ivFullImage);
        interLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreePage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(VM_DailyMotionActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // Closing this dialog dismisses it and starts VM_MainActivity.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adprogress.dismiss();
                dialog.dismiss();
                Intent mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
                startActivity(mainIntent);
            }
        });
        dialog.show();

    }

    /**
     * Opens gamezop_url through CustomTabsHelper as a VIEW intent. The session extra, even with a
     * null binder, asks a browser to open the link as a Custom Tab, tinted with colorPrimary.
     * openQurekaPage and openThreePage build the same intent and differ only in the URL field they
     * read.
     */
    @SuppressLint("NewApi")
    public void openGamezopPage() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // IntentBundle pairs the intent with a null options bundle for
        // CustomTabsHelper.startActivity.
        IntentBundle intentBundle = new IntentBundle(intent, null);
        Uri uri = Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url);
        intentBundle.intent.setData(uri);
        CustomTabsHelper.startActivity(VM_DailyMotionActivity.this, intentBundle.intent, intentBundle.bundle);

    }

    /**
     * Same Custom Tab intent as openGamezopPage, pointed at qureka_url.
     */
    @SuppressLint("NewApi")
    public void openQurekaPage() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        Uri uri = Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url);
        intentBundle.intent.setData(uri);
        CustomTabsHelper.startActivity(VM_DailyMotionActivity.this, intentBundle.intent, intentBundle.bundle);


    }

    /**
     * Same Custom Tab intent as openGamezopPage, pointed at three_url.
     */
    @SuppressLint("NewApi")
    public void openThreePage() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        Uri uri = Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url);
        intentBundle.intent.setData(uri);
        CustomTabsHelper.startActivity(VM_DailyMotionActivity.this, intentBundle.intent, intentBundle.bundle);


    }

    /**
     * Called after handleFetchClick has checked the URL form; this also requires "dailymotion.com"
     * in the text. The AppUtils progress dialog shown here is hidden in
     * FetchVideoUrlTask.onPostExecute.
     */
    private void fetchVideoFromInput() {
        try {
            AppUtils.prepareDownloadFolder();
            String StrUrl = etText.getText().toString();
            if (StrUrl.contains("dailymotion.com")) {
                AppUtils.showProgressDialog(activity);
                new FetchVideoUrlTask().execute(StrUrl);
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String fileNameFromUrl(String uri) {
        String filename;

        try {
            URL url = new URL(uri);
            File file = new File(url.getPath());
            filename = file.getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            filename = System.currentTimeMillis() + ".mp4";
        }
        return (filename + "");
    }

    /**
     * Builds the download dialog without showing it. Its horizontal bar uses the default 0 to 100
     * range, which matches the percentages DownloadVideoTask publishes. onCreate calls it after
     * activity is set, because the dialog is built on that context.
     */
    public void setupProgressDialog() {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // Cancel dismisses the dialog and calls cancel(true); the download loop sees isCancelled()
        // at its next chunk and stops.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                // The null check covers a Cancel press before any download has started.
                if (downloadAsyncTask != null) {
                    progressDialog.setProgress(0);
                    downloadAsyncTask.cancel(true);
                }
            }
        });

    }

    /**
     * Returns true only when an active network exists and reports both available and connected;
     * any exception while asking yields false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return (netInfo != null && netInfo.isAvailable() && netInfo.isConnected());
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Loads the page HTML off the main thread, then on the main thread extracts the JSON and
     * starts the download. On an IOException the document stays null, so toString in onPostExecute
     * throws and the outer catch ends it quietly.
     */
    class FetchVideoUrlTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {
        org.jsoup.nodes.Document dailymotionDoc;

        public FetchVideoUrlTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public org.jsoup.nodes.Document doInBackground(String... strings) {
            try {
                this.dailymotionDoc = org.jsoup.Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return this.dailymotionDoc;
        }

        @Override
        public void onPostExecute(org.jsoup.nodes.Document dailymotionDoc) {
            // Hides the dialog shown in fetchVideoFromInput before parsing, so it closes whether
            // or not parsing succeeds.
            AppUtils.hideProgressDialog(activity);
            try {
                String json = "";

                Matcher jsonMatcher = pattern.matcher(dailymotionDoc.toString());
                // The loop keeps only the last match. Example: window.data = {"video_url":"x"};
                // becomes {"video_url":"x"} after the prefix is stripped and every ; is dropped.
                while (jsonMatcher.find()) {
                    json = jsonMatcher.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                // If nothing matched, json is still "". JSONObject then throws, and the outer
                // catch ends the fetch silently.
                JSONObject jsonObj = new JSONObject(json);
                // Every "_4" in the link is removed; for example ".../clip_4.mp4" becomes
                // ".../clip.mp4". A missing key makes getString throw into the outer catch.
                VideoUrl = jsonObj.getString("video_url").replace("_4", "");
                Log.e("onPostExecute: ", VideoUrl);
                if (!VideoUrl.equals("")) {
                    try {
                        // The dialog is shown before the task starts so progress updates land on a
                        // visible bar.
                        progressDialog.show();
                        downloadAsyncTask = new DownloadVideoTask().execute(new String[]{VideoUrl});
                        // Clearing the field lets onResume fill it again from the clipboard on the
                        // next return to this screen.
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
     * Streams the file to disk in 1024-byte chunks and publishes integer percentages. Success
     * returns null and failure returns the exception text, which onPostExecute uses to pick the
     * toast.
     */
    class DownloadVideoTask extends AsyncTask<String, String, String> {
        // Name of the file written in doInBackground, reused for the media scan
        String fileName;

        DownloadVideoTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getContentLength gives -1 when the server sends no length, which makes the
                // published percentages negative.
                int lengthOfFile = connection.getContentLength();
                // The bytes come from url.openStream(), a separate request from connection, which
                // is used only for the length.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                fileName = fileNameFromUrl(VideoUrl);
                // Every download is written under RootDirectoryDailyMotion.
                OutputStream output = new FileOutputStream(AppUtils.RootDirectoryDailyMotion + "/" + fileName);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    // Cancellation is checked once per chunk; a cancelled download closes the
                    // partial file, leaves it on disk, and runs onCancelled instead of
                    // onPostExecute.
                    if (count == -1 || isCancelled()) {
                        break;
                    }
                    total += count;
                    // Example: 512000 of 1024000 bytes gives 100*512000/1024000 = 50. A length of
                    // 0 makes the long division throw ArithmeticException, which the catch returns
                    // as an error.
                    publishProgress("" + ((int) ((100 * total) / lengthOfFile)));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                return null;
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return e.toString();
            }
        }

        @Override
        public void onPostExecute(String error) {
            // A failed download returns its error text and gets the error message, with no scan.
            progressDialog.dismiss();
            progressDialog.setProgress(0);
            // Any non-null result is an error, so no media scan runs for it.
            if (error != null) {
                AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.download_complete));
            try {
                // From KitKat on, the single file is scanned so it appears in media apps; older
                // releases instead get a MEDIA_MOUNTED broadcast naming the file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Activity activity = VM_DailyMotionActivity.this.activity;
                    File file = new File(AppUtils.RootDirectoryDailyMotion + "/" + fileName);
                    MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, (String[]) null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {
                    Activity activity2 = activity;
                    File file = new File(AppUtils.RootDirectoryDailyMotion + "/" + fileName);
                    activity2.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(file)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // Progress arrives as text from publishProgress and is parsed back to an int for the
            // bar.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }
    }

    /**
     * Keeps the loader in the static VM_MyApplication.adLoader1. When an ad arrives, the med_blank
     * placeholder is hidden and the medium template shown, styled with background_exit.
     */
    public void loadMediumNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        VM_MyApplication.adLoader1 = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                med_blank.setVisibility(View.GONE);
                medium_template.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                medium_template.setStyles(styles);
                medium_template.setNativeAd(nativeAd);


            }
        }).build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the image-based native block, loads its banner and icon from the splash data links
     * with Glide, and on tap opens the page chosen by check_qurekanativemode; other values do
     * nothing.
     */
    public void showNativeBigAd() {
        ((LinearLayout) findViewById(R.id.game_bignative)).setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(VM_DailyMotionActivity.this)
                .load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads)
                .into(adMediaBanner_big);

        Glide.with(VM_DailyMotionActivity.this)
                .load(VM_SplashScreen.xnsvideo_data.get(0).appiconads)
                .into(Personalad_app_icon);

        gamenative = findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Sets the locale on this activity's resources; only strings read after the call, such as
     * those set in initViews, use it.
     */
    public void setAppLanguage(String language) {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Same as loadMediumNativeAd but stores the loader in VM_MyApplication.adLoader and fills the
     * small template with the default style.
     */
    public void loadSmallNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        VM_MyApplication.adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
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


    /**
     * An empty field asks for a URL, text matching Patterns.WEB_URL goes on to
     * fetchVideoFromInput, and anything else gets the invalid-URL toast.
     */
    public void handleFetchClick(View v) {
        String StrUrl = etText.getText().toString();
        if (StrUrl.equals("")) {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(StrUrl).matches()) {
            fetchVideoFromInput();
        } else {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public void handlePasteClick(View v) {
        pasteClipboardLink();
    }

    /**
     * Delegates to AppUtils.openApp with the package name given here.
     */
    public void handleOpenAppClick(View v) {
        AppUtils.openApp(activity, "com.dailymotion.dailymotion");
    }

    /**
     * The default back handling is not called. Online, dailymotionactbackmode picks "oldadmob"
     * (spinner plus fresh ad), "newadmob" (preloaded ad if ready), "qureka" (promo dialog) or
     * "off"; each of these ends by starting VM_MainActivity, and any other value does nothing.
     * Offline, VM_MainActivity starts at once.
     */
    @Override
    public void onBackPressed() {

        Intent mainIntent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).dailymotionactbackmode.equals("oldadmob")) {
                adprogress.show();
                loadBackInterstitial();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).dailymotionactbackmode.equals("newadmob")) {
                // Without ADMOB_FETCH_IDS the back ad was never given a unit id or loaded, so the
                // main screen opens directly.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
                        startActivity(mainIntent);
                    }
                } else {
                    mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
                    startActivity(mainIntent);
                }

            } else if (VM_SplashScreen.xnsvideo_data.get(0).dailymotionactbackmode.equals("qureka")) {
                showQurekaBackDialog();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).dailymotionactbackmode.equals("off")) {
                mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
                startActivity(mainIntent);
            }
        } else {
            mainIntent = new Intent(VM_DailyMotionActivity.this, VM_MainActivity.class);
            startActivity(mainIntent);
        }
    }

    /**
     * Builds the layout and the shared adprogress dialog, runs the online-only ad setup from the
     * splash data, then finds the form views, applies the language and calls initViews and
     * setupProgressDialog, which need those views and activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_dailymotion);
        InterstitialTimer.canShowGameAd = true;
        gamesope = findViewById(R.id.gamesope);
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template = findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);
        scrollView = findViewById(R.id.scrollView);
        // Resets the scroll view to the top of the layout.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        // Offline, img stays null and the preloaded interstitials are never created; the promo
        // dialogs fill img later and the click handlers check the interstitials for null.
        if (isNetworkAvailable()) {
            img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };

            // The "old" modes load without a placeholder, while the "new" modes show a blank
            // placeholder first, which the load callback hides.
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
                showNativeBigAd();

            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                // "off" hides the whole ad container along with both placeholders.
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }


            // Preloads the download ad only for "newadmob", so it can be ready before the first
            // click.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {

                initInterstitialNew();
            }

            // Preloads the back ad only for "newadmob", so onBackPressed can show it at once.
            if (VM_SplashScreen.xnsvideo_data.get(0).dailymotionactbackmode.equals("newadmob")) {

                initBackInterstitialNew();
            }

            // The game button shows for "gamezop", "qureka" or "three" and hides for "off"; other
            // values leave the layout's setting.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                gamesope.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                gamesope.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                gamesope.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                gamesope.setVisibility(View.VISIBLE);
            }
        }

        // The listener is set even when offline; its click re-checks the network and toasts when
        // offline.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        openGamezopPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        openQurekaPage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        openThreePage();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                    }
                } else {
                    Toast.makeText(activity, "Connect Internet", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Must be set before initViews, setupProgressDialog and LanguagePrefs, which all use it.
        activity = this;
        LLOpenDailyMotion = findViewById(R.id.LLOpenDailyMotion);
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
        // The stored language is applied before initViews sets the how-to texts.
        setAppLanguage(appLangSessionManager.getLanguage());
        commonClassForAPI = ApiClient.getInstance(activity);
        // The download folder is prepared here and again before each fetch.
        AppUtils.prepareDownloadFolder();
        initViews();
        setupProgressDialog();
    }

    @Override
    protected void onPause() {
        // Stops the InterstitialTimer that onResume starts, so each start is matched by a stop
        // while the screen is hidden.
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
        activity = this;
        // Fetched again before pasteClipboardLink runs below; on first launch onResume follows
        // onCreate, so this is where the first auto-paste happens.
        clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty field is filled from the intent extra or the clipboard; a typed link is kept.
        if (etText.getText().toString().equals("")) {
            pasteClipboardLink();
        }
    }
}
