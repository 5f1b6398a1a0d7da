/*
 * Takes a share link, either pasted by the user or passed in, and fetches that page with jsoup off
 * the main thread. It pulls out the JSON object assigned to window.data and downloads the
 * video_url it names into AppUtils.RootDirectoryMoj behind a percentage progress dialog, then has
 * the media scanner index the file. The download button and the back press each first pass an ad
 * or promo gate picked by mode strings in the first element of VM_SplashScreen.xnsvideo_data, and
 * every gate finishes by calling handleDownloadClick or starting VM_MainActivity. Because ad
 * callbacks arrive later, the clicked view is parked in lastClickedView and the link stays in
 * etText until a fetch succeeds. onCreate must assign activity before setupViews and call
 * setupProgressDialog before any download, since both tasks use these fields.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.Utils.LanguagePrefs;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_TemplateView;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.CustomTabsHelper;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.InterstitialTimer;
import com.zenrinex.voddwnd.TemplateStyle;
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
 * Single screen whose state is shared through fields between click handlers, ad listeners and two
 * inner AsyncTask classes, all running their callbacks on the main thread.
 */
public class VM_MojActivity extends AppCompatActivity {
    LinearLayout LLHowToLayout;
    RelativeLayout LLOpenMOj;
    ImageView Personalad_app_icon;
    ImageView adMediaBanner_big;
    /**
     * Created afresh by loadInterstitial on each download click in the "oldadmob" mode, so it only
     * lives for one click.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Built and preloaded once in onCreate when the download mode is "newadmob", and stays null if
     * onCreate ran offline; the click handler checks for null before use.
     */
    public InterstitialAd ad_InterstitialAd_New;
    /**
     * Back-press counterpart of ad_InterstitialAd, recreated by loadBackInterstitial on each back
     * press in the "oldadmob" mode.
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Back-press counterpart of ad_InterstitialAd_New, preloaded once in onCreate by
     * setupBackAdNew.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Non-cancelable loading overlay shown while an on-demand interstitial loads; onAdLoaded,
     * onAdClosed and both promo dialogs dismiss it, so every ad path ends with it hidden.
     */
    private Dialog adprogress;
    /**
     * Context for toasts, Glide and the tasks; assigned partway through onCreate and again in
     * every onResume.
     */
    VM_MojActivity activity;

    LanguagePrefs appLangSessionManager;
    ColorDrawable background_exit;
    private ClipboardManager clipBoard;
    ApiClient commonClassForAPI;
    /**
     * Last download task started, kept so the progress dialog's Cancel button can cancel it; null
     * until the first download begins.
     */
    AsyncTask downloadAsyncTask;
    EditText etText;
    LinearLayout gamenative;
    RelativeLayout gamesope;
    ImageView imBack;
    ImageView imHowto1;
    ImageView imHowto2;
    ImageView imHowto3;
    ImageView imHowto4;
    /**
     * The view from the most recent download click, replayed into handleDownloadClick once an
     * interstitial or promo dialog closes.
     */
    View lastClickedView;
    VM_TemplateView medium_template;
    ImageView med_blank;
    /**
     * Three configured promo image URLs; the promo dialogs pick one at random, so its length of
     * three bounds the index.
     */
    String[] img;
    Random ran;
    TextView loginBtn1;
    /**
     * Carries the extracted video link from PageFetchTask.onPostExecute to the download start, and
     * is reset to an empty string right after the task is launched.
     */
    public String VideoUrl;
    /**
     * Captures a one-line object literal such as window.data = {"video_url":"x"}; with at least
     * one space before the equals sign; the lazy .+? stops at the first } followed by ;, and since
     * . does not match newlines the object must sit on one line.
     */
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    /**
     * Horizontal percentage dialog configured in setupProgressDialog, shown by PageFetchTask and
     * updated by VideoDownloadTask.
     */
    ProgressDialog progressDialog;
    ScrollView scrollView;
    ImageView small_blank;
    VM_TemplateView template1;

    TextView tvHowTo1;
    TextView tvHowTo3;
    TextView tvPaste;





    /**
     * Back goes through the gate in onBackPressed below: offline it always goes straight to
     * VM_MainActivity, "off" does the same, and the ad modes start VM_MainActivity from their own
     * callbacks or dialog. The method starts VM_MainActivity itself instead of calling
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).mojactbackmode.equals("oldadmob")) {
                // The overlay stays up until loadBackInterstitial's listener reports a load or a
                // failure.
                this.adprogress.show();
                loadBackInterstitial();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mojactbackmode.equals("newadmob")) {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // The preloaded ad is only shown when it has finished loading; otherwise back
                    // falls through to VM_MainActivity at once, and the ad's onAdClosed starts
                    // VM_MainActivity when it is shown.
                    if (this.ad_backInterstitialAd_new != null && this.ad_backInterstitialAd_new.isLoaded()) {
                        this.ad_backInterstitialAd_new.show();
                        return;
                    } else {
                        intent = new Intent(this, VM_MainActivity.class);
                    }
                } else {
                    intent = new Intent(this, VM_MainActivity.class);
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).mojactbackmode.equals("qureka")) {
                // The promo dialog takes over navigation; its close image starts VM_MainActivity.
                showQurekaBackDialog();
                return;
            } else if (!VM_SplashScreen.xnsvideo_data.get(0).mojactbackmode.equals("off")) {
                // Any mode value other than the four handled here leaves back doing nothing at
                // all.
                return;
            } else {
                intent = new Intent(this, VM_MainActivity.class);
            }
        } else {
            intent = new Intent(this, VM_MainActivity.class);
        }
        startActivity(intent);
    }



    /**
     * Builds the loading overlay, then reads the remote config once to choose the native ad,
     * preload the interstitials and set the game button, and then binds views, locale, listeners
     * and the progress dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_moj);
        InterstitialTimer.canShowGameAd = true;
        this.gamesope = findViewById(R.id.gamesope);
        // The overlay is a plain Dialog with a transparent window and no title, reused by every
        // on-demand ad load on this screen.
        Dialog dialog = new Dialog(this, R.style.Custom);
        this.adprogress = dialog;
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adprogress.setCancelable(false);
        this.adprogress.setContentView(R.layout.adsloadingdialog);
        this.small_blank = findViewById(R.id.small_blank);
        this.med_blank = findViewById(R.id.med_blank);
        this.medium_template = findViewById(R.id.my_mid_template);
        this.template1 = findViewById(R.id.my_template);
        ScrollView scrollView2 = (ScrollView) findViewById(R.id.scrollView);
        this.scrollView = scrollView2;
        scrollView2.fullScroll(View.FOCUS_UP);
        // Every branch in this block reads xnsvideo_data.get(0), so it runs only when online;
        // offline nothing is preloaded and the "newadmob" click and back paths later find their
        // interstitials null and skip them.
        if (isNetworkAvailable()) {
            // img is filled here only when online at create time. The promo dialogs index into it,
            // and fill it themselves when this has not run.
            this.img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
            // The "old" modes load straight into the template, while the "new" modes first show a
            // blank placeholder that the load callback hides; an unmatched value leaves the layout
            // as inflated.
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
                setupBigNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                this.small_blank.setVisibility(View.GONE);
                this.med_blank.setVisibility(View.GONE);
            }
            // Only the "newadmob" download interstitial is preloaded here; the "oldadmob" one is
            // created at click time.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                setupInterstitialNew();
            }
            if (VM_SplashScreen.xnsvideo_data.get(0).mojactbackmode.equals("newadmob")) {
                setupBackAdNew();
            }
            // Any of the three game modes shows the game button and "off" hides it; the click
            // handler reads the mode again at click time.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                this.gamesope.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                this.gamesope.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                this.gamesope.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                this.gamesope.setVisibility(View.VISIBLE);
            }
        }
        this.gamesope.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Offline, the click only shows a toast; the activity field it uses is assigned
                // further down in onCreate, before any click can arrive.
                if (VM_MojActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        VM_MojActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        VM_MojActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        VM_MojActivity.this.openThreeGame();
                    } else {
                        // The "off" mode, or any other value, does nothing on click because the
                        // result of this comparison is discarded.
                        VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_MojActivity.this.activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.activity = this;
        this.LLOpenMOj = findViewById(R.id.LLOpenMOj);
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
        this.appLangSessionManager = new LanguagePrefs(this.activity);



        // The locale is applied after setContentView, so views inflated above keep their text,
        // while strings read afterwards through getResources, such as those set in setupViews,
        // come from the chosen language.
        setLocale(this.appLangSessionManager.getLanguage());
        this.commonClassForAPI = ApiClient.getInstance(this.activity);
        AppUtils.prepareDownloadFolder();
        setupViews();
        // Must run before any download can start, because PageFetchTask shows progressDialog and
        // the Cancel button reads downloadAsyncTask.
        setupProgressDialog();
    }




    /**
     * Fetches and parses the page off the main thread, then, on the main thread, extracts the
     * video link and hands it to VideoDownloadTask.
     */
    class PageFetchTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {
        org.jsoup.nodes.Document mojDoc;

        PageFetchTask() {
        }




        /**
         * Returns the parsed document, or mojDoc unchanged on a network or argument error; since
         * each task runs only once, that value is null, and onPostExecute then throws on
         * document.toString() inside its catch.
         */
        public org.jsoup.nodes.Document doInBackground(String... urls) {
            try {
                this.mojDoc = org.jsoup.Jsoup.connect(urls[0]).get();
                return this.mojDoc;
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
                return this.mojDoc;
            }
        }

        public void onPostExecute(org.jsoup.nodes.Document document) {
            // The spinner from startFetch is hidden before any parsing, so it closes whether the
            // extraction succeeds or fails.
            AppUtils.hideProgressDialog(VM_MojActivity.this.activity);
            String key = "video_url";
            try {
                Matcher matcher = VM_MojActivity.this.pattern.matcher(document.toString());
                String json = "";
                // Only the last match is kept. With no match, json stays "", so the JSONObject
                // parse throws and the outer catch swallows it, with no download and no toast.
                while (matcher.find()) {
                    // replaceFirst takes a regex, so the dots match any character, but the text
                    // must have exactly one space on each side of the equals sign; every semicolon
                    // in the match is also removed, including any inside JSON string values.
                    json = matcher.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                // getString throws when the key is missing, and every "_4" is removed from the
                // link, so ".../clip_4.mp4" becomes ".../clip.mp4".
                VM_MojActivity.this.VideoUrl = new JSONObject(json).getString(key).replace("_4", "");
                Log.e("onPostExecute: ", VM_MojActivity.this.VideoUrl);
                // An empty link ends the flow quietly, with no download and no toast.
                if (!VM_MojActivity.this.VideoUrl.equals("")) {
                    try {
                        VM_MojActivity.this.progressDialog.show();
                        VM_MojActivity mojActivity = VM_MojActivity.this;
                        // The task is stored so Cancel can reach it; clearing etText afterwards
                        // means onResume will paste a new link on the next return.
                        mojActivity.downloadAsyncTask = new VideoDownloadTask().execute(mojActivity.VideoUrl);
                        VM_MojActivity videoDownloader = VM_MojActivity.this;
                        videoDownloader.VideoUrl = "";
                        videoDownloader.etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Streams the video into the download folder, publishing a whole-number percentage after each
     * buffer, and returns null on success or the exception text on failure, which onPostExecute
     * uses to choose its toast.
     */
    class VideoDownloadTask extends AsyncTask<String, String, String> {
        // Name of the file written in doInBackground, reused for the media scan
        String fileName;

        VideoDownloadTask() {
        }







        /**
         * Runs on a worker thread; urls[0] is the link to download, while the file name is derived
         * separately from the VideoUrl field.
         */
        public String doInBackground(String... urls) {
            String separator = "/";
            // The name comes from the outer VideoUrl field, not from urls[0].
            this.fileName = VM_MojActivity.this.fileNameFromUrl(VM_MojActivity.this.VideoUrl);
            try {
                URL url = new URL(urls[0]);
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                // URLConnection reports -1 here when the server sends no length; the percentage
                // below divides by this value.
                int contentLength = openConnection.getContentLength();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                // The target is RootDirectoryMoj plus "/" plus the name taken from the URL, so a
                // file with the same name is overwritten.
                FileOutputStream fileOutputStream = new FileOutputStream(AppUtils.RootDirectoryMoj + separator + this.fileName);
                byte[] buffer = new byte[1024];
                long total = 0;
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    // Cancellation is checked after every read, so after Cancel the loop stops
                    // within one buffer; the framework then calls onCancelled instead of
                    // onPostExecute and the partial file stays on disk.
                    if (read == -1 || isCancelled()) {
                        break;
                    }
                    total += read;
                    // For example, 524288 bytes read of 2097152 gives 524288 * 100 / 2097152 = 25;
                    // the long product avoids int overflow for large files, and a length of 0
                    // throws here, which the catch turns into an error result.
                    publishProgress("" + ((int) ((total * 100) / contentLength)));
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return e.toString();
            }
            return null;
        }

        /**
         * Runs only for a task that was not cancelled; resetting the bar to 0 makes the next
         * download start from an empty bar.
         */
        public void onPostExecute(String error) {
            VM_MojActivity.this.progressDialog.dismiss();
            VM_MojActivity.this.progressDialog.setProgress(0);
            VM_MojActivity mojActivity = VM_MojActivity.this;
            // A failed download (a non-null error text) gets the error toast and no media scan.
            if (error != null) {
                AppUtils.showToast(mojActivity.activity, mojActivity.getResources().getString(R.string.error_occurred));
                return;
            }
            AppUtils.showToast(mojActivity.activity, mojActivity.getResources().getString(R.string.download_complete));
            Activity activity;
            StringBuilder sb;
            try {
                // From KitKat on, the single file is handed to the media scanner; older versions
                // instead get a MEDIA_MOUNTED broadcast carrying the file's URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(VM_MojActivity.this.activity, new String[]{new File(AppUtils.RootDirectoryMoj + "/" + this.fileName).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                    return;
                }
                activity = VM_MojActivity.this.activity;
                sb = new StringBuilder();
                sb.append(AppUtils.RootDirectoryMoj);
                sb.append("/");
                sb.append(this.fileName);
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(sb.toString()))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Converts the string percentage from publishProgress back to an int for the bar, which
         * expects values between 0 and 100.
         */
        public void onProgressUpdate(String... progress) {
            VM_MojActivity.this.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * The Cancel button has already dismissed the dialog by this point, so only the bar is
         * reset.
         */
        public void onCancelled() {
            super.onCancelled();
            VM_MojActivity.this.progressDialog.setProgress(0);
            Log.d("ContentValues", "onCancelled: AysncTask");
        }

        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Second filter after handleDownloadClick: the text must contain the expected host substring,
     * or the user gets the invalid-URL toast and nothing is fetched.
     */
    private void startFetch() {
        try {
            AppUtils.prepareDownloadFolder();
            String url = this.etText.getText().toString();
            // The spinner shown here is hidden in PageFetchTask.onPostExecute.
            if (url.contains("mojapp.in")) {
                AppUtils.showProgressDialog(this.activity);
                new PageFetchTask().execute(new String[]{url});
                return;
            }

            AppUtils.showToast(this.activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills etText from the "CopyIntent" extra when it is non-empty, or else from the clipboard,
     * keeping only text that contains the expected host substring. The field is cleared first, so
     * a rejected candidate leaves it empty.
     */
    private void pasteFromClipboard() {
        try {
            this.etText.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            // When the extra is absent, getStringExtra gives null and this call throws, so the
            // catch leaves etText empty and the clipboard is not read.
            if (stringExtra.equals("")) {
                if (!this.clipBoard.hasPrimaryClip()) {
                    return;
                }
                // Both branches apply the same host check; the MIME test only decides which
                // expression reads the first clip item.
                if (this.clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item itemAt = this.clipBoard.getPrimaryClip().getItemAt(0);
                    if (itemAt.getText().toString().contains("mojapp.in")) {
                        this.etText.setText(itemAt.getText().toString());
                    }
                } else if (this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("mojapp.in")) {
                    this.etText.setText(this.clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else if (stringExtra.contains("mojapp.in")) {
                this.etText.setText(stringExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Binds the clipboard service, the bundled how-to images and text, and the click listeners for
     * back, download, paste and open-app.
     */
    @SuppressLint("WrongConstant")
    private void setupViews() {
        // Fetched again in onResume, which also runs before the first paste.
        this.clipBoard = (ClipboardManager) this.activity.getSystemService("clipboard");
        this.imBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VM_MojActivity.this.onBackPressed();
            }
        });
        Glide.with(this.activity).load(R.drawable.likee1).into(this.imHowto1);
        Glide.with(this.activity).load(R.drawable.fb2).into(this.imHowto2);
        Glide.with(this.activity).load(R.drawable.likee3).into(this.imHowto3);
        Glide.with(this.activity).load(R.drawable.moj1).into(this.imHowto4);
        this.tvHowTo1.setText(getResources().getString(R.string.open_moj));
        this.tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_moj));
        // Offline, ads are skipped and the click goes straight to handleDownloadClick. "oldadmob"
        // loads an ad on demand and continues in its callbacks, "newadmob" shows the preloaded ad
        // if it is ready and otherwise falls through, the promo mode opens a dialog, and "off"
        // falls through. Any other value returns without downloading.
        this.loginBtn1.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Saved before any ad is shown so the close callbacks can replay this click.
                VM_MojActivity.this.lastClickedView = view;

                if(VM_MojActivity.this.isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
                        VM_MojActivity.this.adprogress.show();
                        VM_MojActivity.this.loadInterstitial();
                        return;
                    }
                    if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                        // ADMOB_FETCH_IDS is checked here because setupInterstitialNew only sets a
                        // unit ID and loads when that flag is on; nothing reloads the ad after it
                        // closes, so later clicks fall through to a direct download.
                        if (AdConfig.ADMOB_FETCH_IDS && VM_MojActivity.this.ad_InterstitialAd_New != null && VM_MojActivity.this.ad_InterstitialAd_New.isLoaded()) {
                            VM_MojActivity.this.ad_InterstitialAd_New.show();
                            return;
                        }
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {
                        VM_MojActivity.this.showQurekaDialog();
                        return;
                    } else if (!VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
                        return;
                    }
                }

                handleDownloadClick(view);
            }
        });
        this.tvPaste.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                VM_MojActivity.this.handlePasteClick(view);
            }
        });
        this.LLOpenMOj.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                VM_MojActivity.this.handleOpenMojClick(view);
            }
        });
    }




    /**
     * Called once from setupInterstitialNew, after the unit ID and listener are set.
     */
    private void loadInterstitialNew() {
        this.ad_InterstitialAd_New.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    private void loadBackInterstitialNew() {
        this.ad_backInterstitialAd_new.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /**
     * Creates the back-press interstitial even when ads are inactive; without a unit ID or load it
     * never reports loaded, so onBackPressed falls through to VM_MainActivity.
     */
    public void setupBackAdNew() {
        this.ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        // All three branches build the same intent, so closing the ad always opens
                        // VM_MainActivity.
                        public void onAdClosed() {
                            Intent intent = new Intent(VM_MojActivity.this, VM_MainActivity.class);

                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                intent = new Intent(VM_MojActivity.this, VM_MainActivity.class);
                            } else if (!VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                intent = new Intent(VM_MojActivity.this, VM_MainActivity.class);
                            }
                            VM_MojActivity.this.startActivity(intent);
                        }
                    });
                    loadBackInterstitialNew();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds a new interstitial for each back press while the overlay blocks the screen; the
     * listener either shows the ad when it loads or moves on to VM_MainActivity.
     */
    public void loadBackInterstitial() {
        this.ad_backInterstitialAd = new InterstitialAd(this);
        this.ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_backInterstitialAd.setAdListener(new AdListener() {
            public void onAdLeftApplication() {
            }

            public void onAdLoaded() {
                VM_MojActivity.this.adprogress.dismiss();
                if (VM_MojActivity.this.ad_backInterstitialAd.isLoaded()) {
                    VM_MojActivity.this.ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClicked() {
            }

            public void onAdOpened() {
            }

            // Dismisses the overlay again because the failure path reaches here without passing
            // through onAdLoaded.
            public void onAdClosed() {
                VM_MojActivity.this.adprogress.dismiss();
                Intent intent = new Intent(VM_MojActivity.this, VM_MainActivity.class);
                VM_MojActivity.this.startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On a load failure, back goes on as if the ad had closed.
                onAdClosed();
            }
        });
    }

    /**
     * Preloads the download-button interstitial once per activity instance; its close callback
     * resumes the download with the saved view.
     */
    public void setupInterstitialNew() {
        this.ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_InterstitialAd_New.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        // The check_localad value read on the next line is not used, so closing
                        // the ad always continues the download.
                        public void onAdClosed() {
                            VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue();
                            VM_MojActivity mojActivity = VM_MojActivity.this;
                            mojActivity.handleDownloadClick(mojActivity.lastClickedView);
                        }
                    });
                    loadInterstitialNew();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * On-demand variant: each download click creates and loads a fresh ad, and onAdClosed or a
     * load failure then continues the download through handleDownloadClick.
     */
    public void loadInterstitial() {
        this.ad_InterstitialAd = new InterstitialAd(this);
        this.ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_InterstitialAd.setAdListener(new AdListener() {
            public void onAdLeftApplication() {
            }

            public void onAdLoaded() {
                VM_MojActivity.this.adprogress.dismiss();
                if (VM_MojActivity.this.ad_InterstitialAd.isLoaded()) {
                    VM_MojActivity.this.ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClicked() {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
                VM_MojActivity.this.adprogress.dismiss();
                VM_MojActivity mojActivity = VM_MojActivity.this;
                mojActivity.handleDownloadClick(mojActivity.lastClickedView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // As for the back ad, a load failure goes on as if the ad had closed, so the
                // download continues through the close callback.
                onAdClosed();
            }
        });
    }

    /**
     * Requests one native ad and, when it arrives, swaps the blank placeholder for the medium
     * template; the loader is stored in a static field of VM_MyApplication, replacing any earlier
     * one.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_MojActivity.this.med_blank.setVisibility(View.GONE);
                VM_MojActivity.this.medium_template.setVisibility(View.VISIBLE);
                VM_MojActivity.this.medium_template.setStyles(new TemplateStyle.Builder().withBackground(VM_MojActivity.this.background_exit).build());
                VM_MojActivity.this.medium_template.setNativeAd(nativeAd);
            }
        }).build();
        VM_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Full-screen, non-cancelable promo shown in place of an interstitial before a download.
     * Tapping the image opens the page chosen by check_qurekaintermode, and only the tvTimer image
     * closes the dialog and continues the download.
     */
    public void showQurekaDialog() {
        this.adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        Random random = new Random();
        this.ran = random;
        // Picks one of the three configured images, index 0 to 2. img is filled in onCreate only
        // when online, so it is filled here otherwise.
        if (this.img == null) {
            this.img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
        }
        // nextInt(3) yields 0, 1 or 2, one index per configured image.
        int nextInt = random.nextInt(this.img.length);
        Picasso.with(getApplicationContext()).load(this.img[nextInt]).into(ivFullImage);
        rl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VM_MojActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_MojActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_MojActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_MojActivity.this.openThreeGame();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_MojActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VM_MojActivity.this.adprogress.dismiss();
                VM_MojActivity mojActivity = VM_MojActivity.this;
                // The download continues with the saved click before the dialog is dismissed.
                mojActivity.handleDownloadClick(mojActivity.lastClickedView);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same promo as showQurekaDialog, except that its close image leads to VM_MainActivity instead
     * of continuing a download.
     */
    public void showQurekaBackDialog() {
        this.adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        Random random = new Random();
        this.ran = random;
        // Same lazy fill as in showQurekaDialog for a screen created offline.
        if (this.img == null) {
            this.img = new String[]{
                    VM_SplashScreen.xnsvideo_data.get(0).image1,
                    VM_SplashScreen.xnsvideo_data.get(0).image2,
                    VM_SplashScreen.xnsvideo_data.get(0).image3
            };
        }
        int nextInt = random.nextInt(this.img.length);
        Picasso.with(getApplicationContext()).load(this.img[nextInt]).into(ivFullImage);
        rl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VM_MojActivity.this.isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        VM_MojActivity.this.openGamezop();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        VM_MojActivity.this.openQureka();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        VM_MojActivity.this.openThreeGame();
                    } else {
                        VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off");
                    }
                } else {
                    Toast.makeText(VM_MojActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VM_MojActivity.this.adprogress.dismiss();
                VM_MojActivity.this.startActivity(new Intent(VM_MojActivity.this, VM_MainActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a Custom Tabs VIEW intent by hand: the session extra, even when null, marks it as a
     * custom tab request, and the toolbar colour and instant-app flag are extras from that
     * protocol. CustomTabsHelper then launches it at the configured gamezop_url.
     */
    @SuppressLint("NewApi")
    public void openGamezop() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customBuilder = new IntentBundle(intent, null);
        customBuilder.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, customBuilder.intent, customBuilder.bundle);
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
     * Creates the determinate 0 to 100 bar that PageFetchTask shows and VideoDownloadTask updates;
     * it cannot be dismissed by back or outside taps, only by Cancel or task completion.
     */
    public void setupProgressDialog() {
        this.progressDialog = new ProgressDialog(this.activity);
        // A percentage bar driven by onProgressUpdate.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        // Cancel hides the dialog first and then calls cancel(true), which interrupts the worker;
        // the read loop also checks isCancelled, so the download stops within one buffer.
        this.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                VM_MojActivity.this.progressDialog.dismiss();
                if (VM_MojActivity.this.downloadAsyncTask != null) {
                    VM_MojActivity.this.progressDialog.setProgress(0);
                    VM_MojActivity.this.downloadAsyncTask.cancel(true);
                }
            }
        });
    }

    /**
     * True only when an active network exists and reports both available and connected; any
     * exception while querying results in false.
     */
    public boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (!(activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected())) {
                connected = true;
            }
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    /**
     * Shows a static promo card built from the configured banner and icon URLs. Unlike the other
     * promo handlers, its tap does not check connectivity, and "off" or an unknown
     * check_qurekanativemode value does nothing.
     */
    public void setupBigNativeAd() {
        ((LinearLayout) findViewById(R.id.game_bignative)).setVisibility(View.VISIBLE);
        this.adMediaBanner_big = (ImageView) findViewById(R.id.adMediaBanner_big);
        this.Personalad_app_icon = (ImageView) findViewById(R.id.Personalad_app_icon);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(this.adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(this.Personalad_app_icon);
        this.gamenative = (LinearLayout) findViewById(R.id.gamenative);
        this.gamenative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    VM_MojActivity.this.openGamezop();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    VM_MojActivity.this.openQureka();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    VM_MojActivity.this.openThreeGame();
                }
            }
        });
    }

    /**
     * Same Custom Tabs launch as openGamezop, aimed at the configured qureka_url.
     */
    @SuppressLint("NewApi")
    public void openQureka() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customBuilder = new IntentBundle(intent, null);
        customBuilder.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this, customBuilder.intent, customBuilder.bundle);
    }




    /**
     * Applies the language code from LanguagePrefs to this activity's resources through the older
     * updateConfiguration call, which affects strings loaded after it.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Small-template counterpart of loadMediumNativeAd, using default styles and the adLoader
     * static field.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("NewApi")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                VM_MojActivity.this.small_blank.setVisibility(View.GONE);
                VM_MojActivity.this.template1.setVisibility(View.VISIBLE);
                VM_MojActivity.this.template1.setStyles(new TemplateStyle.Builder().build());
                VM_MojActivity.this.template1.setNativeAd(nativeAd);
            }
        }).build();
        VM_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Same Custom Tabs launch as openGamezop, aimed at the configured three_url.
     */
    @SuppressLint("NewApi")
    public void openThreeGame() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customBuilder = new IntentBundle(intent, null);
        customBuilder.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(this, customBuilder.intent, customBuilder.bundle);
    }

    // -----------------------------
    // Button Click Separate Methods
    // -----------------------------

    public void handleDownloadClick(View view) {
        // End point of every download gate. Empty input gets the enter-URL toast, text that fully
        // matches Patterns.WEB_URL goes on to startFetch, and anything else gets the invalid-URL
        // toast. For example, a share message with words before the link fails the full match.
        String url = etText.getText().toString();
        if (url.equals("")) {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        }
        else if (android.util.Patterns.WEB_URL.matcher(url).matches()) {
            startFetch();
        }
        else {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public void handlePasteClick(View view) {
        // Same paste routine onResume uses when the field is empty.
        pasteFromClipboard();
    }

    public void handleOpenMojClick(View view) {
        // Asks AppUtils.openApp to launch the package named here.
        AppUtils.openApp(activity, "in.mohalla.video");
    }

    /**
     * Stops the shared InterstitialTimer, pairing with the start in onResume, so it only runs
     * while this screen is in front.
     */
    @Override
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }

    /**
     * Restarts the timer and refreshes the context and clipboard fields; after onCreate this is
     * also the point where the first paste happens.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
        activity = this;
        clipBoard = (ClipboardManager) getSystemService("clipboard");
        // An empty input is re-filled on every return to the screen, so anything typed stays.
        if (etText.getText().toString().equals("")) {
            pasteFromClipboard();
        }
    }
}
