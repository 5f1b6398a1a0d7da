/*
 * Plays one local video file and offers actions to save a copy, send it to one app, share it
 * through a chooser, or delete it. On back it shows an ad or a promo dialog chosen by remote
 * settings. onCreate resolves the path and name, either from intent extras or from the shared
 * AppConstants lists at the VIDEO_POS index. It then starts playback and shows one of three action
 * rows, based on what SavedItemDatabase reports. Button clicks pass through onClick, which stores
 * the view id and calls performClickAction. The back path reads wpunderallbackmode from the first
 * VM_SplashScreen.xnsvideo_data entry.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.CustomTabsHelper;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.InterstitialTimer;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.FileUtils;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.Utils.ShareUtils;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * Serves as the single click listener for every action button, so performClickAction tells the
 * buttons apart only by view id.
 */
public class VideoViewerActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    /**
     * Set once in onCreate and read by playback and by every action. It stays null if the
     * FROM_ALL_STATUS extras carry no path.
     */
    String mVideoPath;
    Activity activity = this;
    VideoView playVideoView;
    MediaController mediaController;
    Button btnDownload, btnShare, btnWhatsApp,btndelete;
    /**
     * mClickedViewId holds the id of the last clicked view, and 0 matches no branch. selectedPos
     * comes from VIDEO_POS, defaults to 0, and indexes whichever list FROM_ALL_STATUS selects.
     */
    int mClickedViewId = 0,selectedPos = 0;
    /**
     * After onCreate exactly one of llDownload, lldelete and lldownload1 is visible; a successful
     * download switches to lldownload1.
     */
    LinearLayout llDownload, lldelete;

    Button btndownload1;
    LinearLayout lldownload1;
    String mvideoname;
    /**
     * Made afresh on each back press in "oldadmob" mode. ad_backInterstitialAd_new is made in
     * onCreate only in "newadmob" mode with a network, and is null otherwise.
     */
    private InterstitialAd ad_backInterstitialAd;
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * A loading dialog that cannot be cancelled. onBackPressed shows it while the old-mode ad
     * loads, and the ad callbacks or the promo dialog dismiss it.
     */
    private Dialog adprogress;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Random ran;
    /**
     * Holds the records of saved copies; onCreate asks it whether the current video is already
     * saved.
     */
    SavedItemDatabase dbhelper;


    @SuppressLint("WrongConstant")
    private void performClickAction() {

        Parcelable contentUri = ShareUtils.getFileUri(this, new File(mVideoPath));
        if (mClickedViewId == R.id.btnDownload) {
            try {
                File sourceFile = new File(mVideoPath);
                File destinationFile;
                // The saved copy takes its extension from the list entry at selectedPos, not from
                // mVideoPath. The FROM_ALL_STATUS flag picks which list that is, so selectedPos
                // must index the list that opened this screen.
                if (getIntent().getBooleanExtra(AppConstants.FROM_ALL_STATUS, false)) {
                    destinationFile = FileUtils.getMediaFile(this, AppConstants.VDI_PREFIX, FileUtils.getFileExtension(new File(AppConstants.mRecentStatus.get(selectedPos).getPath()).getName()));
                } else {
                    destinationFile = FileUtils.getMediaFile(this, AppConstants.VDI_PREFIX, FileUtils.getFileExtension(new File(AppConstants.mRecentVideoList.get(selectedPos).getPath()).getName()));
                }
                // On success the original file name and the saved copy's name go into the database
                // as one record. A failure skips that record and the toast.
                FileUtils.copyFile(sourceFile, destinationFile);
                dbhelper.insertItem(sourceFile.getName(), destinationFile.getName());
                Toast.makeText(getApplicationContext(), AppConstants.VIDEO_DOWNLOAD, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy leaves the download button; the switch to the "already
                // downloaded" state below runs only after a copy that succeeded.
                return;
            }
            // Gives the same row layout that onCreate shows when the database already reports the
            // video as saved.
            findViewById(R.id.llDownload).setVisibility(View.GONE);
            lldelete.setVisibility(View.GONE);

            findViewById(R.id.llDownload1).setVisibility(View.VISIBLE);

        }
        if (mClickedViewId == R.id.btnWhatsApp) {
            if (ShareUtils.isAppInstalled(this, AppConstants.WHATSAPP_PKG)) {
                // The string equals Intent.ACTION_SEND. setPackage sends the intent straight to
                // the one app named by WHATSAPP_PKG with no chooser, so that app must be checked
                // as installed first.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                intent.setPackage(AppConstants.WHATSAPP_PKG);
                // The receiving app may read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", contentUri);
                startActivity(intent);
            } else {
                // Nothing is sent; the user only sees the install message.
                Toast.makeText(this, AppConstants.WHTSAP_INSTAL, Toast.LENGTH_SHORT).show();
            }
        }

        // Deletes the file and its database record. It then leaves through onBackPressed, not
        // finish(), so the back-press ad flow runs as for a normal back.
        if (mClickedViewId == R.id.btndelete) {
            File sourceFile = new File(mVideoPath);
            FileUtils.deleteFile(new File(mVideoPath));
            if (dbhelper.isSavedNameExists(mvideoname)) {
                dbhelper.deleteBySavedName(sourceFile.getName());
            }
            onBackPressed();
        }
        if (mClickedViewId == R.id.btnShare) {
            // The chooser lists every app that accepts the EXT_VIDEO type, with SHARE_ON as its
            // title.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(AppConstants.EXT_VIDEO);
            intent.putExtra("android.intent.extra.STREAM", contentUri);
            startActivity(Intent.createChooser(intent, AppConstants.SHARE_ON));
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied app-wide through setDefaultNightMode before the layout is inflated, so this
        // screen takes the chosen theme.
        if (VM_MyApplication.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Built once here so onBackPressed and the ad callbacks can show and dismiss the same
        // dialog.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);
        setContentView(R.layout.hd_activity_view_status1);
        InterstitialTimer.canShowGameAd = true;
        dbhelper = new SavedItemDatabase(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes without the back-press
        // ad flow.
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        llDownload = (LinearLayout) findViewById(R.id.llDownload);
        lldelete = (LinearLayout) findViewById(R.id.lldelete);
        lldownload1 = (LinearLayout) findViewById(R.id.llDownload1);
        btnDownload = (Button) findViewById(R.id.btnDownload);
        btndelete = (Button) findViewById(R.id.btndelete);
        btnWhatsApp = (Button) findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(this);
        btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);

        btndownload1 = (Button) findViewById(R.id.btnDownload1);
        btndownload1.setOnClickListener(this);

        activity = this;
        // getInt falls back to 0 when the VIDEO_POS key is absent, so a missing index plays the
        // first list entry.
        selectedPos = (getIntent().getExtras().getInt(AppConstants.VIDEO_POS, 0));
        playVideoView = (VideoView) findViewById(R.id.playVidioView);
        mediaController = new MediaController(this);
        mediaController.setPadding(0, 0, 0, 120);


        // With FROM_ALL_STATUS the path and name come from intent extras; otherwise they come from
        // the shared recent-video list at selectedPos.
        if (getIntent().getBooleanExtra(AppConstants.FROM_ALL_STATUS, false)) {
            // Each extra is copied only when present, so a missing one leaves its field null.
            if (getIntent().getStringExtra(AppConstants.VIDEOPATH) != null) {
                mVideoPath = getIntent().getStringExtra(AppConstants.VIDEOPATH);
            }
            if (getIntent().getStringExtra(AppConstants.VIDEONAME) != null) {
                mvideoname = getIntent().getStringExtra(AppConstants.VIDEONAME);
            }
        } else {


            // An out-of-range selectedPos is caught here and logged, and the screen finishes, as
            // it does for a missing list, since there is no video to play.
            try {
                if (AppConstants.mRecentVideoList != null) {
                    mVideoPath = AppConstants.mRecentVideoList.get(selectedPos).getPath();
                    mvideoname = AppConstants.mRecentVideoList.get(selectedPos).getName();

                } else {
                    Toast.makeText(getApplicationContext(), "Video Not Available", Toast.LENGTH_LONG).show();
                    // finish() does not stop onCreate, so the method returns here.
                    finish();
                    return;
                }


            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }

        // The interstitial is preloaded only when a network is up and the remote mode is
        // "newadmob". onBackPressed uses ad_backInterstitialAd_new only in that same mode, and only
        // when it was made here.
        if (isNetworkAvailable()) {
            // These image URLs feed the random pick in showQurekaInterstitialDialog; without a
            // network img stays null here, and that dialog fills it when it is shown.
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
            // Other modes load nothing here. "oldadmob" loads on demand at back press, and
            // "qureka" builds its dialog then.
            if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode.equals("newadmob")) {
                loadNewInterstitialAd();
            }
        }// InternetConnection

        // These two listeners are attached only after the video resolves, because the early
        // returns above finish the screen first.
        btnDownload.setOnClickListener(this);
        btndelete.setOnClickListener(this);

        // Playback runs on the same view found again by id, with a new controller anchored to it
        // for the play and seek bar.
        VideoView vidView = (VideoView) findViewById(R.id.playVidioView);
        MediaController vidControl = new MediaController(activity);
        vidControl.setAnchorView(vidView);
        vidControl.setMediaPlayer(vidView);
        vidView.setMediaController(vidControl);
        vidView.setKeepScreenOn(true);
        // VideoView accepts start() before the file is prepared and begins playing once
        // preparation completes.
        vidView.setVideoPath(mVideoPath);
        vidView.start();
        boolean isPlaying = vidView.canPause();
        boolean play = vidView.isPlaying();
        vidView.requestFocus();

        boolean savedName;
        // The saved check uses the same list choice as the download branch, so both lists must
        // still hold an entry at selectedPos when this runs.
        if (getIntent().getBooleanExtra(AppConstants.FROM_ALL_STATUS, false)) {
            savedName = dbhelper.isWaNameSaved(AppConstants.mRecentStatus.get(selectedPos).getName());
        } else {
            savedName = dbhelper.isWaNameSaved(AppConstants.mRecentVideoList.get(selectedPos).getName());
        }

        // Entries opened with FROM_ALL_STATUS show only the delete row, whatever the database
        // says. Other entries show the saved row or the download row.
        if (getIntent().getBooleanExtra(AppConstants.FROM_ALL_STATUS, false)) {
            llDownload.setVisibility(View.GONE);
            lldownload1.setVisibility(View.GONE);
            lldelete.setVisibility(View.VISIBLE);
        } else {
            if (savedName) {
                llDownload.setVisibility(View.GONE);
                lldelete.setVisibility(View.GONE);
                lldownload1.setVisibility(View.VISIBLE);
            } else {
                lldelete.setVisibility(View.GONE);
                lldownload1.setVisibility(View.GONE);
                llDownload.setVisibility(View.VISIBLE);
            }
        }


         preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);

         editor = preferences.edit();

    }


    /**
     * Needs ad_backInterstitialAd_new to be made already. It is called for the first load and
     * again from onAdClosed.
     */
    private void loadAdRequest() {
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);

    }

    // ###### Function to set interstitial ads Ad after all next close ad #######
    public void loadNewInterstitialAd() {
        ad_backInterstitialAd_new = new InterstitialAd(this);


        if (AdConfig.isActive_adMob) {

            try {


                if (AdConfig.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);


                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                finish();
                                loadAdRequest();
                            } else {
                                finish();
                                loadAdRequest();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {

                            super.onAdFailedToLoad(adError);
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });

                    loadAdRequest();
                }
            } catch (Exception e) {
            }

        }


    }


    /**
     * Loads an ad on demand while adprogress, shown by onBackPressed, covers the screen. The
     * listener is set after loadAd is called. A failure or a close finishes the screen; a loaded
     * ad is shown.
     */
    public void showOldInterstitialAd() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(adRequest);
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                finish();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // The loading dialog is dismissed before finish so the spinner does not outlive
                // the load attempt.
                super.onAdFailedToLoad(adError);
                adprogress.dismiss();
                finish();
            }

            @Override
            public void onAdLoaded() {
                // The dialog closes before the ad appears. If isLoaded were false here, only a log
                // line is written and the screen stays open.
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }


        });

    }



    /**
     * Three image URLs from the first config entry; onCreate fills them only when online, and
     * showQurekaInterstitialDialog fills them otherwise.
     */
    String[] img;

    /**
     * Shows a full-screen promo dialog that cannot be cancelled. Tapping the image may open a page
     * while the dialog stays up. The cross icon is the only exit, and it finishes the screen and
     * the dialog with it.
     */
    public void showQurekaInterstitialDialog() {

        adprogress.dismiss();
        Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

//for removing title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);

        RelativeLayout game = (RelativeLayout) dialog.findViewById(R.id.game_interad);

        ImageView iv = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView ivcross = (ImageView) dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        if (img == null) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // nextInt(3) returns 0, 1 or 2 with equal chance, so each of the three images is picked
        // about a third of the time.
        int imageIndex = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[imageIndex]).into(iv);

        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network is checked again at tap time, because the dialog can stay open after
                // the connection drops.
                if (isNetworkAvailable()) {
                    // check_qurekaintermode picks which config URL opens: "gamezop", "qureka" or
                    // "three".
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        openGamezopPage();
                    } else {
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                            openQurekaPage();

                        } else {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                                openThreePage();

                            } else {
                                if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {

                                }
                            }

                        }

                    }
                } else {
                    Toast.makeText(VideoViewerActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }


            }
        });
        ivcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // adprogress was already dismissed when the dialog opened, and dismissing a dialog
                // that is not showing has no effect.
                adprogress.dismiss();
                finish();
            }
        });

        dialog.show();

    }


    @SuppressLint("NewApi")
    public void openGamezopPage() {
        // Builds a Custom Tabs view intent by hand. The SESSION extra key must be present, even
        // holding null, for a browser to treat it as a custom tab. The toolbar takes colorPrimary
        // and the URL is gamezop_url.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle b = new Bundle();
        b.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(b);
        int toolbarColor = CustomTabsHelper.getColor(VideoViewerActivity.this, R.color.colorPrimary);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // IntentBundle pairs the intent with a null start-options bundle, and CustomTabsHelper
        // launches them together.
        IntentBundle intentBundle = new IntentBundle(intent, null);
        intentBundle.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        CustomTabsHelper.startActivity(VideoViewerActivity.this, intentBundle.intent, intentBundle.bundle);
    }

    public boolean isNetworkAvailable() {
        // True only when an active network exists and is both available and connected; any
        // exception gives false after logging.
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                result = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return result;
    }

    @SuppressLint("NewApi")
    public void openQurekaPage() {
        // Same construction as openGamezopPage, but opens qureka_url.
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        Bundle b1 = new Bundle();
        b1.putBinder("android.support.customtabs.extra.SESSION", null);
        intent1.putExtras(b1);
        int toolbarColor1 = CustomTabsHelper.getColor(VideoViewerActivity.this, R.color.colorPrimary);
        intent1.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor1);
        intent1.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle1 = new IntentBundle(intent1, null);
        intentBundle1.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        CustomTabsHelper.startActivity(VideoViewerActivity.this, intentBundle1.intent, intentBundle1.bundle);


    }

    @SuppressLint("NewApi")
    public void openThreePage() {
        // Same construction as openGamezopPage, but opens three_url.
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        Bundle b2 = new Bundle();
        b2.putBinder("android.support.customtabs.extra.SESSION", null);
        intent2.putExtras(b2);
        int toolbarColor2 = CustomTabsHelper.getColor(VideoViewerActivity.this, R.color.colorPrimary);
        intent2.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor2);
        intent2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle intentBundle2 = new IntentBundle(intent2, null);
        intentBundle2.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        CustomTabsHelper.startActivity(VideoViewerActivity.this, intentBundle2.intent, intentBundle2.bundle);


    }

    @Override
    public void onBackPressed() {
        if (isNetworkAvailable()) {
            if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode.equals("oldadmob")) {
                // The loading dialog goes up before the load starts. showOldInterstitialAd's
                // callbacks take it down.
                adprogress.show();
                showOldInterstitialAd();
            } else {
                if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode.equals("newadmob")) {
                    // Showing the ad depends on the same ADMOB_FETCH_IDS flag that controlled
                    // loading it in loadNewInterstitialAd.
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        // Without a loaded ad (or none made, as when the screen opened offline) the
                        // screen finishes directly; with one, the ad is shown and its close
                        // callback finishes.
                        if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                            ad_backInterstitialAd_new.show();
                        } else {
                            finish();
                        }

                    } else {
                        finish();

                    }

                } else {
                    if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode.equals("qureka")) {
                        // The screen stays open behind the dialog until its cross icon is tapped.
                        showQurekaInterstitialDialog();

                    } else {

                        if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode.equals("off")) {
                            finish();

                        }

                    }
                }
            }

        } else {
            finish();
        }


    }

    @Override
    public void onClick(View v) {
        // The id is kept in a field because performClickAction takes no argument and reads the
        // choice from mClickedViewId.
        mClickedViewId = v.getId();
        performClickAction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen directly, without the back-press ad logic.
            case android.R.id.home:
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        // Paired with InterstitialTimer.stop() in onPause, so the timer is started on each resume
        // and stopped on each pause.
        InterstitialTimer.start(this);
        super.onResume();

    }

    @Override
    protected void onPause() {
        InterstitialTimer.stop();
        super.onPause();
    }

}
