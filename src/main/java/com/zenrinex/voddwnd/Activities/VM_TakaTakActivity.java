/*
 * Downloads a video from an MX TakaTak link: the typed or pasted page link is fetched with jsoup,
 * the JSON the page assigns to window.data gives the video URL, and DownloadVideoTask streams that
 * file into AppUtils.RootDirectoryTakaTak behind a cancellable progress dialog, then registers it
 * with the media scanner. The download button and the back press each go through an ad step picked
 * by mode strings in VM_SplashScreen.xnsvideo_data.get(0), and the ad callbacks call
 * validateAndFetch or start VM_MainActivity. The flow is button or ad callback, then
 * validateAndFetch, fetchVideo, FetchVideoTask and DownloadVideoTask. The handlers share etText,
 * clickedView, progressDialog and downloadAsyncTask, so onCreate must assign the views, activity
 * and progressDialog before any of them runs.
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

public class VM_TakaTakActivity extends AppCompatActivity {
    /**
     * Points at this instance and is assigned in onCreate and onResume. It is null until onCreate
     * reaches that assignment, so initViews and setupProgressDialog, which read it, are called
     * after it.
     */
    VM_TakaTakActivity activity;
    /**
     * ad_InterstitialAd is built anew on each tap in the oldadmob mode. ad_InterstitialAd_New is
     * built and preloaded once in onCreate, and only when online with downloadbtnmode set to
     * newadmob, so it can be null when the button reads it.
     */
    public InterstitialAd ad_InterstitialAd, ad_InterstitialAd_New;
    /**
     * These are the back-press counterparts of the two download-button interstitials, built in
     * loadBackInterstitial and initBackNewInterstitial.
     */
    private InterstitialAd ad_backInterstitialAd, ad_backInterstitialAd_new;

    ImageView adMediaBanner_big, Personalad_app_icon;
    ColorDrawable background_exit;

    EditText etText;
    VM_TemplateView medium_template;
    VM_TemplateView template1;
    ImageView imBack;
    LinearLayout LLHowToLayout;
    ImageView imHowto1;
    ImageView imHowto2;
    ImageView imHowto3;
    ImageView imHowto4;
    TextView tvHowTo1;
    TextView tvHowTo3;
    /**
     * Holds the running DownloadVideoTask so the progress dialog's Cancel button can cancel it.
     */
    AsyncTask downloadAsyncTask;
    RelativeLayout LLOpenTakaTak;
    LinearLayout gamenative;

    /**
     * Saved by the download button so that ad callbacks firing later can hand it to
     * validateAndFetch, which does not read its argument.
     */
    View clickedView;

    /**
     * A transparent, non-cancelable loading dialog shown while an oldadmob interstitial loads. The
     * ad callbacks and the Qureka dialogs dismiss it.
     */
    private Dialog adprogress;
    /**
     * A horizontal bar that DownloadVideoTask fills with percent values. It is built once in
     * setupProgressDialog and reused for each download.
     */
    ProgressDialog progressDialog;

    private ClipboardManager clipBoard;
    ImageView small_blank;
    ImageView med_blank;
    TextView tvPaste;
    TextView loginBtn1;
    RelativeLayout gamesope;
    ScrollView scrollView;

    LanguagePrefs appLangSessionManager;
    /**
     * Holds the extracted video link only between parsing and starting the download, and is
     * cleared right after.
     */
    public String VideoUrl;
    /**
     * Captures the brace block assigned to window.data, up to the first "};" on the same line,
     * because the lazy ".+?" stops at the first closing brace that is followed by a semicolon and
     * "." does not cross line ends.
     */
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    ApiClient commonClassForAPI;

    Random ran;
    /**
     * The three promo image URLs shown in the Qureka dialogs. They are filled in onCreate when
     * online, or on first use otherwise.
     */
    String[] img;

    /**
     * validateAndFetch has already checked that the text is a URL. This adds the host check, so
     * any link without mxtakatak.com only gets a toast. The loading dialog shown here is hidden in
     * FetchVideoTask.onPostExecute.
     */
    private void fetchVideo() {
        try {
            // Makes sure the target folder exists before DownloadVideoTask writes into it. A
            // failure here is caught below and nothing is fetched.
            AppUtils.prepareDownloadFolder();
            String url = etText.getText().toString();
            if (url.contains("mxtakatak.com")) {
                AppUtils.showProgressDialog(activity);
                new FetchVideoTask().execute(url);
            } else {
                AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the page over the network in doInBackground and parses it on the UI thread in
     * onPostExecute, where it can touch the views and start the download.
     */
    class FetchVideoTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {
        org.jsoup.nodes.Document takatakDoc;

        public void onPreExecute() {
            super.onPreExecute();
        }

        public org.jsoup.nodes.Document doInBackground(String... strings) {

            try {
                // If the fetch throws IOException, or IllegalArgumentException for a link without
                // http:// or https://, takatakDoc stays null and is passed on as null.
                // onPostExecute then fails inside its try block and does nothing.
                takatakDoc = org.jsoup.Jsoup.connect(strings[0]).get();
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return takatakDoc;
        }

        public void onPostExecute(org.jsoup.nodes.Document document) {
            // Stays empty if the pattern finds nothing, so new JSONObject("") throws and the catch
            // ends the attempt without a toast.
            String data = "";
            AppUtils.hideProgressDialog(activity);
            try {
                // The page keeps its video data as JSON assigned to window.data
                Matcher matcher = pattern.matcher(document.toString());
                // If the page holds several matches, the last one wins because each pass
                // overwrites data. replaceFirst strips the leading assignment, and replace removes
                // every ';' character in the match, the trailing one included.
                while (matcher.find()) {
                    data = matcher.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                JSONObject jsonObject = new JSONObject(data);
                // Every "_4" in the link is removed. For example ".../abc_4.mp4" becomes
                // ".../abc.mp4". A missing video_url key throws JSONException and ends the
                // attempt.
                VideoUrl = jsonObject.getString("video_url").replace("_4", "");
                Log.e("onPostExecute: ", VideoUrl);
                if (!VideoUrl.equals("")) {
                    try {
                        // The bar is shown before the task starts, so the first onProgressUpdate
                        // has a visible dialog to fill.
                        progressDialog.show();
                        downloadAsyncTask = new DownloadVideoTask().execute(VideoUrl);
                        // Emptying the box lets onResume refill it from the clipboard the next
                        // time the screen comes back.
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
     * Takes the video URL and returns null on success or the exception text on failure. Progress
     * is published as percent strings for the dialog.
     */
    class DownloadVideoTask extends AsyncTask<String, String, String> {
        String outputPath;

        public void onPreExecute() {
            super.onPreExecute();
        }

        public String doInBackground(String... strings) {
            // The target path is fixed before the try block, so onPostExecute can scan it.
            outputPath = AppUtils.RootDirectoryTakaTak + "/" + fileNameFromUrl(strings[0]);
            try {
                URL url = new URL(strings[0]);
                int count;
                // This first connection is used only to read the content length. The bytes come
                // from a second request opened by url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(outputPath);
                byte[] data = new byte[1024];
                long total = 0;
                // The loop ends at end of stream or as soon as the task is cancelled. On cancel
                // the loop stops, the partial file is still flushed and closed, and onCancelled
                // runs instead of onPostExecute.
                while ((count = input.read(data)) != -1 && !isCancelled()) {
                    total += count;
                    // total is a long, so total * 100 does not overflow on big files. For example
                    // 1,048,576 bytes read of 4,194,304 gives "25".
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                // Any failure, from a bad URL to a write error, comes back as text, which
                // onPostExecute treats as an error.
                return e.toString();
            }
            return null;
        }

        /**
         * Turns the percent string from publishProgress back into an int for the bar, whose
         * maximum is ProgressDialog's default of 100.
         */
        public void onProgressUpdate(String... values) {
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        /**
         * This runs after any non-cancelled finish. A failed download (a non-null error text) gets
         * the error toast and no media scan.
         */
        public void onPostExecute(String error) {
            progressDialog.dismiss();
            // The bar is reset here because the same dialog is reused for the next download.
            progressDialog.setProgress(0);
            if (error != null) {
                AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.download_complete));
            try {
                // From KitKat on, scanFile adds the file to the media store directly. Older
                // releases get a MEDIA_MOUNTED broadcast for the file's URI instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(activity, new String[]{new File(outputPath).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(outputPath))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs after cancel(true) from the dialog's Cancel button, which has already dismissed the
         * dialog, so only the bar is reset here.
         */
        public void onCancelled() {
            super.onCancelled();
            progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }
    }

    /**
     * A "CopyIntent" extra with text takes priority and is used when it contains mxtakatak.com.
     * Only an empty extra falls back to the first clipboard item, and that is used only when it
     * contains the same host. If the extra is absent, share is null, equals throws, and the catch
     * leaves the box empty.
     */
    private void fillUrlFromClipboard() {
        try {
            this.etText.setText("");
            String share = getIntent().getStringExtra("CopyIntent");
            if (share.equals("")) {
                if (this.clipBoard.hasPrimaryClip()) {
                    if (this.clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        ClipData.Item item = this.clipBoard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("mxtakatak.com")) {
                            this.etText.setText(item.getText().toString());
                        }
                    } else if (this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("mxtakatak.com")) {
                        this.etText.setText(this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else if (share.contains("mxtakatak.com")) {
                this.etText.setText(share);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"WrongConstant"})
    private void initViews() {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE. Passing the raw string is why the
        // method suppresses the WrongConstant lint check.
        this.clipBoard = (ClipboardManager) this.activity.getSystemService("clipboard");
        this.imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VM_TakaTakActivity.this.onBackPressed();
            }
        });
        // Loads fixed drawables into the four how-to images. Glide ties each load to this
        // activity's lifecycle.
        com.bumptech.glide.Glide.with(this.activity).load(R.drawable.likee1).into(this.imHowto1);
        com.bumptech.glide.Glide.with(this.activity).load(R.drawable.fb2).into(this.imHowto2);
        com.bumptech.glide.Glide.with(this.activity).load(R.drawable.likee3).into(this.imHowto3);
        com.bumptech.glide.Glide.with(this.activity).load(R.drawable.takatak1).into(this.imHowto4);
        this.tvHowTo1.setText(getResources().getString(R.string.open_takatak));
        this.tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_takatak));
        // The mode string decides what stands between the tap and the fetch: oldadmob loads a
        // fresh interstitial and fetches from its callbacks, newadmob shows the preloaded ad if
        // ready or else fetches at once, qureka opens the promo dialog, and off fetches directly.
        // Any other string does nothing, and offline taps fetch at once.
        this.loginBtn1.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                clickedView = view;
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        loadInterstitial();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                        // With ADMOB_FETCH_IDS off, initNewInterstitial never set a unit id or
                        // loaded anything, so the fetch goes ahead without an ad.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                                ad_InterstitialAd_New.show();
                            } else {
                                validateAndFetch(clickedView);
                            }
                        } else {
                            validateAndFetch(clickedView);
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {
                        showQurekaDialog();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
                        validateAndFetch(clickedView);
                    }
                } else {
                    validateAndFetch(clickedView);

                }

            }
        });
        this.tvPaste.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                fillUrlFromClipboard();
            }
        });
        LLOpenTakaTak.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Hands the TakaTak package name to AppUtils.openApp so the user can copy a link
                // there.
                AppUtils.openApp(activity, "com.next.innovation.takatak");
            }
        });
    }

    /**
     * Only called from initNewInterstitial, after the unit id and listener are set, which loadAd
     * needs.
     */
    private void loadNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }

    /**
     * Only called from initBackNewInterstitial, after the unit id and listener are set.
     */
    private void loadBackNewInterstitial() {
        AdRequest BackadRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(BackadRequest);
    }

    /**
     * onCreate calls this only when online, so onBackPressed checks the instance for null before
     * calling isLoaded(). Closing the ad returns to VM_MainActivity.
     */
    public void initBackNewInterstitial() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new com.google.android.gms.ads.AdListener() {
                        public void onAdLoaded() {
                        }

                        // Both branches of the condition start VM_MainActivity, so check_localad
                        // does not change where the back ad leads.
                        public void onAdClosed() {
                            Intent intent = VM_SplashScreen.xnsvideo_data.get(0).check_localad
                                    ? new Intent(VM_TakaTakActivity.this, VM_MainActivity.class)
                                    : new Intent(VM_TakaTakActivity.this, VM_MainActivity.class);
                            startActivity(intent);
                        }
                    });
                    loadBackNewInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Built fresh on each back press in oldadmob mode. onAdLoaded shows it at once, and closing it
     * or a failed load opens VM_MainActivity.
     */
    public void loadBackInterstitial() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClosed() {
                adprogress.dismiss();
                Intent intent = new Intent(VM_TakaTakActivity.this, VM_MainActivity.class);
                startActivity(intent);
            }

            // A failed load goes on as if the ad had closed.
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            public void onAdLeftApplication() {
            }

            public void onAdClicked() {
            }

            public void onAdOpened() {
            }
        });
    }

    /**
     * onCreate calls this only when online, so the download button's handler checks the instance
     * for null before calling isLoaded(). A unit id and a load are only set up when ADMOB_FETCH_IDS is on.
     */
    public void initNewInterstitial() {
        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new com.google.android.gms.ads.AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                            boolean localAdShow = VM_SplashScreen.xnsvideo_data.get(0).check_localad;
                            // Closing the preloaded ad continues with the same fetch the button
                            // would have run without an ad.
                            validateAndFetch(clickedView);
                        }
                    });
                    loadNewInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * A new interstitial is created and loaded on every tap. It is shown from the load callback
     * onAdLoaded(), and the fetch continues from the close callback onAdClosed(). A failed load goes on as if the
     * ad had closed.
     */
    public void loadInterstitial() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClosed() {
                adprogress.dismiss();
                validateAndFetch(clickedView);
            }

            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }

            public void onAdLeftApplication() {
            }

            public void onAdClicked() {
            }

            public void onAdOpened() {
            }
        });
    }

    /**
     * The loader is kept in the static VM_MyApplication.adLoader1. When an ad arrives, the
     * placeholder med_blank is hidden and the medium template shows the ad.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint({"NewApi"})
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().withBackground(background_exit).build();
                        medium_template.setStyles(styles);
                        medium_template.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A full-screen promo dialog used as the download button's ad step. Tapping the image opens
     * the game site chosen by check_qurekaintermode, and tapping tvTimer closes the dialog and
     * continues with validateAndFetch.
     */
    public void showQurekaDialog() {
        // adprogress may not be showing in this mode. Dismissing it first makes sure no loading
        // dialog stays under the promo.
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside taps leave it open and tvTimer is the way
        // out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // One of the three image URLs from the config is picked at random. img is filled in
        // onCreate only when the network was available, so it is filled here otherwise.
        if (img == null) {
            img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
        }
        // nextInt(3) picks an index from 0 to 2, one for each configured image.
        int number = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[number]).into(imageView);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(VM_TakaTakActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adprogress.dismiss();
                validateAndFetch(clickedView);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This matches showQurekaDialog, but its timer view goes to VM_MainActivity.
     */
    public void showBackQurekaDialog() {
        // The back-press version of the promo dialog, with the same image, random pick and
        // game-site handling as showQurekaDialog.
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        if (img == null) {
            img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
        }
        int number = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[number]).into(imageView);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThreeGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(VM_TakaTakActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                adprogress.dismiss();
                Intent intent = new Intent(VM_TakaTakActivity.this, VM_MainActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a Custom Tabs VIEW intent by hand. The session extra with a null binder marks it as a
     * custom tab request, and the toolbar colour and instant-app flag are passed as extras. The
     * URL comes from gamezop_url in the config, and CustomTabsHelper starts it.
     */
    @SuppressLint({"NewApi"})
    public void openGamezop() {
        Intent mIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        mIntent.putExtras(extras);
        mIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        mIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle mIntentBundle = new IntentBundle(mIntent, null);
        mIntentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, mIntentBundle.intent, mIntentBundle.bundle);
    }

    public String fileNameFromUrl(String url) {
        try {
            return "" + new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Called once from onCreate. The dialog cannot be dismissed by back or outside taps, so Cancel
     * is the only way to stop a download from the UI.
     */
    public void setupProgressDialog() {
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                if (downloadAsyncTask != null) {
                    progressDialog.setProgress(0);
                    // cancel(true) also interrupts the worker thread. The read loop checks
                    // isCancelled on each pass and stops.
                    downloadAsyncTask.cancel(true);
                }
            }
        });
    }

    /**
     * Counts the device as online only when an active network exists that is both available and
     * connected. Any exception, such as a missing service, is logged and reported as offline.
     */
    public boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService("connectivity");
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    /**
     * Shows a house native card built from the config's image URLs instead of an AdMob ad. Tapping
     * it opens the game site chosen by check_qurekanativemode, and any other mode string does
     * nothing.
     */
    public void showBigNativeAd() {
        LinearLayout gamebig = findViewById(R.id.game_bignative);
        gamebig.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);
        com.bumptech.glide.Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        com.bumptech.glide.Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezop();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    openQureka();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    openThreeGame();
                }
            }
        });
    }

    /**
     * Same Custom Tabs setup as openGamezop, but it opens qureka_url from the config.
     */
    @SuppressLint({"NewApi"})
    public void openQureka() {
        Intent mIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        mIntent.putExtras(extras);
        mIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        mIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle mIntentBundle = new IntentBundle(mIntent, null);
        mIntentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, mIntentBundle.intent, mIntentBundle.bundle);
    }

    /**
     * Sets the locale on the app resources' configuration. Strings fetched after this, such as the
     * how-to texts set in initViews and the toasts, use the new language. The layout was already
     * inflated earlier in onCreate.
     */
    public void changeLanguage(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * The small-template twin of loadMediumNativeAd, keeping its loader in
     * VM_MyApplication.adLoader and styling the template with default settings.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint({"NewApi"})
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        small_blank.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);
                        TemplateStyle styles = new TemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same Custom Tabs setup as openGamezop, but it opens three_url from the config.
     */
    @SuppressLint({"NewApi"})
    public void openThreeGame() {
        Intent mIntent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        mIntent.putExtras(extras);
        mIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        mIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle mIntentBundle = new IntentBundle(mIntent, null);
        mIntentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, mIntentBundle.intent, mIntentBundle.bundle);
    }

    /**
     * The single entry point to a fetch, used by the button, every ad close path and the promo
     * dialog. An empty box gets the enter_url toast, text that is not a full Patterns.WEB_URL
     * match gets enter_valid_url, and anything else goes on to fetchVideo.
     */
    public void validateAndFetch(View view) {
        String url = this.etText.getText().toString();
        if (url.equals("")) {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(url).matches()) {
            fetchVideo();
        } else {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Does not call super.onBackPressed, so leaving goes through starting VM_MainActivity. The
     * mode string picks the ad step first, and an unrecognised mode string makes the back press do
     * nothing.
     */
    public void onBackPressed() {
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).takatakactbackmode.equals("oldadmob")) {
                adprogress.show();
                loadBackInterstitial();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).takatakactbackmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // The preloaded back ad leads to VM_MainActivity from its onAdClosed. If it is
                    // not ready, the user goes there straight away.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        Intent intent = new Intent(VM_TakaTakActivity.this, VM_MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(VM_TakaTakActivity.this, VM_MainActivity.class);
                    startActivity(intent);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).takatakactbackmode.equals("qureka")) {
                showBackQurekaDialog();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).takatakactbackmode.equals("off")) {
                Intent intent = new Intent(VM_TakaTakActivity.this, VM_MainActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(VM_TakaTakActivity.this, VM_MainActivity.class);
            startActivity(intent);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_takatak);
        // Sets the shared InterstitialTimer flag before the timer is started in onResume.
        InterstitialTimer.canShowGameAd = true;
        gamesope = (RelativeLayout) findViewById(R.id.gamesope);
        // Built before any handler can run, because the button, back press and Qureka dialogs all
        // show or dismiss it.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template = (VM_TemplateView) findViewById(R.id.my_mid_template);
        template1 = (VM_TemplateView) findViewById(R.id.my_template);
        scrollView = findViewById(R.id.scrollView);
        scrollView.fullScroll(View.FOCUS_UP);
        // All config-driven setup, the xnsvideo_data.get(0) reads, the native ad, the preloaded
        // interstitials, the promo images and the play button, happens only when online. Offline
        // these views keep their layout defaults and the two preloaded ads stay null.
        if (isNetworkAvailable()) {
            img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
            // The old and new AdMob modes load the same ads. The new modes first make the blank
            // placeholder visible until the ad replaces it.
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
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }
            // The newadmob ads are preloaded here so they can be ready when the button or back
            // press checks isLoaded.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                initNewInterstitial();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).takatakactbackmode.equals("newadmob")) {
                initBackNewInterstitial();
            }
            // A mode outside the four known strings leaves the play button as the layout set it.
            if ((VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off"))) {
                gamesope.setVisibility(View.GONE);
            } else if ((VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) || (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) || (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three"))) {
                gamesope.setVisibility(View.VISIBLE);
            }
        }
        // The listener is attached even when offline. Its tap handler checks the network again and
        // only shows a toast when there is none.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        openThreeGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                    }
                } else {
                    Toast.makeText(activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Must come before initViews and setupProgressDialog, which read activity.
        this.activity = this;
        this.LLOpenTakaTak = findViewById(R.id.LLOpenTakaTak);
        this.etText = findViewById(R.id.et_text);
        this.imBack = findViewById(R.id.imBack);
        this.imHowto1 = findViewById(R.id.im_howto1);
        this.imHowto2 = findViewById(R.id.im_howto2);
        this.imHowto3 = findViewById(R.id.im_howto3);
        this.imHowto4 = findViewById(R.id.im_howto4);
        this.LLHowToLayout = findViewById(R.id.LLHowToLayout);
        this.tvHowTo1 = findViewById(R.id.tvHowTo1);
        this.tvHowTo3 = findViewById(R.id.tvHowTo3);
        this.tvPaste = findViewById(R.id.tv_paste);
        this.loginBtn1 = findViewById(R.id.login_btn1);
        // The saved language is applied after the layout is inflated, so it affects only strings
        // loaded from here on.
        this.appLangSessionManager = new LanguagePrefs(this.activity);
        String languageToLoad = this.appLangSessionManager.getLanguage();
        changeLanguage(languageToLoad);
        this.commonClassForAPI = ApiClient.getInstance(this.activity);
        // Prepares the download folder up front. fetchVideo prepares it again before each fetch.
        AppUtils.prepareDownloadFolder();
        initViews();
        setupProgressDialog();
    }

    /**
     * Stops the shared InterstitialTimer while the screen is hidden. onResume starts it again with
     * this activity.
     */
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }

    @SuppressLint({"WrongConstant"})
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
        this.activity = this;
        // The clipboard service is fetched again, and an empty box is refilled on every resume. A
        // link copied in another app therefore shows up when the user returns, and a typed link
        // survives an ad or a custom tab.
        this.clipBoard = (ClipboardManager) getSystemService("clipboard");
        if (this.etText.getText().toString().equals("")) {
            fillUrlFromClipboard();
        }
    }
}
