/*
 * Turns a pasted or clipboard page link into a saved video. validateAndFetchVideo checks the text,
 * then fetchVideoFromUrl starts JoshPageFetchTask, which scrapes the page with jsoup and reads
 * video_url from a JSON object in its script. That task starts VideoDownloadTask, which streams
 * the file into AppUtils.RootDirectoryJosh and has the media scanner index it. The download button
 * and the back press first pass through an ad step picked by mode strings in
 * VM_SplashScreen.xnsvideo_data.get(0). Ad callbacks resume the download through the shared
 * clickedView field, so onCreate must create adprogress and bind the views before setupListeners
 * attaches handlers.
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.CustomTabsHelper;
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

/**
 * Whenever the network is up, the handlers here read VM_SplashScreen.xnsvideo_data.get(0), so that
 * list must hold at least one entry before this activity is shown. When offline, onCreate and the
 * back, download and game-button paths skip those reads.
 */
public class VM_JoshActivity extends AppCompatActivity {

    EditText etText;
    LinearLayout LLHowToLayout;
    ImageView imBack, Personalad_app_icon;
    TextView tvPaste;
    TextView tvHowTo1, tvHowTo3;
    ImageView imHowto1, imHowto2, imHowto3, imHowto4,small_blank,med_blank;
    TextView loginBtn1;
    RelativeLayout LLOpenJosh,gamesope;
    LinearLayout gamenative;

    LanguagePrefs appLangSessionManager;
    private ClipboardManager clipBoard;
    /**
     * Same object as this. It is assigned partway through onCreate and again in onResume, so only
     * code that runs after that assignment may read it, such as setupListeners,
     * setupProgressDialog and the click handlers.
     */
    VM_JoshActivity activity;
    // Matches the JSON object assigned to window.data in the page source
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    ProgressDialog progressDialog;
    /**
     * JoshPageFetchTask sets this to the running VideoDownloadTask so that the progress dialog's
     * Cancel button can cancel it. It keeps pointing at the last task after that task ends.
     */
    AsyncTask downloadAsyncTask;
    ApiClient commonClassForAPI;
    /**
     * Holds the extracted video address only between parsing and the start of VideoDownloadTask.
     * After that it is reset to an empty string.
     */
    public String VideoUrl;
    VM_TemplateView template1,medium_template;
    /**
     * loadInterstitial rebuilds ad_InterstitialAd on each download click in the oldadmob mode.
     * setupInterstitialNew builds ad_InterstitialAd_New once in onCreate; it stays null when the
     * activity starts offline, which the click handler checks.
     */
    public InterstitialAd ad_InterstitialAd,ad_InterstitialAd_New;
    /**
     * Back-press counterparts of the two download ads. loadBackInterstitial rebuilds
     * ad_backInterstitialAd on each back press. ad_backInterstitialAd_new is built once in
     * onCreate and stays null if the activity started offline, which onBackPressed checks.
     */
    private InterstitialAd ad_backInterstitialAd,ad_backInterstitialAd_new;

    /**
     * Non-cancelable loading overlay built in onCreate. The oldadmob paths show it, and the ad
     * callbacks or the image-dialog handlers dismiss it.
     */
    private Dialog adprogress;
    ColorDrawable background_exit;
    ImageView adMediaBanner_big;
    /**
     * ran and img pick the picture for the full-screen image dialogs. img holds the three image
     * fields of the config entry.
     */
    Random ran;
    String[] img;
    ScrollView scrollView;
    /**
     * The download click sets this before any ad step, so interstitial callbacks that fire later
     * can still call validateAndFetchVideo with it.
     */
    View clickedView;

    /**
     * Second gate after validateAndFetchVideo: the text must also contain the expected site host,
     * or else the invalid-link toast shows. On success, JoshPageFetchTask.onPostExecute hides the
     * AppUtils progress dialog shown here, whatever the fetch result. prepareDownloadFolder runs
     * again so the folder exists before VideoDownloadTask writes to it.
     */
    private void fetchVideoFromUrl() {
        try {
            AppUtils.prepareDownloadFolder();
            String url = etText.getText().toString();
            if (url.contains("myjosh.in")) {
                AppUtils.showProgressDialog(activity);
                new JoshPageFetchTask().execute(url);
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills etText from the CopyIntent extra when it holds a matching link, otherwise from the
     * first clipboard item when that text matches. The field is cleared first, so a non-matching
     * source leaves it empty. This runs on every onResume, so returning to the activity replaces
     * what was typed. If the extra is missing, getStringExtra returns null, the equals call
     * throws, and the catch leaves the field empty.
     */
    private void pasteLinkFromClipboard() {
        try {
            etText.setText("");
            String data = getIntent().getStringExtra("CopyIntent");
            if (data.equals("")) {
                if (!clipBoard.hasPrimaryClip()) {
                    return;
                }
                // For a clip that is not described as plain text, the same first item is read. If
                // it carries no text, getText returns null, toString throws, and the catch leaves
                // the field empty.
                if (clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                    if (item.getText().toString().contains("myjosh.in")) {
                        etText.setText(item.getText().toString());
                    }
                } else if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("myjosh.in")) {
                    etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else if (data.contains("myjosh.in")) {
                etText.setText(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after onCreate binds the views and creates adprogress, since the handlers below use
     * them. The download button checks the network first. Offline, it skips every ad step and
     * calls validateAndFetchVideo directly. Online, it branches on downloadbtnmode, and a value
     * outside the four handled ones leaves the tap with no effect.
     */
    @SuppressLint("WrongConstant")
    private void setupListeners() {
        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Glide.with(activity).load(R.drawable.likee1).into(imHowto1);
        Glide.with(activity).load(R.drawable.fb2).into(imHowto2);
        Glide.with(activity).load(R.drawable.likee3).into(imHowto3);
        Glide.with(activity).load(R.drawable.josh1).into(imHowto4);
        // These strings are fetched after setLocale in onCreate, so they follow the saved language
        // even though the layout was inflated earlier.
        tvHowTo1.setText(getResources().getString(R.string.open_josh));
        tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_josh));
        loginBtn1.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                clickedView = view;
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob"))
                    {
                        // The loading dialog stays up until the interstitial callback onAdLoaded or onAdClosed
                        // dismisses it.
                        adprogress. show();
                        loadInterstitial();
                    }
                    else if(VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob"))
                    {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // With the new mode, the download continues from the ad's onAdClosed callback.
                            // If the ad is not ready yet, it continues at once.
                            if(ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                                ad_InterstitialAd_New.show();
                            }
                            else {
                                validateAndFetchVideo(clickedView);
                            }
                        }
                        else {
                            validateAndFetchVideo(clickedView);
                        }
                    }
                    else if(VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka"))
                    {
                        // The image dialog takes the place of the interstitial, and its close icon
                        // continues the download.
                        showQurekaInterstitialDialog();
                    }
                    else if(VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")){
                        validateAndFetchVideo(clickedView);
                    }
                }
                else
                {
                    validateAndFetchVideo(clickedView);
                }
            }
        });
        tvPaste.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                pasteLinkFromClipboard();
            }
        });
        LLOpenJosh.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens the other app by its package name through AppUtils.openApp.
                AppUtils.openApp(activity, "com.eterno.shortvideos");
            }
        });
    }

    /**
     * Loads the single preloaded download interstitial. setupInterstitialNew attaches the listener
     * before calling this, so onAdClosed is in place before any show.
     */
    private void loadInterstitialNew() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }
    /**
     * Back-press counterpart of loadInterstitialNew. It is called only from
     * setupBackInterstitialNew, after that method sets the listener.
     */
    private void loadBackInterstitialNew() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * The object is created whether or not AdMob is active, so onBackPressed can call isLoaded on
     * it. The unit id, listener and load happen only when AdMob is active and ADMOB_FETCH_IDS is
     * set. Any exception during setup is swallowed. When the ad never loads, onBackPressed falls
     * back to opening VM_MainActivity directly.
     */
    public void setupBackInterstitialNew() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try{if (AdConfig.ADMOB_FETCH_IDS) {
                ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                ad_backInterstitialAd_new.setAdListener(new com.google.android.gms.ads.AdListener() {
                    // Closing the back ad is what leaves the screen; VM_MainActivity is started
                    // for either value of check_localad.
                    public void onAdClosed() {
                        Intent intent;
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                            intent = new Intent(VM_JoshActivity.this, VM_MainActivity.class);
                        } else {
                            intent = new Intent(VM_JoshActivity.this, VM_MainActivity.class);
                        }
                        startActivity(intent);
                    }

                    public void onAdLoaded() {

                    }
                });
                loadBackInterstitialNew();
            }} catch (Exception ignored) {}
        }
    }

    /**
     * Creates a fresh interstitial on each back press and shows it as soon as it loads, while
     * adprogress, shown by onBackPressed, covers the wait. Whether the ad closes or fails to load,
     * VM_MainActivity is started next.
     */
    public void loadBackInterstitial() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdClosed() {
                adprogress.dismiss();
                Intent intent = new Intent(VM_JoshActivity.this, VM_MainActivity.class);
                startActivity(intent);
            }

            public void onAdLeftApplication() {

            }

            // A failed back ad goes on as if it had closed: onAdClosed dismisses adprogress and opens the
            // main screen.
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            public void onAdLoaded() {
                adprogress.dismiss();
                // If the ad reports that it is not loaded here, only a log line is written.
                // adprogress is already gone and no screen is opened.
                if (VM_JoshActivity.this.ad_backInterstitialAd.isLoaded()) {
                    VM_JoshActivity.this.ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClicked() {

            }

            public void onAdOpened() {

            }
        });
    }

    /**
     * Built once in onCreate when the download mode is newadmob and the activity starts online. It
     * preloads so the download click can show the ad at once. As with the back ad, nothing is
     * configured unless AdMob is active and ADMOB_FETCH_IDS is set, and setup exceptions are
     * swallowed.
     */
    public void setupInterstitialNew() {
        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try{
            if (AdConfig.ADMOB_FETCH_IDS) {
                ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                ad_InterstitialAd_New.setAdListener(new com.google.android.gms.ads.AdListener() {
                    // The download resumes only after the user closes the ad, using the view saved
                    // by the click handler.
                    public void onAdClosed() {
                        if(VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                            validateAndFetchVideo(clickedView);
                        }
                        else {
                            validateAndFetchVideo(clickedView);
                        }
                    }

                    public void onAdLoaded() {

                    }
                });
                loadInterstitialNew();
            }} catch (Exception ignored) {}
        }
    }
    /**
     * Loads a new interstitial on each oldadmob download click and shows it when it arrives.
     * onAdLoaded dismisses adprogress before showing. onAdClosed dismisses it again, which covers
     * the failure path where onAdLoaded never ran.
     */
    public void loadInterstitial() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdClosed() {
                adprogress.dismiss();
                validateAndFetchVideo(clickedView);
            }

            public void onAdLeftApplication() {

            }

            // On load failure the download goes on as if the ad had closed.
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            public void onAdLoaded() {
                adprogress.dismiss();
                // If the ad is not loaded at this point, only a log line is written and the
                // download does not start.
                if (VM_JoshActivity.this.ad_InterstitialAd.isLoaded()) {
                    VM_JoshActivity.this.ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClicked() {

            }

            public void onAdOpened() {

            }
        });
    }
    /**
     * Keeps the loader in the static VM_MyApplication.adLoader1. When a native ad arrives, it
     * swaps the med_blank placeholder for medium_template styled with background_exit. No failure
     * listener is attached, so on failure the placeholder stays as onCreate set it.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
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
     * Full-screen, non-cancelable dialog shown when downloadbtnmode selects it, with one of the
     * three config images picked at random. Tapping the image opens a web page picked by
     * check_qurekaintermode, and the download continues only from the close icon. Dismissing
     * adprogress first clears it if it is showing.
     */
    public void showQurekaInterstitialDialog() {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        // setCancelable(false) means only tvTimer closes the dialog.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to come before setContentView; Android throws otherwise.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        this.ran = new Random();
        // img is filled in onCreate when the network was up, else here. The index falls in 0 to
        // img.length - 1, which is 0 to 2 here.
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int nextInt = this.ran.nextInt(this.img.length);
        Picasso imageLoader = Picasso.with(getApplicationContext());
        imageLoader.load(this.img[nextInt]).into(ivFullImage);
        game_interad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The image tap needs the network. An intermode value other than the three handled
                // ones leaves the tap with no effect.
                if (VM_JoshActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_JoshActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adprogress.dismiss();
                validateAndFetchVideo(clickedView);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Back-press version of the image dialog, shown when joshactbackmode selects it. The image tap
     * works the same way, but the close icon opens VM_MainActivity instead of downloading.
     */
    public void showQurekaBackDialog() {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        this.ran = new Random();
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        int nextInt = this.ran.nextInt(this.img.length);
        Picasso imageLoader = Picasso.with(getApplicationContext());
        imageLoader.load(this.img[nextInt]).into(ivFullImage);
        game_interad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VM_JoshActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQurekaUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeUrl();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_JoshActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The back dialog is dismissed before the main screen opens.
                adprogress.dismiss();
                Intent intent=new Intent (VM_JoshActivity.this,VM_MainActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the config's gamezop_url in a Custom Tab by filling the support-library extras by
     * hand. The session extra with a null binder marks the intent as a Custom Tabs request,
     * followed by the toolbar colour and the instant-apps flag. openQurekaUrl and openThreeUrl
     * build the same intent and differ only in which config URL field they read.
     */
    @SuppressLint("NewApi")
    public void openGamezopUrl() {
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle bundle = new IntentBundle(customTabsIntent, null);
        bundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, bundle.intent, bundle.bundle);
    }

    /**
     * Returns the last segment of the URL path, which excludes any query string; for example, a
     * URL whose path is /v/abc/clip.mp4 gives clip.mp4. A malformed URL falls back to the current
     * time in milliseconds plus .mp4. A URL with an empty path gives an empty name.
     */
    public String getFileNameFromUrl(String url) {
        String file_name = "";
        try {
            file_name = file_name + new File(new URL(url).getPath()).getName();
            return file_name;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Builds the one download dialog that every download reuses: a horizontal bar whose default
     * maximum of 100 matches the percentages VideoDownloadTask publishes. Because it is
     * non-cancelable, it closes only through the Cancel button or when the task finishes.
     */
    public void setupProgressDialog() {
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        // cancel(true) stops the read loop at its next
        // check, and onCancelled then resets the bar.
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                VM_JoshActivity.this.progressDialog.dismiss();
                if (VM_JoshActivity.this.downloadAsyncTask != null) {
                    VM_JoshActivity.this.progressDialog.setProgress(0);
                    VM_JoshActivity.this.downloadAsyncTask.cancel(true);
                }
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. No active network, or any exception during the lookup, gives false. Callers use
     * it to skip ad steps when offline.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    /**
     * Used when downloadnativeadmode selects the image card. It reveals the game_bignative layout,
     * loads the card image and app icon URLs from the config with Glide, and routes a tap by
     * check_qurekanativemode. Unlike the other tap handlers, this one does not check the network
     * at tap time, and other mode values do nothing.
     */
    public void showBigNativeAd() {
        ((LinearLayout) findViewById(R.id.game_bignative)).setVisibility(View.VISIBLE);
        adMediaBanner_big = (ImageView) findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = (ImageView) findViewById(R.id.Personalad_app_icon);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);
        this.gamenative = (LinearLayout) findViewById(R.id.gamenative);
        this.gamenative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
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

    @SuppressLint("NewApi")
    public void openQurekaUrl() {
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle bundle = new IntentBundle(customTabsIntent, null);
        bundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, bundle.intent, bundle.bundle);
    }

    /**
     * Replaces the locale in the shared resources configuration. onCreate calls this after
     * setContentView, so the inflated layout keeps the strings it resolved at inflation. Strings
     * fetched later through getResources, such as the how-to texts set in setupListeners, use the
     * saved language.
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
     * Small-template counterpart of loadMediumNativeAd. The loader goes in
     * VM_MyApplication.adLoader, and a loaded ad replaces small_blank with template1 in the
     * default style.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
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
    @SuppressLint("NewApi")
    public void openThreeUrl() {
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle bundle = new IntentBundle(customTabsIntent, null);
        bundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, bundle.intent, bundle.bundle);
    }
    /**
     * First of two gates. Empty text gives the enter-URL toast, and text that Patterns.WEB_URL
     * does not match in full gives the invalid-URL toast. Only a full match reaches
     * fetchVideoFromUrl, which then also checks the host. For example, pasted text with a leading
     * space fails matches() and stops here.
     */
    public void validateAndFetchVideo(View view) {
        String urlString = etText.getText().toString();
        if (urlString.equals("")) {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(urlString).matches()) {
            fetchVideoFromUrl();
        } else {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Overrides back without calling super, so the system does not finish this activity here; the
     * handled modes lead to VM_MainActivity instead, directly or after an ad or image dialog.
     * Online, joshactbackmode picks the step, and a value outside the four handled ones makes back
     * do nothing. Offline, VM_MainActivity opens at once.
     */
    public void onBackPressed() {
        Intent intent;
        if (isNetworkAvailable()) {
        if(VM_SplashScreen.xnsvideo_data.get(0).joshactbackmode.equals("oldadmob"))
        {
            adprogress. show();
            loadBackInterstitial();
        }
        else if(VM_SplashScreen.xnsvideo_data.get(0).joshactbackmode.equals("newadmob"))
        {
            if (AdConfig.ADMOB_FETCH_IDS) {
            // If the back ad is not ready, the main screen opens directly. Once it is shown, its onAdClosed
            // callback opens the main screen instead.
            if(ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                ad_backInterstitialAd_new.show();
            }
            else {
                intent = new Intent(this, VM_MainActivity.class);
                startActivity(intent);
            }
            }
            else {
                intent = new Intent(this, VM_MainActivity.class);
                startActivity(intent);
            }

        }
        else if(VM_SplashScreen.xnsvideo_data.get(0).joshactbackmode.equals("qureka"))
        {
            showQurekaBackDialog();
        }
        else if(VM_SplashScreen.xnsvideo_data.get(0).joshactbackmode.equals("off")) {
            intent = new Intent(this, VM_MainActivity.class);
            startActivity(intent);
        }
        }
        else
        {
            intent = new Intent(this, VM_MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * adprogress is built before anything can show it. activity and the views are bound before
     * setLocale, and setLocale runs before setupListeners so that the texts set there follow the
     * saved language. setupProgressDialog comes last because it reads activity.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_josh);
        // Static flag on InterstitialTimer, set here before onResume calls
        // InterstitialTimer.start.
        com.zenrinex.voddwnd.InterstitialTimer.canShowGameAd = true;
        gamesope = findViewById(R.id.gamesope);
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);
        small_blank=findViewById(R.id.small_blank);
        med_blank=findViewById(R.id.med_blank);
        medium_template=findViewById(R.id.my_mid_template);
        template1=findViewById(R.id.my_template);
        scrollView=findViewById(R.id.scrollView);
        scrollView.fullScroll(View.FOCUS_UP);
        if(isNetworkAvailable()) {
            // img, the native ad and the new-mode interstitials are prepared only when online at
            // creation time. Handlers that use them fill img or skip a missing interstitial.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
            // downloadnativeadmode picks the native slot. The old modes load the template
            // directly. The new ones first show the matching blank placeholder, which the loader
            // hides on success. The image-card mode uses showBigNativeAd, and off hides the whole
            // ad area. Other values leave the layout as inflated.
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
                showBigNativeAd();
            }
            else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                setupInterstitialNew();
            }
            if(VM_SplashScreen.xnsvideo_data.get(0).joshactbackmode.equals("newadmob"))
            {
                setupBackInterstitialNew();
            }
            // The game button is hidden for off and shown for the three web modes. Any other value
            // keeps the layout default.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                gamesope.setVisibility( View.GONE );
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop") || VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka") || VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                gamesope.setVisibility( View.VISIBLE );
            }
        }

        // The listener is attached even when the activity starts offline. It checks the network
        // again at tap time and routes by check_allplaybtngamemode.
        gamesope.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        openGamezopUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        openQurekaUrl();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        openThreeUrl();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off");
                    }
                } else {
                    Toast.makeText(activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.activity = this;
        this.LLOpenJosh = (RelativeLayout) findViewById(R.id.LLOpenJosh);
        this.etText = (EditText) findViewById(R.id.et_text);
        this.imBack = (ImageView) findViewById(R.id.imBack);
        this.imHowto1 = (ImageView) findViewById(R.id.im_howto1);
        this.imHowto2 = (ImageView) findViewById(R.id.im_howto2);
        this.imHowto3 = (ImageView) findViewById(R.id.im_howto3);
        this.imHowto4 = (ImageView) findViewById(R.id.im_howto4);
        this.LLHowToLayout = (LinearLayout) findViewById(R.id.LLHowToLayout);
        this.tvHowTo1 = (TextView) findViewById(R.id.tvHowTo1);
        this.tvHowTo3 = (TextView) findViewById(R.id.tvHowTo3);
        this.tvPaste = (TextView) findViewById(R.id.tv_paste);
        this.loginBtn1 = (TextView) findViewById(R.id.login_btn1);
        this.appLangSessionManager = new LanguagePrefs(this.activity);
        setLocale(this.appLangSessionManager.getLanguage());
        this.commonClassForAPI = ApiClient.getInstance(this.activity);
        AppUtils.prepareDownloadFolder();
        setupListeners();
        setupProgressDialog();
    }


    /**
     * Stops the timer on every pause. onResume restarts it, so the two calls stay paired across
     * the lifecycle.
     */
    protected void onPause() {
        com.zenrinex.voddwnd.InterstitialTimer.stop();
        super.onPause();
    }

    /**
     * Re-reads the clipboard service and refills etText on every resume, so a link copied in
     * another app appears on return.
     */
    @SuppressLint("WrongConstant")
    public void onResume() {
        com.zenrinex.voddwnd.InterstitialTimer.start(this);
        super.onResume();
        this.activity = this;
        this.clipBoard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        pasteLinkFromClipboard();
    }

     /**
      * Runs the page fetch off the main thread and does the parsing back on it. doInBackground
      * returns null when jsoup throws an IOException. onPostExecute hides the AppUtils progress
      * dialog first either way. A null document or a page without the pattern fails inside its try
      * block without a toast.
      */
     class JoshPageFetchTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {
         org.jsoup.nodes.Document joshDoc;

        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Blocks on the network. urls[0] is the text from etText, already checked by both gates.
         */
        public org.jsoup.nodes.Document doInBackground(String... urls) {
            try {
                this.joshDoc = org.jsoup.Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return this.joshDoc;
        }

        public void onPostExecute(org.jsoup.nodes.Document doc) {
            AppUtils.hideProgressDialog(VM_JoshActivity.this.activity);
            try {
                Matcher m = VM_JoshActivity.this.pattern.matcher(doc.toString());
                String result = "";
                // Each find overwrites result, so the last match in the page wins. replaceFirst
                // strips the prefix only when it has single spaces around the equals sign, and the
                // semicolons are removed to leave bare JSON. With no match, result stays empty and
                // new JSONObject throws, which ends the method here.
                while (m.find()) {
                    result = m.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                // Every _4 in the address is removed before use; for example, a path ending
                // clip_4.mp4 becomes clip.mp4. A missing video_url key throws JSONException, which
                // the outer catch absorbs.
                VM_JoshActivity.this.VideoUrl = new JSONObject(result).getString("video_url").replace("_4", "");
                Log.e("onPostExecute: ", VM_JoshActivity.this.VideoUrl);
                if (!VM_JoshActivity.this.VideoUrl.equals("")) {
                    try {
                        // Storing the task lets the dialog's Cancel button reach it. The URL and
                        // the field are then cleared so the next link starts fresh.
                        VM_JoshActivity.this.progressDialog.show();
                        VM_JoshActivity.this.downloadAsyncTask = new VideoDownloadTask().execute(VM_JoshActivity.this.VideoUrl);
                        VM_JoshActivity.this.VideoUrl = "";
                        VM_JoshActivity.this.etText.setText("");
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
       * Streams one file to disk in 1 KB reads and publishes a whole percentage after each read.
       * It reports failure by returning the exception text instead of null. Cancellation ends the
       * loop at the next isCancelled check, the streams are then closed with the partial file left
       * in place, and AsyncTask calls onCancelled instead of onPostExecute.
       */
      class VideoDownloadTask extends AsyncTask<String, String, String> {
         String fileName;

         VideoDownloadTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public String doInBackground(String... fileUrl) {
            try {
                // Name taken from the task's own URL, since VideoUrl is cleared once the task starts
                fileName = VM_JoshActivity.this.getFileNameFromUrl(fileUrl[0]);
                URL myFileUrl = new URL(fileUrl[0]);
                // connect opens a first connection only to read the content length; openStream
                // below issues a separate request for the body. getContentLength gives -1 when the
                // server sends no length, which makes every published percentage negative.
                URLConnection connection = myFileUrl.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();
                InputStream is = new BufferedInputStream(myFileUrl.openStream(), 8192);
                String path = AppUtils.RootDirectoryJosh;
                // The file goes into AppUtils.RootDirectoryJosh. onPostExecute rebuilds the same
                // path from fileName to scan it, so both places must stay in step.
                OutputStream output = new FileOutputStream(path + "/" + fileName);
                // Each read fills at most 1024 bytes, which may be fewer on any read, so only
                // count bytes are written each time.
                byte[] data = new byte[1024];
                long total = 0;
                while (!isCancelled()) {
                    int count = is.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += count;
                    // Progress is computed in long arithmetic so that 100 * total cannot overflow
                    // int on large files. For example, 524288 of 2097152 bytes gives 25. A content
                    // length of 0 throws ArithmeticException here, which the catch below reports
                    // as a failure.
                    publishProgress("" + ((int) ((100 * total) / lengthOfFile)));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                is.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return e.toString();
            }
            return null;
        }

        /**
         * Runs on the main thread with the string built in doInBackground and parses it back to an
         * int to set the bar.
         */
        public void onProgressUpdate(String... progress) {
            VM_JoshActivity.this.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        public void onPostExecute(String error) {
            // doInBackground returns the error when the download failed; the file is then neither
            // reported as complete nor scanned.
            VM_JoshActivity.this.progressDialog.dismiss();
            VM_JoshActivity.this.progressDialog.setProgress(0);
            if (error != null) {
                AppUtils.showToast(VM_JoshActivity.this.activity, VM_JoshActivity.this.getResources().getString(R.string.error_occurred));
                return;
            }
            AppUtils.showToast(VM_JoshActivity.this.activity, VM_JoshActivity.this.getResources().getString(R.string.download_complete));
            try {
                // From KITKAT on, the file is passed to MediaScannerConnection.scanFile with no
                // MIME type and an empty completion callback. Older releases get a MEDIA_MOUNTED
                // broadcast for the file URI instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(VM_JoshActivity.this.activity, new String[]{new File(AppUtils.RootDirectoryJosh + "/" + fileName).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                    return;
                }
                VM_JoshActivity.this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(AppUtils.RootDirectoryJosh + "/" + fileName))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs on the main thread after cancel. The Cancel button has already dismissed the
         * dialog, so only the bar is reset here.
         */
        public void onCancelled() {
            super.onCancelled();
            VM_JoshActivity.this.progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }
    }
}
