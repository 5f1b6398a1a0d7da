/*
 * Lets the user paste a link to a video page, checks it, and downloads the video named by the
 * page's og:video meta tag. onCreate finds the views and, when online, reads the first entry of
 * VM_SplashScreen.xnsvideo_data to choose native ads, preload interstitials and show the game
 * button. onResume refills the link field from the launch intent or the clipboard. The download
 * button and the back key each branch on a mode string from that entry (oldadmob, newadmob,
 * qureka, off), so a fetch or navigation may run at once or only later, from an ad callback or a
 * dialog tap. Each download path ends in checkUrlAndFetch, which validates the text and starts
 * FacebookVideoTask to parse the page off the main thread and pass the found URL to
 * AppUtils.downloadFile.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.InterstitialAd;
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

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Random;

public class VM_FacebookActivity extends AppCompatActivity {

    public static final String CONTENT="content";
    ImageView imBack;
    ImageView imHowto1, imHowto2, imHowto3, imHowto4;
    LinearLayout LLHowToLayout;
    TextView tvHowTo1, tvHowTo3;
    TextView loginBtn1;
    RelativeLayout LLOpenFacebbook;
    /**
     * Holds the og:video URL from the most recently parsed page and is reset to empty once
     * AppUtils.downloadFile returns.
     */
    public String VideoUrl;
    EditText etText;
    TextView tvPaste;
    ApiClient commonClassForAPI;
    /**
     * Assigned in both onCreate and onResume and used as the Context for toasts, dialogs, Glide
     * and AppUtils calls made from listeners and the async task.
     */
    VM_FacebookActivity activity;
    View clickedView;
    LanguagePrefs appLangSessionManager;
    ScrollView scrollView;
    /**
     * Both setupViews and onResume set this, and pasteLink reads it, so it must be set before the
     * first pasteLink call.
     */
    private ClipboardManager clipBoard;
    VM_TemplateView template1, medium_template;
    /**
     * ad_InterstitialAd and ad_backInterstitialAd are rebuilt on every tap in oldadmob mode. The
     * two _New fields are created once in onCreate for newadmob mode and stay null otherwise.
     */
    public InterstitialAd ad_InterstitialAd;
    public InterstitialAd ad_InterstitialAd_New;
    private InterstitialAd ad_backInterstitialAd;
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Non-cancelable loading overlay. It is shown while an oldadmob ad loads and is dismissed by
     * the ad callbacks or the promo dialogs.
     */
    private Dialog adprogress;
    RelativeLayout btn_fb_game;
    LinearLayout gamenative;
    ImageView med_blank,small_blank;
    ImageView adMediaBanner_big;
    ImageView Personalad_app_icon;
    ColorDrawable background_exit;
    Random ran;
    /**
     * Three promo image URLs from the remote entry. The promo dialogs pick one of them at random.
     */
    String[] img;


    /**
     * Restarts InterstitialTimer for this activity and refills the link field each time the screen
     * returns, so a link copied in another app appears without a tap on paste.
     */
    @SuppressLint("WrongConstant")
    public void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
        activity = this;
        clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        pasteLink();
    }

    /**
     * Pairs with the InterstitialTimer.start call in onResume.
     */
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }

    private void pasteLink() {
        try {
            etText.setText("");
            String clip = getIntent().getStringExtra("CopyIntent");
            // An empty extra means no link was passed in, so the clipboard is read instead.
            if (clip.equals("")) {
                if (!clipBoard.hasPrimaryClip()) {
                    return;
                }
                // Plain-text clips and other MIME types go through the same facebook.com test on
                // the first item's text.
                if (clipBoard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    ClipData cdata = clipBoard.getPrimaryClip();
                    ClipData.Item abc = cdata.getItemAt(0);
                    if (abc.getText().toString().contains("facebook.com")) {
                        etText.setText(abc.getText().toString());
                        return;
                    }
                    return;
                }
                if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("facebook.com")) {
                    etText.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                    return;
                }
                return;
            }
            // A passed-in link without facebook.com is ignored, and the field stays empty.
            if (clip.contains("facebook.com")) {
                etText.setText(clip);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


  

  /**
   * Binds the back, paste, open-app and download buttons and loads the how-to images and texts. It
   * reads the view fields and activity, so onCreate calls it only after both are set.
   */
  @SuppressLint("WrongConstant")
  private void setupViews(){;
    clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    imBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    com.bumptech.glide.Glide.with(activity).load(R.drawable.fb1).into(imHowto1);
    com.bumptech.glide.Glide.with(activity).load(R.drawable.fb2).into(imHowto2);
    com.bumptech.glide.Glide.with(activity).load(R.drawable.fb3).into(imHowto3);
    com.bumptech.glide.Glide.with(activity).load(R.drawable.fb4).into(imHowto4);
    tvHowTo1.setText(getResources().getString(R.string.opn_fb));
    tvHowTo3.setText(getResources().getString(R.string.copy_video_link_frm_fb));
    // Branches on downloadbtnmode. A mode that matches no branch makes the tap do nothing.
    loginBtn1.setOnClickListener(v -> {
        clickedView = v;
        // With no network, no ad is attempted and the link check runs immediately.
        if (!isNetworkAvailable()) {
            // clickedView is kept in a field because ad callbacks and dialogs later call
            // checkUrlAndFetch(clickedView) after the tap has finished.
            checkUrlAndFetch(clickedView);
        } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("oldadmob")) {
            // In oldadmob mode the overlay stays up until a callback set in setupInterstitial
            // dismisses it and runs the fetch.
            adprogress.show();
            setupInterstitial();
        } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
            // If the preloaded ad is unavailable or ID fetching is disabled, the fetch runs
            // immediately instead of waiting. ad_InterstitialAd_New exists only when onCreate saw
            // the "newadmob" mode with a network available; otherwise it counts as unavailable.
            if (!AdConfig.ADMOB_FETCH_IDS || ad_InterstitialAd_New == null || !ad_InterstitialAd_New.isLoaded()) {
                checkUrlAndFetch(clickedView);
            } else {
                // In this mode the fetch starts from the ad's onAdClosed callback set in
                // setupInterstitialNew, not here.
                ad_InterstitialAd_New.show();
            }
        } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("qureka")) {
            // In qureka mode the fetch runs only when the user taps tvTimer in the promo dialog.
            showQurekaDialog();
        } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("off")) {
            checkUrlAndFetch(clickedView);
        }
    });
    // pasteLink clears the field first, so a tap with no matching link empties it.
    tvPaste.setOnClickListener(v -> pasteLink());
    // Opens the installed app by package name through AppUtils.openApp.
    LLOpenFacebbook.setOnClickListener(v -> AppUtils.openApp(activity, "com.facebook.katana"));
  }

    /**
     * Called only from setupInterstitialNew, after the unit ID and listener are set.
     */
    private void loadInterstitialNew() {
        AdRequest ad_Built = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_New.loadAd(ad_Built);
    }

    /**
     * Called only from setupBackInterstitialNew, after the unit ID and listener are set.
     */
    private void loadBackInterstitialNew() {
        AdRequest ad_Built = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(ad_Built);
    }

    /**
     * Creates the back-press ad and, only when AdMob is active and IDs are fetched, configures and
     * loads it. The onAdClosed callback sends the user to VM_MainActivity. Any exception during setup is
     * ignored, leaving an unloaded ad object.
     */
    public void setupBackInterstitialNew() {
        // The object is created before the isActive_adMob test, so it exists even if it never gets
        // a unit ID or a load request. onBackPressed then depends on its isLoaded() check.
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                            Intent intent;
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                intent = new Intent(VM_FacebookActivity.this, VM_MainActivity.class);
                            } else {
                                intent = new Intent(VM_FacebookActivity.this, VM_MainActivity.class);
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
     * Builds a fresh ad on every back press in "oldadmob" mode. In its callbacks, onAdLoaded dismisses the
     * loading dialog and calls show() when isLoaded() is true. onAdClosed dismisses the dialog and goes to
     * VM_MainActivity. onAdFailedToLoad goes on as onAdClosed does, so a failed load still leaves the screen.
     */
    public void setupBackInterstitial() {
        // A new ad object on each call, so every back press in this mode starts a fresh load while
        // the overlay is shown.
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {
            public void onAdClicked() {
            }

            public void onAdLoaded() {
                // The overlay is dismissed before show() so it is not left behind the ad.
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdLeftApplication() {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
                adprogress.dismiss();
                Intent intent = new Intent(VM_FacebookActivity.this, VM_MainActivity.class);
                startActivity(intent);
            }

            // A failed load goes on as if the ad had closed.
            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }
        });
    }

    /**
     * Preloads the download-button ad for "newadmob" mode. Its onAdClosed callback continues with the URL
     * check using the saved view, and both check_localad branches behave identically.
     */
    public void setupInterstitialNew() {
        // Like the back ad, this object exists even when AdMob is inactive. The download handler's
        // isLoaded() check then routes the tap straight to the fetch.
        ad_InterstitialAd_New = new InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    ad_InterstitialAd_New.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad.booleanValue()) {
                                checkUrlAndFetch(clickedView);
                            } else {
                                checkUrlAndFetch(clickedView);
                            }
                        }
                    });
                    loadInterstitialNew();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Same pattern as setupBackInterstitial, but onAdClosed continues with checkUrlAndFetch instead of
     * leaving the screen. onAdFailedToLoad goes on as onAdClosed does, so a failed load still continues the fetch.
     */
    public void setupInterstitial() {
        // Rebuilt on every download tap in oldadmob mode. The tap waits behind adprogress until
        // one of these callbacks fires.
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {
            public void onAdClicked() {
            }

            // Shows the ad as soon as it loads. When it is closed, onAdClosed continues with the
            // fetch.
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdLeftApplication() {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
                // Dismissed here as well because onAdFailedToLoad reaches this method without
                // onAdLoaded having run.
                adprogress.dismiss();
                checkUrlAndFetch(clickedView);
            }

            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }
        });
    }

    /**
     * Stores the loader in the shared VM_MyApplication.adLoader1 field and requests one native ad.
     * On arrival, the placeholder image is hidden and the medium template shows the ad with
     * background_exit as its background style.
     */
    public void loadMediumNativeAd() {
        VM_MyApplication.adLoader1 = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint({"NewApi"})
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
     * Same flow as loadMediumNativeAd, using VM_MyApplication.adLoader, the small template and a
     * default style.
     */
    public void loadSmallNativeAd() {
        VM_MyApplication.adLoader = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint({"NewApi"})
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


    private void startVideoFetch() {
        try {
            AppUtils.prepareDownloadFolder();
            URL url = new URL(etText.getText().toString());
            String host = url.getHost();
            Log.e("initViews: ", host);
            if (host.contains("facebook.com")) {
                AppUtils.showProgressDialog(activity);
                // The task receives the raw field text, not the parsed URL object.
                new FacebookVideoTask().execute(new String[]{etText.getText().toString()});
                return;
            }
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Shared end point for every download path. Empty text gets the enter-URL toast, text matching
     * Patterns.WEB_URL goes to startVideoFetch, and anything else gets the invalid-URL toast. The
     * view argument is not read, so callbacks can pass the saved clickedView whatever its value.
     */
    public void checkUrlAndFetch(View view) {
        String url = etText.getText().toString();
        if (url.equals("")) {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(url).matches()) {
            startVideoFetch();
        } else {
            AppUtils.showToast(activity, getResources().getString(R.string.enter_valid_url));
        }
    }

    /**
     * Offline, this goes straight to VM_MainActivity. Online, it branches on fbactbackmode the way
     * the download button does, and an unknown mode returns without navigating.
     * super.onBackPressed is not called, so this method itself does not finish the activity.
     */
    public void onBackPressed() {
        if (isNetworkAvailable()) {
            Intent intent;
            if (VM_SplashScreen.xnsvideo_data.get(0).fbactbackmode.equals("oldadmob")) {
                // oldadmob builds and loads a fresh ad, and navigation happens in its callbacks.
                adprogress.show();
                setupBackInterstitial();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).fbactbackmode.equals("newadmob")) {
                // With ID fetching disabled, the preloaded ad was never configured, so navigation
                // happens at once.
                if (!AdConfig.ADMOB_FETCH_IDS) {
                    intent = new Intent(this, VM_MainActivity.class);
                    startActivity(intent);
                    return;
                } else if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                    ad_backInterstitialAd_new.show();
                    return;
                } else {
                    intent = new Intent(this, VM_MainActivity.class);
                    startActivity(intent);
                    return;
                }
            } else if (VM_SplashScreen.xnsvideo_data.get(0).fbactbackmode.equals("qureka")) {
                // The promo dialog's tvTimer tap performs the navigation.
                showQurekaBackDialog();
                return;
            } else if (VM_SplashScreen.xnsvideo_data.get(0).fbactbackmode.equals("off")) {
                intent = new Intent(this, VM_MainActivity.class);
                startActivity(intent);
                return;
            } else {
                return;
            }
        }
        startActivity(new Intent(this, VM_MainActivity.class));
    }


    /**
     * Full-screen, non-cancelable promo dialog for the download button in qureka mode. Its image
     * is one of the three img URLs picked at random: nextInt(3) returning 1 loads image2. Tapping
     * the image opens the link chosen by check_qurekaintermode when online and shows a toast when
     * offline. Tapping tvTimer dismisses the dialog and runs the fetch.
     */
    public void showQurekaDialog() {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // requestWindowFeature has to come before setContentView, or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A non-cancelable dialog ignores the back key and outside touches.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // img is filled in onCreate when a network was available, else here.
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        Picasso.with(getApplicationContext()).load(img[ran.nextInt(img.length)]).into(ivFullImage);
        game_interad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // off and unknown modes leave the tap without effect, and the toast appears
                    // only when offline.
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezop();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQureka();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThree();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                        return;
                    } else {
                        return;
                    }
                }
                Toast.makeText(VM_FacebookActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
            }
        });
        // This tap is the step that continues the download flow from the dialog.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adprogress.dismiss();
                checkUrlAndFetch(clickedView);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same promo dialog used for back navigation. Its tvTimer tap starts VM_MainActivity and
     * dismisses the dialog.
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
        ran = new Random();
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        Picasso.with(getApplicationContext()).load(img[ran.nextInt(img.length)]).into(ivFullImage);
        game_interad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezop();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        openQureka();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        openThree();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                        return;
                    } else {
                        return;
                    }
                }
                Toast.makeText(VM_FacebookActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
            }
        });
        // Same dialog flow as showQurekaDialog, except this tap returns to VM_MainActivity instead
        // of fetching.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adprogress.dismiss();
                Intent intent = new Intent(VM_FacebookActivity.this, VM_MainActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Opens the configured game URL in a custom tab
    @SuppressLint("NewApi")
    public void openGamezop() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        // A SESSION extra, even with a null binder, marks the VIEW intent as a custom-tabs
        // request. The toolbar color and instant-apps extras are keys that a custom-tabs browser
        // reads.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // IntentBundle pairs the intent with a null start-options bundle, and both are handed to
        // CustomTabsHelper.startActivity.
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(this, intentBundle.intent, intentBundle.bundle);
    }

    /**
     * Builds the loading overlay, finds views, applies the remote-entry setup when online, applies
     * the saved language, and wires the buttons. setupViews and the click handlers depend on the
     * view fields found here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_facebook);
        InterstitialTimer.canShowGameAd = true;
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the adsloadingdialog layout show.
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Starts the page at the top.
        scrollView.fullScroll(View.FOCUS_UP);
        etText = (EditText) findViewById(R.id.et_text);
        imBack = (ImageView) findViewById(R.id.imBack);
        imHowto1 = (ImageView) findViewById(R.id.im_howto1);
        imHowto2 = (ImageView) findViewById(R.id.im_howto2);
        imHowto3 = (ImageView) findViewById(R.id.im_howto3);
        imHowto4 = (ImageView) findViewById(R.id.im_howto4);
        tvHowTo1 = (TextView) findViewById(R.id.tvHowTo1);
        tvHowTo3 = (TextView) findViewById(R.id.tvHowTo3);
        loginBtn1 = (TextView) findViewById(R.id.login_btn1);
        tvPaste = (TextView) findViewById(R.id.tv_paste);
        LLHowToLayout = (LinearLayout) findViewById(R.id.LLHowToLayout);
        LLOpenFacebbook = (RelativeLayout) findViewById(R.id.LLOpenFacebbook);
        btn_fb_game = (RelativeLayout) findViewById(R.id.btn_fb_game);

        small_blank = (ImageView) findViewById(R.id.small_blank);
        med_blank = (ImageView) findViewById(R.id.med_blank);
        medium_template = (VM_TemplateView) findViewById(R.id.my_mid_template);
        template1 = (VM_TemplateView) findViewById(R.id.my_template);

        // All remote-config-driven setup runs only when a network is available at creation.
        // Offline, the ads and game button keep their layout defaults; the promo dialogs fill img.
        if (isNetworkAvailable()) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};

            // downloadnativeadmode picks the ad block. The old modes load an ad directly, the new
            // modes show a blank placeholder until the ad arrives, qureka shows the remote-image
            // card, and off hides the ad area and both placeholders.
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
                setupGameNativeAd();
            } else if (VM_SplashScreen.xnsvideo_data.get(0).downloadnativeadmode.equals("off")) {
                findViewById(R.id.adlay).setVisibility(View.GONE);
                small_blank.setVisibility(View.GONE);
                med_blank.setVisibility(View.GONE);
            }

            // Preloading here lets the ads be ready by the first download tap or back press.
            if (VM_SplashScreen.xnsvideo_data.get(0).downloadbtnmode.equals("newadmob")) {
                setupInterstitialNew();
            }

            if (VM_SplashScreen.xnsvideo_data.get(0).fbactbackmode.equals("newadmob")) {
                setupBackInterstitialNew();
            }

            // An unknown mode leaves the button with the visibility set in its layout.
            if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                btn_fb_game.setVisibility(View.GONE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                btn_fb_game.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                btn_fb_game.setVisibility(View.VISIBLE);
            } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                btn_fb_game.setVisibility(View.VISIBLE);
            }
        }
        // Set here because setupViews and the listeners use activity before onResume runs.
        activity = this;
        appLangSessionManager = new LanguagePrefs( this);
        // setupViews reads its how-to strings after this call, so those strings follow the saved
        // language.
        setLocale(appLangSessionManager.getLanguage());
        commonClassForAPI = ApiClient.getInstance(activity);
        AppUtils.prepareDownloadFolder();
        setupViews();
        // Dispatches on check_allplaybtngamemode at tap time. The toast appears only when offline.
        btn_fb_game.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("gamezop")) {
                        openGamezop();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("qureka")) {
                        openQureka();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("three")) {
                        openThree();
                        return;
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_allplaybtngamemode.equals("off")) {
                        return;
                    } else {
                        return;
                    }
                }
                Toast.makeText(activity, "Connect Internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same custom-tab launch as openGamezop, with qureka_url as the target.
     */
    @SuppressLint("NewApi")
    public void openQureka() {
        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(this ,intentBundle.intent, intentBundle.bundle);
    }

    /**
     * Same custom-tab launch as openGamezop, with three_url as the target.
     */
    @SuppressLint("NewApi")
    public void openThree() {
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
     * Shows the in-house card: Glide loads its banner and icon from remote URLs, and a tap opens
     * the link chosen by check_qurekanativemode. This handler does not check the network first,
     * and unknown modes do nothing.
     */
    public void setupGameNativeAd() {
        ((LinearLayout) findViewById(R.id.game_bignative)).setVisibility(View.VISIBLE);
        adMediaBanner_big = (ImageView) findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = (ImageView) findViewById(R.id.Personalad_app_icon);
        com.bumptech.glide.Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).nativecardads).into(adMediaBanner_big);
        com.bumptech.glide.Glide.with(this).load(VM_SplashScreen.xnsvideo_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = (LinearLayout) findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    openGamezop();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("qureka")) {
                    openQureka();
                } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekanativemode.equals("three")) {
                    openThree();
                }
            }
        });
    }

    /**
     * Sets the locale on the app Resources configuration so that getString calls made afterward
     * use the given language code.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    public String getVideoFileName(String url) {
        try {
            return new File(new URL(url).getPath()).getName() + ".mp4";
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Any exception is logged and returns false.
     */
    public boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    // Reads the og:video meta tag of the page and downloads the video it points to
    class FacebookVideoTask extends AsyncTask<String, Void, org.jsoup.nodes.Document> {

        /**
         * Holds the parsed page. It stays null when the request fails, and that null is what
         * onPostExecute receives.
         */
        org.jsoup.nodes.Document facebookDoc;

        FacebookVideoTask() {
        }

        @Override
        public org.jsoup.nodes.Document doInBackground(String... strings) {
            try {
                this.facebookDoc = org.jsoup.Jsoup.connect(strings[0]).get();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(ContentValues.TAG, "doInBackground: Error");
            }
            return this.facebookDoc;
        }

        @Override
        public void onPostExecute(org.jsoup.nodes.Document facebookDoc) {
            AppUtils.hideProgressDialog(activity);
            try {
                // last() takes the final og:video tag when there are several. A null document or a
                // page with no such tag raises a NullPointerException that is caught below, so
                // nothing is downloaded and the field keeps its text.
                VideoUrl = facebookDoc.select("meta[property=\"og:video\"]").last().attr("content");
                Log.e("onPostExecute: ", VideoUrl);
                // An empty content attribute skips the download.
                if (!VideoUrl.equals("")) {
                    try {
                        // Saves under AppUtils.RootDirectoryFacebook with the name from
                        // getVideoFileName. Clearing VideoUrl and the field afterward means a
                        // second tap gets the enter-URL toast instead of reusing the link.
                        AppUtils.downloadFile(VideoUrl, AppUtils.RootDirectoryFacebook, activity, getVideoFileName(VideoUrl));
                        VideoUrl = "";
                        etText.setText("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
