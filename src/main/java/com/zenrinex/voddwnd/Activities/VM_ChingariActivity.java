/*
 * Lets the user paste a video page link, pulls the video address out of that page and downloads
 * the file into AppUtils.RootDirectoryChingari behind a progress dialog, with ad and promotional
 * screens placed in front of the download button and the back action. A download click goes
 * through handleDownloadButton, which may show an interstitial or a full-screen dialog; their
 * close callbacks call onDownloadClick with the saved lastClickedView. onDownloadClick checks the
 * text and calls startFetch, which runs PageFetchTask, which in turn starts VideoDownloadTask.
 * Mode strings in the first entry of VM_SplashScreen.xnsvideo_data decide which ad, native banner
 * or web page each control uses. The callbacks share activity, etText, progressDialog, adprogress
 * and downloadAsyncTask, so onCreate must build these before any path runs, and onResume refills
 * an empty input.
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
import com.squareup.picasso.Picasso;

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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Both AsyncTask subclasses are inner classes, so their callbacks reach the input box, the dialogs
 * and the shared fields through VM_ChingariActivity.this.
 */
public class VM_ChingariActivity extends AppCompatActivity {
    VM_ChingariActivity activity;
    LinearLayout LLHowToLayout;
    RelativeLayout LLOpenChingari;
    LanguagePrefs appLangSessionManager;
    ColorDrawable background_exit;
    private ClipboardManager clipBoard;
    ApiClient commonClassForAPI;
    /**
     * Handle to the most recent VideoDownloadTask, kept so the progress dialog's Cancel button can
     * cancel it; it is not cleared when the task ends.
     */
    AsyncTask downloadAsyncTask;
    EditText etText;
    ImageView imBack, imHowto1, imHowto2, imHowto3, imHowto4;
    LinearLayout gamenative;
    RelativeLayout gamesope;
    public InterstitialAd ad_InterstitialAd;
    public InterstitialAd ad_InterstitialAd_New;
    private InterstitialAd ad_backInterstitialAd;
    private InterstitialAd ad_backInterstitialAd_new;
    private Dialog adprogress;
    TextView loginBtn1;
    TextView tvHowTo1, tvHowTo3, tvPaste;
    /**
     * Three image URLs for the promotional dialogs; onCreate fills it only when a network is
     * present, otherwise the first dialog that needs it fills it.
     */
    String[] img;
    ImageView med_blank;
    ProgressDialog progressDialog;
    Random ran;
    ScrollView scrollView;
    ImageView small_blank;
    /**
     * Video address parsed from the fetched page; it is cleared as soon as the download task has
     * been started with it.
     */
    public String VideoUrl;
    // Matches the JSON object assigned to window.data in the page source
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");

    /**
     * Downloads and parses the pasted page with Jsoup off the main thread, then on the main thread
     * extracts the video address and hands it to VideoDownloadTask.
     */
    class PageFetchTask extends AsyncTask<String, Void, Document> {
        Document chingariDoc;

        PageFetchTask() {
        }

        @Override
        public Document doInBackground(String... urls) {
            try {
                // Jsoup.connect(...).get() sends an HTTP GET and parses the HTML; on an
                // IOException chingariDoc stays null and null is what onPostExecute receives.
                this.chingariDoc = Jsoup.connect(urls[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return this.chingariDoc;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Document document) {
            // The spinner shown by startFetch is hidden before any parsing, so it closes whatever
            // the parse below does.
            AppUtils.hideProgressDialog(VM_ChingariActivity.this.activity);
            try {
                // When the fetch failed, document is null and toString throws; the outer catch
                // takes it and no download starts.
                Matcher matcher = VM_ChingariActivity.this.pattern.matcher(document.toString());
                String json = "";
                while (matcher.find()) {
                    // replace removes every semicolon in the match, not only the closing one, and
                    // replaceFirst treats its first argument as a regular expression.
                    json = matcher.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                VM_ChingariActivity.this.VideoUrl = new JSONObject(json).getString("video_url").replace("_4", "");
                Log.e("onPostExecute: ", VM_ChingariActivity.this.VideoUrl);
                if (!VM_ChingariActivity.this.VideoUrl.equals("")) {
                    try {
                        // progressDialog is built by setupProgressDialog in onCreate, which must
                        // have run before any download reaches this point.
                        VM_ChingariActivity.this.progressDialog.show();
                        VM_ChingariActivity.this.downloadAsyncTask = new VideoDownloadTask().execute(new String[]{VM_ChingariActivity.this.VideoUrl});
                        // Clearing the field and the input after the start means onResume will
                        // refill the input from the launch extra or clipboard the next time the
                        // screen returns.
                        VM_ChingariActivity.this.VideoUrl = "";
                        VM_ChingariActivity.this.etText.setText("");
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
     * Second check after onDownloadClick: besides looking like a URL, the text must contain the
     * expected host string before the page is fetched; otherwise only a toast is shown.
     */
    private void startFetch() {
        try {
            AppUtils.prepareDownloadFolder();
            String link = this.etText.getText().toString();
            if (link.contains("chingari.io")) {
                // This spinner is hidden again at the top of PageFetchTask.onPostExecute.
                AppUtils.showProgressDialog(this.activity);
                new PageFetchTask().execute(new String[]{link});
                return;
            }
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the input from the CopyIntent launch extra when that is non-empty, else from the first
     * clipboard item; in both cases the text is used only if it contains the expected host string,
     * otherwise the input stays empty.
     */
    private void pasteLink() {
        try {
            this.etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (stringExtra.equals("")) {
                // A plain-text clip is used only when it contains the host string; a clip with
                // another MIME type is still read through getText of its first item and checked
                // the same way.
                if (this.clipBoard.hasPrimaryClip()) {
                    if (this.clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                        ClipData.Item itemAt = this.clipBoard.getPrimaryClip().getItemAt(0);
                        if (itemAt.getText().toString().contains("chingari.io")) {
                            this.etText.setText(itemAt.getText().toString());
                            return;
                        }
                        return;
                    } else if (this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("chingari.io")) {
                        this.etText.setText(this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    }
                }
            } else if (stringExtra.contains("chingari.io")) {
                this.etText.setText(stringExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the file at urls[0] into AppUtils.RootDirectoryChingari, reports whole percentages
     * to progressDialog, then asks the media scanner to index the saved file.
     */
    class VideoDownloadTask extends AsyncTask<String, String, String> {
        // Path of the file written by doInBackground, reused for the media scan
        private String filePath;

        VideoDownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                // This first connection is used only to learn the content length; the bytes
                // themselves are read through a separate stream from url.openStream.
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                int contentLength = openConnection.getContentLength();
                // An 8192-byte buffered stream read in 1024-byte chunks; each chunk written causes
                // one progress update.
                BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                this.filePath = AppUtils.RootDirectoryChingari + "/" + VM_ChingariActivity.this.fileNameFromUrl(urls[0]);
                FileOutputStream fileOutputStream = new FileOutputStream(this.filePath);
                byte[] buffer = new byte[1024];
                long total = 0;
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    // Pressing Cancel makes isCancelled true, which sends the loop into the
                    // closing branch just as the end of the stream does.
                    if (read != -1 && !isCancelled()) {
                        total += read;
                        // The percentage is computed in long arithmetic so 100 * total cannot
                        // overflow int on large files. For example, 512 of 2048 bytes gives 25.
                        // When the server sends no length, getContentLength returns -1 and the
                        // value goes negative; a length of 0 makes the division throw, which the
                        // catch below turns into an error result.
                        publishProgress("" + ((int) ((100 * total) / contentLength)));
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        // Success returns null; a failure returns the error text, so onPostExecute
                        // can tell them apart.
                        return null;
                    }
                }
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return e.toString();
            }
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // publishProgress delivers the percentage as a string, so it is parsed back to an int
            // for the bar.
            VM_ChingariActivity.this.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            VM_ChingariActivity.this.progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }

        @Override
        public void onPostExecute(String error) {
            // Reached only for a task that was not cancelled; the bar is reset to 0 so the next
            // download starts from empty.
            VM_ChingariActivity.this.progressDialog.dismiss();
            VM_ChingariActivity.this.progressDialog.setProgress(0);
            if (error != null) {
                AppUtils.showToast(VM_ChingariActivity.this.activity, VM_ChingariActivity.this.getResources().getString(R.string.error_occurred));
                return;
            }
            AppUtils.showToast(VM_ChingariActivity.this.activity, VM_ChingariActivity.this.getResources().getString(R.string.download_complete));
            try {
                // On API 19 and above the single file is scanned so media apps can list it; older
                // versions get a media-mounted broadcast for the file instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(VM_ChingariActivity.this.activity, new String[]{new File(this.filePath).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {
                    VM_ChingariActivity.this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(this.filePath))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads ad_InterstitialAd_New ahead of time; handleDownloadButton shows it later only if
     * isLoaded is true by then.
     */
    private void loadNewInterstitial() {
        this.ad_InterstitialAd_New.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    private void loadNewBackInterstitial() {
        this.ad_backInterstitialAd_new.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /**
     * The object is always created, but the unit ID, listener and load are set up only when both
     * AdConfig flags are true; otherwise isLoaded stays false and onBackPressed opens the main
     * screen directly. Closing the ad starts VM_MainActivity, and any exception during setup is
     * ignored.
     */
    public void setupNewBackInterstitial() {
        this.ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            if (!VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                intent = new Intent(VM_ChingariActivity.this, VM_MainActivity.class);
                            } else {
                                intent = new Intent(VM_ChingariActivity.this, VM_MainActivity.class);
                            }
                            VM_ChingariActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadNewBackInterstitial();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds and loads a fresh interstitial on each back press in "oldadmob" mode; the loading
     * dialog that onBackPressed shows stays up until this ad loads or fails.
     */
    public void loadBackInterstitial() {
        this.ad_backInterstitialAd = new InterstitialAd(this);
        this.ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The loading dialog is dismissed here too, so the close path works whether it is
                // reached after showing the ad or straight from a failed load.
                VM_ChingariActivity.this.adprogress.dismiss();
                Intent intent = new Intent(VM_ChingariActivity.this, VM_MainActivity.class);
                VM_ChingariActivity.this.startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed: the loading dialog closes and
                // the main screen opens.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                VM_ChingariActivity.this.adprogress.dismiss();
                // The ad is shown as soon as it loads; closing it reaches onAdClosed, which opens
                // the main screen.
                if (VM_ChingariActivity.this.ad_backInterstitialAd.isLoaded()) {
                    VM_ChingariActivity.this.ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Counterpart of setupNewBackInterstitial for the download button: closing the ad runs
     * onDownloadClick with lastClickedView, which handleDownloadButton saved before showing it.
     */
    public void setupNewInterstitial() {
        this.ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_InterstitialAd_New.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                VM_ChingariActivity.this.onDownloadClick(VM_ChingariActivity.this.lastClickedView);
                            } else {
                                VM_ChingariActivity.this.onDownloadClick(VM_ChingariActivity.this.lastClickedView);
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadNewInterstitial();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds and loads a fresh interstitial on each click in "oldadmob" download mode, shows it
     * once loaded, and starts the download when it closes or fails to load.
     */
    public void loadInterstitial() {
        this.ad_InterstitialAd = new InterstitialAd(this);
        this.ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                VM_ChingariActivity.this.adprogress.dismiss();
                VM_ChingariActivity.this.onDownloadClick(VM_ChingariActivity.this.lastClickedView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as if the ad had closed, so the download still starts.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                VM_ChingariActivity.this.adprogress.dismiss();
                if (VM_ChingariActivity.this.ad_InterstitialAd.isLoaded()) {
                    VM_ChingariActivity.this.ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * The loader is kept in the static VM_MyApplication.adLoader1; when an ad arrives, the
     * med_blank placeholder is hidden and medium_template shows the ad, styled with
     * background_exit.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint({"NewApi"})
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_ChingariActivity.this.med_blank.setVisibility(View.GONE);
                VM_ChingariActivity.this.medium_template.setVisibility(View.VISIBLE);
                TemplateStyle build = new TemplateStyle.Builder().withBackground(VM_ChingariActivity.this.background_exit).build();
                VM_ChingariActivity.this.medium_template.setStyles(build);
                VM_ChingariActivity.this.medium_template.setNativeAd(nativeAd);
            }
        }).build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Full-screen promotional dialog for the download button that back cannot dismiss: tapping the
     * image area opens the page chosen by check_qurekaintermode when online, and tapping the
     * tvTimer view closes it and starts the download.
     */
    public void showQurekaDialog() {
        this.adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        // The window is stretched to match the parent so the dialog fills the screen; the no-title
        // feature has to be requested before setContentView or the window rejects it.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        final RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        // A random index from 0 to img.length - 1 picks the image; with three entries nextInt(3)
        // yields 0, 1 or 2.
        this.ran = new Random();
        // img is filled in onCreate when the network was available, else here.
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        Picasso.with(getApplicationContext()).load(this.img[this.ran.nextInt(this.img.length)]).into(imageView);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the mode values "gamezop", "qureka" and "three" open a page; any other
                // value leaves the dialog as it is.
                if (VM_ChingariActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_ChingariActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_ChingariActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_ChingariActivity.this.openThreeGame();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_ChingariActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onDownloadClick runs before the dialog is dismissed and receives the view that
                // handleDownloadButton saved.
                VM_ChingariActivity.this.adprogress.dismiss();
                VM_ChingariActivity chingariActivity = VM_ChingariActivity.this;
                chingariActivity.onDownloadClick(chingariActivity.lastClickedView);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as showQurekaDialog, but used by onBackPressed: its close view opens
     * VM_MainActivity instead of starting a download.
     */
    public void showQurekaBackDialog() {
        this.adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        final RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        this.ran = new Random();
        // Same lazy fill of img as in showQurekaDialog, for the case where onCreate ran offline.
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        Picasso.with(getApplicationContext()).load(this.img[this.ran.nextInt(this.img.length)]).into(imageView);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_ChingariActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_ChingariActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_ChingariActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_ChingariActivity.this.openThreeGame();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_ChingariActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VM_ChingariActivity.this.adprogress.dismiss();
                dialog.dismiss();
                Intent intent = new Intent(VM_ChingariActivity.this, VM_MainActivity.class);
                VM_ChingariActivity.this.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Opens gamezop_url from the config entry through CustomTabsHelper as a VIEW intent carrying
     * Custom Tabs extras: a session binder, the primary color for the toolbar and instant apps
     * enabled.
     */
    @SuppressLint({"NewApi"})
    public void openGamezop() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // In the Custom Tabs protocol, the presence of the session extra, even with a null binder,
        // is what marks the VIEW intent as a tab request.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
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
     * Builds the horizontal, determinate download dialog once; back and outside taps cannot close
     * it, only its Cancel button or the end of the task.
     */
    public void setupProgressDialog() {
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                VM_ChingariActivity.this.progressDialog.dismiss();
                // cancel(true) also interrupts the worker thread; if no download has been started
                // yet, the button only closes the dialog.
                if (VM_ChingariActivity.this.downloadAsyncTask != null) {
                    VM_ChingariActivity.this.progressDialog.setProgress(0);
                    VM_ChingariActivity.this.downloadAsyncTask.cancel(true);
                }
            }
        });
    }

    /**
     * True only when an active network exists and reports itself both available and connected; a
     * missing service or any other failure counts as offline.
     */
    public boolean isNetworkAvailable() {
        try {
            // The "connectivity" name is the value of Context.CONNECTIVITY_SERVICE.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    ImageView adMediaBanner_big, Personalad_app_icon;

    /**
     * Shows the game_bignative layout with two images whose URLs come from the config entry, and
     * makes the gamenative area open the page chosen by check_qurekanativemode; other mode values
     * make the tap do nothing.
     */
    public void showNativeBanner() {
        ((LinearLayout) findViewById(R.id.game_bignative)).setVisibility(View.VISIBLE);
        this.adMediaBanner_big = (ImageView) findViewById(R.id.adMediaBanner_big);
        this.Personalad_app_icon = (ImageView) findViewById(R.id.Personalad_app_icon);
        // Glide loads both images asynchronously, so the layout is already visible before they
        // arrive.
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(this.adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(this.Personalad_app_icon);
        this.gamenative = (LinearLayout) findViewById(R.id.gamenative);
        this.gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    VM_ChingariActivity.this.openGamezop();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    VM_ChingariActivity.this.openQureka();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    VM_ChingariActivity.this.openThreeGame();
                }
            }
        });
    }

    /**
     * Same Custom Tabs launch as openGamezop, with qureka_url from the config entry as the
     * address.
     */
    @SuppressLint({"NewApi"})
    public void openQureka() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    /**
     * Replaces the locale in the shared Resources configuration; strings looked up through
     * getResources afterwards use it, such as the how-to texts and the progress message set later
     * in onCreate.
     */
    public void setAppLocale(String language) {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Like loadMediumNativeAd, but keeps the loader in VM_MyApplication.adLoader, swaps
     * small_blank for template1 and applies the default template style.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint({"NewApi"})
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_ChingariActivity.this.small_blank.setVisibility(View.GONE);
                VM_ChingariActivity.this.template1.setVisibility(View.VISIBLE);
                TemplateStyle build = new TemplateStyle.Builder().build();
                VM_ChingariActivity.this.template1.setStyles(build);
                VM_ChingariActivity.this.template1.setNativeAd(nativeAd);
            }
        }).build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    VM_TemplateView medium_template;
    VM_TemplateView template1;

    /**
     * Same Custom Tabs launch as openGamezop, with three_url from the config entry as the address.
     */
    @SuppressLint({"NewApi"})
    public void openThreeGame() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    /**
     * Empty input gets one message and text that Patterns.WEB_URL rejects gets another; only
     * URL-shaped text reaches startFetch, which also checks for the host string. The view argument
     * is not read.
     */
    public void onDownloadClick(View view) {
        String link = this.etText.getText().toString();
        if (link.equals("")) {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(link).matches()) {
            startFetch();
        } else {
            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Back behavior depends on the network and on chingariactbackmode. Offline or in "off" mode
     * the main screen opens at once; "oldadmob" shows the loading dialog and leaves navigation to
     * the ad listener; "newadmob" shows the preloaded ad if it is ready, else opens the main
     * screen; "qureka" shows the back dialog; any other value makes back do nothing.
     * super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (!isNetworkAvailable()) {
            intent = new Intent(this, VM_MainActivity.class);
        } else if (VM_SplashScreen.xnsvideo_data.get(0).chingariactbackmode.equals("oldadmob")) {
            this.adprogress.show();
            loadBackInterstitial();
            return;
        } else if (VM_SplashScreen.xnsvideo_data.get(0).chingariactbackmode.equals("newadmob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                // ad_backInterstitialAd_new exists only if onCreate ran setupNewBackInterstitial,
                // which needs both the network and the "newadmob" back mode at that time; without
                // it, back goes straight to the main screen.
                if (this.ad_backInterstitialAd_new != null && this.ad_backInterstitialAd_new.isLoaded()) {
                    this.ad_backInterstitialAd_new.show();
                    return;
                } else {
                    intent = new Intent(this, VM_MainActivity.class);
                }
            } else {
                intent = new Intent(this, VM_MainActivity.class);
            }
        } else if (VM_SplashScreen.xnsvideo_data.get(0).chingariactbackmode.equals("qureka")) {
            showQurekaBackDialog();
            return;
        } else if (!VM_SplashScreen.xnsvideo_data.get(0).chingariactbackmode.equals("off")) {
            return;
        } else {
            intent = new Intent(this, VM_MainActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.vm_activity_chingari);
        // The game-ad flag is set on every creation of this screen.
        InterstitialTimer.canShowGameAd = true;
        this.gamesope = (RelativeLayout) findViewById(R.id.gamesope);
        // adprogress must exist before any ad or dialog path runs, since every one of them shows
        // or dismisses it.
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
        // Ad setup runs only with a network; offline, img and both new interstitials stay null,
        // which the dialogs and the null checks in handleDownloadButton and onBackPressed account
        // for.
        if (isNetworkAvailable()) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
            // The "new" modes show a placeholder image first and the load callback hides it when
            // the ad arrives; "old" modes skip the placeholder. A value matching none of the modes
            // leaves the ad area as the layout defines it.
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
                showNativeBanner();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                this.small_blank.setVisibility(View.GONE);
                this.med_blank.setVisibility(View.GONE);
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                setupNewInterstitial();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).chingariactbackmode.equals("newadmob")) {
                setupNewBackInterstitial();
            }
            // gamesope is hidden for "off" and shown for the three page modes; any other value
            // keeps the layout's visibility.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                this.gamesope.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop") || VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka") || VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                this.gamesope.setVisibility(View.VISIBLE);
            }
        }
        // The listener is attached even offline and checks the network again at tap time.
        this.gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VM_ChingariActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        VM_ChingariActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        VM_ChingariActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        VM_ChingariActivity.this.openThreeGame();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_ChingariActivity.this.activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // activity must be set before setupClickListeners and setupProgressDialog, which both read
        // it; the gamesope listener above reads it only when tapped.
        this.activity = this;
        this.LLOpenChingari = (RelativeLayout) findViewById(R.id.LLOpenChingari);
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
        // The saved language is read here and applied at once by setAppLocale, before any of the
        // later string lookups.
        this.appLangSessionManager = new LanguagePrefs(this.activity);
        setAppLocale(this.appLangSessionManager.getLanguage());
        this.commonClassForAPI = ApiClient.getInstance(this.activity);
        AppUtils.prepareDownloadFolder();
        setupClickListeners();
        setupProgressDialog();
    }

    @Override
    protected void onPause() {
        // Paired with InterstitialTimer.start in onResume.
        InterstitialTimer.stop();
        super.onPause();
    }

    /**
     * Gets the clipboard service, loads the four how-to images with Glide, sets the how-to texts
     * in the current locale and wires the back icon, the download button, the paste control and
     * the open-app control.
     */
    @SuppressLint({"WrongConstant"})
    private void setupClickListeners() {
        this.clipBoard = (ClipboardManager) this.activity.getSystemService("clipboard");
        this.imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VM_ChingariActivity.this.onBackPressed();
            }
        });
        Glide.with(this.activity).load(R.drawable.likee1).into(this.imHowto1);
        Glide.with(this.activity).load(R.drawable.fb2).into(this.imHowto2);
        Glide.with(this.activity).load(R.drawable.likee3).into(this.imHowto3);
        Glide.with(this.activity).load(R.drawable.chingari1).into(this.imHowto4);
        this.tvHowTo1.setText(getResources().getString(R.string.open_chingari));
        this.tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_chingari));
        this.loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VM_ChingariActivity.this.handleDownloadButton(view);
            }
        });
        this.tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VM_ChingariActivity.this.onPasteClick(view);
            }
        });
        this.LLOpenChingari.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VM_ChingariActivity.this.onOpenChingariClick(view);
            }
        });
    }

    /**
     * Saves the view for the later ad callbacks, then gates the download on downloadbtnmode.
     * Offline or in "off" mode the download starts at once; "oldadmob" shows the loading dialog
     * and loads an ad whose closing starts it; "newadmob" shows the preloaded ad if ready and
     * otherwise falls through and starts it; "qureka" shows the promotional dialog; any other
     * value does nothing.
     */
    public void handleDownloadButton(View view) {
        this.lastClickedView = view;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
                this.adprogress.show();
                loadInterstitial();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                // ad_InterstitialAd_New is created only when onCreate saw the "newadmob" mode with
                // a network; without it the download starts at once.
                if (AdConfig.ADMOB_FETCH_IDS && this.ad_InterstitialAd_New != null && this.ad_InterstitialAd_New.isLoaded()) {
                    this.ad_InterstitialAd_New.show();
                    return;
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {
                showQurekaDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
                return;
            }
        }
        onDownloadClick(this.lastClickedView);
    }

    /**
     * Last view passed to handleDownloadButton; the ad and dialog callbacks pass it on to
     * onDownloadClick.
     */
    View lastClickedView;

    public void onPasteClick(View view) {
        pasteLink();
    }

    /**
     * Hands a fixed package name to AppUtils.openApp.
     */
    public void onOpenChingariClick(View view) {
        AppUtils.openApp(this.activity, "io.chingari.app");
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onResume() {
        // InterstitialTimer.start runs before super.onResume and is stopped again in onPause.
        InterstitialTimer.start(this);
        super.onResume();
        this.activity = this;
        // The clipboard service is fetched again on every resume, after being fetched once in
        // setupClickListeners.
        this.clipBoard = (ClipboardManager) getSystemService("clipboard");
        // An empty input is filled from the launch extra or the clipboard; a typed link is kept.
        if (this.etText.getText().toString().equals("")) {
            pasteLink();
        }
    }
}
