/*
 * Screen that takes a Vimeo page link, typed, passed in as the "CopyIntent" extra or read from the
 * clipboard, and downloads its video into AppUtils.RootDirectoryVimeo behind a horizontal progress
 * dialog. The download runs as a chain: onFetchButtonClicked checks the field, fetchVideoFromInput
 * starts FetchVimeoPageTask, that task's onPostExecute pulls video_url out of the page's
 * window.data JSON, and it then starts DownloadVideoTask. Before a fetch and on back press, the
 * mode strings in the first xnsvideo_data entry pick a route: an interstitial loaded on the spot,
 * a preloaded one, a full-screen game dialog, or going straight on. onCreate must run first, since
 * it builds adprogress, binds every view the callbacks use, sets activity and wires the listeners.
 * lastClickedView, downloadAsyncTask and progressDialog are the state shared between the click
 * handlers, the ad callbacks and the two tasks.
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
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

import static com.zenrinex.voddwnd.VM_SplashScreen.xnsvideo_data;

public class VM_VimeoActivity extends AppCompatActivity {
    ImageView Personalad_app_icon;
    /**
     * Set by the fetch button before any ad route, so that each ad close or dialog tap that
     * resumes the fetch can pass it on. onFetchButtonClicked never reads its argument, so only the
     * fact that it is set first matters.
     */
    View lastClickedView;
    LanguagePrefs appLangSessionManager;
    ImageView adMediaBanner_big;
    ApiClient commonClassForAPI;
    ScrollView scrollView;
    RelativeLayout gamesope, LLOpenVimeo;
    LinearLayout gamenative;
    private ClipboardManager clipBoard;
    /**
     * The plain back ad is created and loaded again on every back press in "oldadmob" mode. The
     * _new one is built once in onCreate in "newadmob" mode and is shown only if it has loaded by
     * the time back is pressed.
     */
    private InterstitialAd ad_backInterstitialAd, ad_backInterstitialAd_new;
    /**
     * Fetch-button counterparts of the back ads: ad_InterstitialAd is made per click in "oldadmob"
     * mode, and ad_InterstitialAd_New is preloaded in onCreate for "newadmob" mode.
     */
    public InterstitialAd ad_InterstitialAd_New,ad_InterstitialAd;

    EditText etText;

    LinearLayout LLHowToLayout;
    /**
     * Assigned in onCreate and again in onResume. Helpers, dialogs and both inner tasks use it as
     * their Context, so nothing that reads it may run before onCreate assigns it.
     */
    VM_VimeoActivity activity;
    ColorDrawable background_exit;
    ImageView med_blank,small_blank;
    VM_TemplateView template1,medium_template;
    /**
     * Holds the last DownloadVideoTask started, so the progress dialog's Cancel button can cancel
     * it. It is not cleared when the task ends.
     */
    AsyncTask downloadAsyncTask;
    ImageView imBack, imHowto1, imHowto2, imHowto3, imHowto4;
    TextView tvHowTo1, tvHowTo3, tvPaste, loginBtn1;

    /**
     * Non-cancelable loading overlay. It is shown while an on-demand interstitial loads and
     * dismissed by that ad's callbacks or by the game dialogs.
     */
    private Dialog adprogress;
    /**
     * One dialog reused for every download. DownloadVideoTask moves it from 0 to 100, and both
     * onPostExecute and onCancelled reset it to 0 for the next run.
     */
    ProgressDialog progressDialog;
    Random ran;
    /**
     * Three image URLs from the config. Both game dialogs show one of them at random, and either
     * assignment always creates exactly three entries.
     */
    String[] img;
    // matches the JSON object assigned to window.data in the page source
    Pattern pattern = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});");
    /**
     * Filled from the parsed JSON and reset to "" as soon as the download task has been queued.
     */
    public String VideoUrl;

    /**
     * Only text containing "vimeo.com" starts a page fetch. The spinner shown here is hidden in
     * FetchVimeoPageTask.onPostExecute. Other text gets the invalid-URL toast. Any exception,
     * including one from prepareDownloadFolder, is printed and otherwise ignored.
     */
    private void fetchVideoFromInput() {
        try {
            // Runs before every fetch as well as in onCreate, ahead of DownloadVideoTask opening
            // its output file under the same root.
            AppUtils.prepareDownloadFolder();
            String vimeoUrl = etText.getText().toString();
            if (vimeoUrl.contains("vimeo.com")) {
                AppUtils.showProgressDialog(activity);
                // The page is fetched off the main thread, so this method returns before any
                // result exists.
                new FetchVimeoPageTask().execute(new String[]{vimeoUrl});
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field, then fills it from the "CopyIntent" extra if that is non-empty, or from
     * the clipboard if it is empty. Either source is copied in only when its text contains
     * "vimeo.com". Exceptions are printed and leave the field empty.
     */
    private void pasteLinkFromClipboard() {
        try {
            etText.setText("");
            String CopiedLink = getIntent().getStringExtra("CopyIntent");

            // An empty extra means no link was handed in, so the first clipboard item is tried
            // instead.
            if (CopiedLink.equals("")) {
                // With no clip at all, the field stays empty as cleared above.
                if (!clipBoard.hasPrimaryClip()) {
                    return;
                }
                if (clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);

                    if (item.getText().toString().contains("vimeo.com")) {
                        etText.setText(item.getText().toString());
                    }
                } else if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("vimeo.com")) {
                    etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                }
            } else if (CopiedLink.contains("vimeo.com")) {
                etText.setText(CopiedLink);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once near the end of onCreate, after all views are bound and activity is set. It also
     * gets the clipboard service that pasteLinkFromClipboard reads; onResume fetches it again.
     */
    @SuppressLint("WrongConstant")
    private void setupViews() {
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Glide.with(activity).load(R.drawable.likee1).into(imHowto1);
        Glide.with(activity).load(R.drawable.fb2).into(imHowto2);
        Glide.with(activity).load(R.drawable.likee3).into(imHowto3);
        Glide.with(activity).load(R.drawable.vimeo1).into(imHowto4);

        tvHowTo1.setText(getResources().getString(R.string.open_vimeo));

        tvHowTo3.setText(getResources().getString(R.string.copy_video_link_from_vimeo));

        // The fetch button's route depends on downloadbtnmode. "oldadmob" shows adprogress and
        // loads an ad now, whose close or failed load resumes the fetch. "newadmob" shows the
        // preloaded ad only if ADMOB_FETCH_IDS is set and the ad has loaded, and otherwise fetches
        // at once. The game mode opens the full-screen dialog, whose timer icon resumes the fetch.
        // "off" fetches directly, and any other value does nothing.
        loginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Stored first so that every deferred route can hand it back to
                // onFetchButtonClicked later.
                lastClickedView = view;
                if (isNetworkAvailable()) {

                    if (xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        setupInterstitialAd();
                    }else if(VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")){
                        if (com.zenrinex.voddwnd.AdConfig.ADMOB_FETCH_IDS && ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                            ad_InterstitialAd_New.show();
                        } else {
                            onFetchButtonClicked(lastClickedView);
                        }

                    }
                    else if (xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {

                        showQurekaInterstitial();

                    }  else if (xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
                        onFetchButtonClicked(lastClickedView);
                    }
                }
                else {
                    // Without a network, no ad route is tried and the field check runs at once.
                    onFetchButtonClicked(lastClickedView);

                }
            }
        })

        ;

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPasteClicked(view);
            }
        });

        LLOpenVimeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onOpenVimeoClicked(view);
            }
        });
    }

    /**
     * Only starts the load; nothing here shows the ad. The fetch button shows it later if
     * isLoaded() is true by then.
     */
    private void loadNewInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_InterstitialAd_New.loadAd(adRequest);
    }



    /**
     * Starts the back ad's load. onBackPressed shows it only if it has finished loading when back
     * is pressed.
     */
    private void loadBackInterstitialAdNew() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_backInterstitialAd_new.loadAd(adRequest);

    }

    /**
     * Always creates the ad object, so the null check in onBackPressed passes. The unit id,
     * listener and load are set only when both isActive_adMob and ADMOB_FETCH_IDS are true.
     * Otherwise the ad never loads and back goes straight to the main screen. Exceptions during
     * setup are ignored.
     */
    public void setupBackInterstitialNew() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (com.zenrinex.voddwnd.AdConfig.isActive_adMob)
            try {
                if (com.zenrinex.voddwnd.AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(com.zenrinex.voddwnd.AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Closing the back ad is the step that moves on to the main screen;
                            // nothing else here starts it.
                            Intent mainIntent = xnsvideo_data.get(0).check_localad ? new Intent(activity,
                                    VM_MainActivity.class) : new Intent(activity, VM_MainActivity.class);
                            startActivity(mainIntent);
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadBackInterstitialAdNew();
                }
            } catch (Exception localException) {
            }
    }
    /**
     * Makes and loads a fresh ad on each back press in "oldadmob" mode, while adprogress, shown by
     * the caller, covers the wait. onAdLoaded dismisses the overlay and shows the ad. A close and
     * a failed load both dismiss it and start the main screen, so the user moves on either way.
     */
    public void setupBackInterstitialAd() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                Intent mainIntent = new Intent(activity, VM_MainActivity.class);
                startActivity(mainIntent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // A failed load goes on as if the ad had closed.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {
               adprogress.dismiss();
                // isLoaded() is expected to be true inside onAdLoaded; the else branch only logs.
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
     * Same gating as setupBackInterstitialNew, but for the fetch button. It runs from onCreate
     * only when downloadbtnmode is "newadmob", and closing the ad resumes the fetch that the click
     * held back.
     */
    public void setupNewInterstitialAd() {
        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob)
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue();
                            // Resumes the fetch with the view stored by the click handler.
                            onFetchButtonClicked(lastClickedView);
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadNewInterstitialAd();
                }
            } catch (Exception localException) {
            }
    }

    /**
     * On-demand fetch ad for "oldadmob" mode, made and loaded per click while adprogress is
     * showing. Whether the ad closes or fails to load, adprogress is dismissed and the fetch
     * resumes with lastClickedView, so a missing ad never blocks the download.
     */
    public void setupInterstitialAd() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                onFetchButtonClicked(lastClickedView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // As for the back ad, a failed load goes on as if the ad had closed.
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
     * Stores the loader in VM_MyApplication.adLoader1 and requests one native ad. When it arrives,
     * the med_blank placeholder is hidden and the medium template shows the ad, styled with
     * background_exit as its background. If no ad arrives, nothing here changes the views.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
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
     * Full-screen, non-cancelable dialog used as the fetch step in game mode, so the back key
     * cannot close it. It shows one of the three config images at random. Tapping the image opens
     * the game page chosen by check_qurekaintermode when online. Tapping the timer icon is the
     * only way forward.
     */
    public void showQurekaInterstitial() {

        adprogress.dismiss();

        final Dialog dialog = new Dialog(VM_VimeoActivity.this, R.style.MyTheme_dialog);
        // Sizes the dialog window to fill the screen in both directions before the layout is set.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        // img is filled in onCreate only when online, so it is filled here otherwise.
        if (img == null) {
            img = new String[]{xnsvideo_data.get(0).image1, xnsvideo_data.get(0).image2, xnsvideo_data.get(0).image3};
        }
        // img always has three entries, so nextInt(3) gives 0, 1 or 2 and each image is equally
        // likely.
        int picMatch = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[picMatch]).into(ivFullImage);

        // Opening a game does not dismiss the dialog, so on return the user still has to tap the
        // timer icon to go on.
        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkAvailable()) {

                    // With "off" or any unrecognised value, the tap has no effect.
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {

                        openGamezopGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {

                        openQurekaGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {

                        openThreeGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {

                    Toast.makeText(VM_VimeoActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Resumes the fetch first and then closes the dialog. adprogress is dismissed here too, in
        // case it is showing.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adprogress.dismiss();
                onFetchButtonClicked(lastClickedView);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog and image pick as showQurekaInterstitial, used on back press in game mode. Here
     * the timer icon opens the main screen instead of resuming a fetch.
     */
    public void showQurekaBackDialog() {

        adprogress.dismiss();
        final Dialog dialog = new Dialog(VM_VimeoActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        if (img == null) {
            img = new String[]{xnsvideo_data.get(0).image1, xnsvideo_data.get(0).image2, xnsvideo_data.get(0).image3};
        }
        int picMatch = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[picMatch]).into(ivFullImage);

        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode handling matches the fetch dialog. Offline, a tap only shows a toast.
                if (isNetworkAvailable()) {

                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {

                        openGamezopGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {

                        openQurekaGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {

                        openThreeGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {

                    Toast.makeText(VM_VimeoActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }

            }

        }

        );

    // Leaving the back dialog starts the main screen and then dismisses the dialog.
    tvTimer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            adprogress.dismiss();

                Intent mainIntent = new Intent(VM_VimeoActivity.this, VM_MainActivity.class);
                startActivity(mainIntent);
                dialog.dismiss();

        }
    });
        dialog.show();
}

    /**
     * Builds a Custom Tabs VIEW intent by hand. The SESSION extra, even when null, is what marks
     * the intent as a custom-tab request, and the toolbar colour and instant-app extras follow
     * that protocol. The page opened is three_url from the config, and the intent goes to
     * CustomTabsHelper.startActivity with a null bundle.
     */
    @SuppressLint("NewApi")
    public void openThreeGame() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(VM_VimeoActivity.this,
                R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customTabsIntent = new IntentBundle(intent, null);
        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(VM_VimeoActivity.this, customTabsIntent.intent, customTabsIntent.bundle);

    }

    /**
     * Same as openThreeGame, except that the page opened is qureka_url.
     */
    @SuppressLint("NewApi")
    public void openQurekaGame() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(VM_VimeoActivity.this,
          R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customTabsIntent = new IntentBundle(intent, null);
        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(VM_VimeoActivity.this, customTabsIntent.intent, customTabsIntent.bundle);

    }

    /**
     * Same as openThreeGame, except that the page opened is gamezop_url.
     */
    @SuppressLint("NewApi")
    public void openGamezopGame() {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(VM_VimeoActivity.this,
                R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle customTabsIntent = new IntentBundle(intent, null);
        customTabsIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(VM_VimeoActivity.this, customTabsIntent.intent, customTabsIntent.bundle);

    }

    public String getFileNameFromUrl(String url) {
        try {
            return "" + new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Built once in onCreate; it must exist before FetchVimeoPageTask calls show() on it. Cancel
     * dismisses the dialog and, if a task has ever been started, resets the bar and cancels that
     * task with interruption. The copy loop also checks isCancelled() between chunks.
     */
    public void setupProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getResources().getString(R.string.downloadin_video));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFD4D9D0")));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                if (downloadAsyncTask != null) {
                    progressDialog.setProgress(0);
                    downloadAsyncTask.cancel(true);
                }
            }
        });
    }

    /**
     * True only for an active network that reports both available and connected. A null network,
     * or any exception, which is logged, counts as offline. It is checked afresh on every fetch
     * click, back press and game tap, so routes can change within a session.
     */
    public boolean isNetworkAvailable() {
        boolean isConnected = false;
        try {
            NetworkInfo ni = ((ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (ni != null && ni.isAvailable() && ni.isConnected()) {
                isConnected = true;
            }
            return isConnected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    /**
     * Downloads the URL passed as the first argument into AppUtils.RootDirectoryVimeo and reports
     * progress as a percentage string.
     */
    class DownloadVideoTask extends AsyncTask<String, String, String> {
        /**
         * Set in doInBackground and used by onPostExecute to build the path for the media scan.
         */
        String fileName;

        DownloadVideoTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Opens the URL twice: once to read Content-Length, and once as the data stream. It then
         * copies the data in 1024-byte reads through an 8192-byte buffer to
         * RootDirectoryVimeo/fileName, publishing a percentage after each read. It returns null on
         * success and the exception text on any failure.
         */
        @Override
        public String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();
                BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                // the video URL field is cleared once the task starts, so the name comes from the task's own URL
                fileName = getFileNameFromUrl(f_url[0]);
                FileOutputStream output = new FileOutputStream(AppUtils.RootDirectoryVimeo + "/" + fileName);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    // End of stream and a cancel both stop the loop after the current chunk. A
                    // cancelled AsyncTask then runs onCancelled instead of onPostExecute.
                    if (count == -1 || isCancelled()) {
                        break;
                    }
                    total += count;
                    // Example: 512000 bytes read of a 1024000-byte file gives (100*512000)/1024000
                    // = 50. total is a long, so the product cannot overflow before the division.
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
        public void onProgressUpdate(String... progress) {
            // Runs on the main thread with the string published above and turns it back into the
            // bar's integer value.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String error) {
            // This runs after both success and a caught failure. doInBackground returns null on
            // success and the error text on failure, which gets the error toast and no media scan.
            progressDialog.dismiss();
            progressDialog.setProgress(0);
            if (error != null) {
                AppUtils.showToast(activity, getResources().getString(R.string.error_occurred));
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.download_complete));
            try {
                // Makes the new file visible to media apps. From KitKat on, this is done by
                // scanning its absolute path; on older releases, by broadcasting MEDIA_MOUNTED
                // with the file's Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    MediaScannerConnection.scanFile(activity, new String[]{new File(AppUtils.RootDirectoryVimeo + "/" + fileName).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
                } else {
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(new File(AppUtils.RootDirectoryVimeo + "/" + fileName))));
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

    /**
     * A new instance is made for each fetch. jsoup downloads and parses the page off the main
     * thread, and onPostExecute extracts the video URL on the main thread and starts the download.
     */
    class FetchVimeoPageTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {
        /**
         * Stays null when the fetch fails. That null reaches onPostExecute, where the outer catch
         * ends the attempt after the spinner is hidden.
         */
        org.jsoup.nodes.Document vimeoDoc;

        FetchVimeoPageTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public org.jsoup.nodes.Document doInBackground(String... strings) {
            try {
                // Only IOException and IllegalArgumentException are caught; jsoup throws the
                // latter for a URL it cannot use. Both leave vimeoDoc null.
                vimeoDoc = org.jsoup.Jsoup.connect(strings[0]).get();
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
                Log.d("ContentValues", "doInBackground: Error");
            }
            return vimeoDoc;
        }


        @Override
        public void onPostExecute(org.jsoup.nodes.Document vimeoDoc) {
            // Hidden before any parsing, so the spinner clears whatever the parse then does.
            AppUtils.hideProgressDialog(activity);
            try {
                // The serialised HTML keeps inline script text, which is where the window.data
                // assignment is searched for.
                String html = vimeoDoc.toString();
                String json = "";
                Matcher m = pattern.matcher(html);
                while (m.find()) {
                    // Each later match overwrites json, so only the last "window.data" object in
                    // the page is used. The replace removes every semicolon in the match, not only
                    // the trailing one.
                    json = m.group().replaceFirst("window.data = ", "").replace(";", "");
                }
                // Every "_4" in the URL is removed, not just a suffix. If json is still empty
                // because nothing matched, the JSONObject constructor throws and the outer catch
                // stops the download.
                VideoUrl = new JSONObject(json).getString("video_url").replace("_4","");
                Log.e("onPostExecute: ", VideoUrl);
                // Only a non-empty URL starts a download. The progress dialog is shown before the
                // task is queued, so the first progress update has a visible bar.
                if (!VideoUrl.equals("")) {
                    try {
                        progressDialog.show();
                        downloadAsyncTask = new DownloadVideoTask().execute(new String[]{VideoUrl});
                        // Clearing the field also means that onResume will try the clipboard again
                        // when the user returns.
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
     * Checks the field three ways. Empty text gets the enter-URL toast, text matching
     * Patterns.WEB_URL goes on to fetchVideoFromInput, and anything else gets the invalid-URL
     * toast. For example, "vimeo.com/123" passes here and also passes the "vimeo.com" test there,
     * while "hello" stops here.
     */
    public void onFetchButtonClicked(View view) {
        if (etText.getText().toString().equals("")) {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(etText.getText().toString()).matches()) {
            fetchVideoFromInput();
        } else {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    public void onPasteClicked(View view) {
        pasteLinkFromClipboard();
    }

    /**
     * Passes the Vimeo app's package name to AppUtils.openApp.
     */
    public void onOpenVimeoClicked(View view) {
        AppUtils.openApp(activity, "com.vimeo.android.videoapp");
    }



    /**
     * Replaces the locale in this activity's Resources configuration, so only strings looked up
     * after this call follow it. onCreate calls it before setupViews, so the how-to texts set
     * there use the chosen language.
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
     * Mirrors the fetch button's routing, using likeactbackmode. "oldadmob" loads an ad behind
     * adprogress and moves on when it closes or fails. "newadmob" shows the preloaded ad if it has
     * loaded, and otherwise opens the main screen. The game mode shows the back dialog. "off" and
     * the offline case open the main screen directly. super.onBackPressed() is not called, so
     * every route that leaves does so by starting VM_MainActivity.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {

            if (VM_SplashScreen.xnsvideo_data.get(0).likeactbackmode.equals("oldadmob")) {

                adprogress.show();
                setupBackInterstitialAd();

            }else if (VM_SplashScreen.xnsvideo_data.get(0).likeactbackmode.equals("newadmob")) {

                // Without ADMOB_FETCH_IDS, setupBackInterstitialNew never gave the ad a unit id,
                // so the main screen opens without trying it.
                if (AdConfig.ADMOB_FETCH_IDS) {
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        Intent mainIntent = new Intent(this, VM_MainActivity.class);
                        startActivity(mainIntent);
                    }

                } else {
                    Intent mainIntent = new Intent(this, VM_MainActivity.class);
                    startActivity(mainIntent);
                }


            } else if (xnsvideo_data.get(0).likeactbackmode.equals("qureka")) {

                    showQurekaBackDialog();
              }
             else if (xnsvideo_data.get(0).likeactbackmode.equals("off")) {
                    Intent mainIntent = new Intent(this, VM_MainActivity.class);
                    startActivity(mainIntent);
                }

        }else {
            Intent mainIntent = new Intent(this, VM_MainActivity.class);
            startActivity(mainIntent);
        }

    }


    /**
     * Same as loadMediumNativeAd, but for the small template. It uses default styles and keeps its
     * loader in VM_MyApplication.adLoader.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    @SuppressLint("NewApi")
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



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds adprogress before anything can show it, then binds views. Only when online does
        // it read the first xnsvideo_data entry to choose the native ad, preload the "newadmob"
        // interstitials and set the game button's visibility. Offline, all of that is skipped and
        // the ad views keep their layout defaults.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_vimeo);
        InterstitialTimer.canShowGameAd = true;

        gamesope = findViewById(R.id.gamesope);
        // Transparent, untitled and non-cancelable, so the loading overlay cannot be closed by
        // back or by an outside tap while an ad loads.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template =  findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);
        scrollView = findViewById(R.id.scrollView);
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        if (isNetworkAvailable()) {

            // img is filled here only when the network is available at creation. The game dialogs
            // index into it, and fill it themselves when this has not run.
            img = new String[]{xnsvideo_data.get(0).image1, xnsvideo_data.get(0).image2, xnsvideo_data.get(0).image3};

            // The "new" medium and small modes first make the placeholder visible, and the load
            // callback hides it when an ad arrives. The "old" modes load without touching the
            // placeholder.
            if (xnsvideo_data.get(0).downloadnativeadmode.equals("oldmediumadmob")) {

                loadMediumNativeAd();

            } else if (xnsvideo_data.get(0).downloadnativeadmode.equals("oldsmalladmob")) {

                loadSmallNativeAd();

            }else if (xnsvideo_data.get(0).downloadnativeadmode.equals("newmediumadmob")) {

                med_blank.setVisibility(View.VISIBLE);
                loadMediumNativeAd();

            } else if (xnsvideo_data.get(0).downloadnativeadmode.equals("newsmalladmob")) {

                small_blank.setVisibility(View.VISIBLE);
                loadSmallNativeAd();

            }  else if (xnsvideo_data.get(0).downloadnativeadmode.equals("qureka")) {
               // Shows the image card from the config in place of a network native ad.
               setupGameNativeAd();

             }
            else if (xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {

                // These views also take no layout space.
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);

            }

            // Preloading here gives the ad time to finish loading before the first tap, which
            // shows it only if it has.
            if (xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                setupNewInterstitialAd();
            }

            if (xnsvideo_data.get(0).likeactbackmode.equals("newadmob")) {
                setupBackInterstitialNew();
            }

            // "off" hides the game button and each of the three game targets shows it. Any other
            // value leaves the layout's default visibility.
            if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                gamesope.setVisibility(View.GONE);
            } else if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                gamesope.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                gamesope.setVisibility(View.VISIBLE);
            } else if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")){
                gamesope.setVisibility(View.VISIBLE);
            }

        }

        // Registered even when offline at creation; the mode is read again on each tap.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        openGamezopGame();
                    } else if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        openQurekaGame();
                    } else if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")){
                        openThreeGame();
                    }
                    else if (xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                    }
                } else {

                    Toast.makeText(activity, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Assigned after the listeners above are created but before setupViews,
        // setupProgressDialog and LanguagePrefs, which use it at once.
        this.activity = this;
        LLOpenVimeo = (RelativeLayout) findViewById(R.id.LLOpenVimeo);
        etText = (EditText) findViewById(R.id.et_text);
        imBack = (ImageView) findViewById(R.id.imBack);
        imHowto1 = (ImageView) findViewById(R.id.im_howto1);
        imHowto2 = (ImageView) findViewById(R.id.im_howto2);
        imHowto3 = (ImageView) findViewById(R.id.im_howto3);
        imHowto4 = (ImageView) findViewById(R.id.im_howto4);

        LLHowToLayout = (LinearLayout) findViewById(R.id.LLHowToLayout);
        tvHowTo1 = (TextView) findViewById(R.id.tvHowTo1);
        tvHowTo3 = (TextView) findViewById(R.id.tvHowTo3);
        tvPaste = (TextView) findViewById(R.id.tv_paste);
        loginBtn1 = (TextView) findViewById(R.id.login_btn1);

        // setLocale runs before setupViews, so that the strings set there follow the saved
        // language.
        appLangSessionManager = new LanguagePrefs(activity);
        setLocale(appLangSessionManager.getLanguage());
        commonClassForAPI = ApiClient.getInstance(activity);
        AppUtils.prepareDownloadFolder();
        // setupViews needs the views bound above. setupProgressDialog must run before any download
        // path can call progressDialog.show().
        setupViews();
        setupProgressDialog();
    }

    @Override
    protected void onPause() {
        // Pairs with InterstitialTimer.start in onResume, so the two calls bracket the time this
        // screen is in front.
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
        // activity and clipBoard are refreshed before the paste, because the clipboard is read
        // again each time the screen returns to an empty field. A typed link stays.
        this.activity = this;
        // "clipboard" is the same service name as Context.CLIPBOARD_SERVICE, used in setupViews.
        clipBoard = (ClipboardManager) getSystemService("clipboard");
        if (etText.getText().toString().equals("")) {
            pasteLinkFromClipboard();
        }
    }

    /**
     * Makes game_bignative visible and loads the banner and icon through Glide from the
     * nativecardads and appiconads URLs in the config. A tap on gamenative opens the page chosen
     * by check_qurekanativemode, and any other value does nothing.
     */
    public void setupGameNativeAd() {

        LinearLayout game_bignative = (LinearLayout) findViewById(R.id.game_bignative);

        game_bignative.setVisibility(View.VISIBLE);

        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);


        gamenative = findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezopGame();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    openQurekaGame();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")){
                    openThreeGame();
                }
            }
        });
    }
}
