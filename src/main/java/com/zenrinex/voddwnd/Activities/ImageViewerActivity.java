/*
 * Shows the images in AppConstants.mRecentImageList in a swipeable pager, with buttons to copy the
 * current image into saved storage, share it, send it to one named app, or offer it to a "Set As"
 * chooser. A SavedItemDatabase row per copied image decides whether the download layout or the
 * already-downloaded layout is visible, checked at creation and again while paging. Back and Up
 * both go through onBackPressed: offline it just finishes, and online the wpunderallbackmode
 * string from the first VM_SplashScreen.xnsvideo_data entry picks one of four paths. Those paths
 * show an ad loaded on the spot, show an ad preloaded in onCreate, show a full-screen promo
 * dialog, or finish at once. onResume and onPause start and stop the shared InterstitialTimer.
 */
package com.zenrinex.voddwnd.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.LoadAdError;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.IntentBundle;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.InterstitialTimer;
import com.zenrinex.voddwnd.VM_MyApplication;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.DepthPageTransformer;
import com.zenrinex.voddwnd.Utils.FileUtils;
import com.zenrinex.voddwnd.Utils.HackyViewPager;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.Utils.ShareUtils;
import com.zenrinex.voddwnd.adapter.ImagePagerAdapter;
import com.zenrinex.voddwnd.model.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {



    /**
     * Three promo image URLs from the first config entry, read by showQurekaInterstitial. This
     * stays null until onCreate runs online or that method fills it.
     */
    String[] img;
    /**
     * Created anew on each back press in "oldadmob" mode and shown as soon as it loads.
     */
    private com.google.android.gms.ads.InterstitialAd ad_backInterstitialAd;
    /**
     * Preloaded by setupNewInterstitial only when onCreate runs online in "newadmob" mode, so it
     * can still be null when onBackPressed checks it.
     */
    private com.google.android.gms.ads.InterstitialAd ad_backInterstitialAd_new;
    Random ran;
    ImagePagerAdapter imagePagerAdapter;
    Toolbar toolbar;
    HackyViewPager pager;
    /**
     * mClickedViewId is set by onClick just before handleClick reads it. selectedPos starts as the
     * IMG_POS extra and then follows onPageSelected.
     */
    int mClickedViewId = 0, selectedPos = 0;
    Button btnDownload;
    Button btnShare, btnWhatsApp;
    SavedItemDatabase dbhelper;
    LinearLayout llDownload;
    ImageItem selectedImageFile;
    /**
     * Non-cancelable loading dialog built in onCreate. It is shown while the on-demand ad loads,
     * and the ad listener dismisses it on load, failure or close.
     */
    private Dialog adprogress;
    Button btnDelete;
    Button btnDownload1;
    LinearLayout lldownload1;
    Button btnProfile;

    /**
     * Acts on the image under the current page for the last clicked view id. The branches are
     * separate ifs, but they test distinct ids, so a click runs at most one of them.
     */
    @SuppressLint("WrongConstant")
    private void handleClick() {
        selectedImageFile = AppConstants.mRecentImageList.get(pager.getCurrentItem());
        if (mClickedViewId == R.id.btnDownload) {


            try {
                File sourceFile = new File(selectedImageFile.getPath());
                // The copy goes to a fresh file from FileUtils.getImageFile. The database row
                // pairs the source name with that copy's name, and the later lookups query by the
                // source name.
                File destinationFile = FileUtils.getImageFile(this, AppConstants.IMG_PREFIX);

                FileUtils.copyFile(sourceFile, destinationFile);

                dbhelper.insertItem(selectedImageFile.getName(), destinationFile.getName());
                // Also marks the shared in-memory item so other readers of the list see it as
                // downloaded.
                AppConstants.mRecentImageList.get(pager.getCurrentItem()).setDownloaded(true);
                Toast.makeText(getApplicationContext(), AppConstants.IMG_DOWNLOAD, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy leaves the download button, so the screen never shows
                // "downloaded" without a saved file.
                return;
            }
            // The layouts are swapped only after a successful copy; the second layout's button
            // just shows a toast.
            findViewById(R.id.llDownload).setVisibility(View.GONE);
            findViewById(R.id.llDownload1).setVisibility(View.VISIBLE);
        }
        if (mClickedViewId == R.id.btnWhatsApp) {
            String packageName = AppConstants.WHATSAPP_PKG;
            // The intent targets one package, so it is only started when ShareUtils reports that
            // package installed; otherwise the user gets a toast.
            if (ShareUtils.isAppInstalled(this, packageName)) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(AppConstants.EXT_IMAGE);
                intent.putExtra("android.intent.extra.TEXT", AppConstants.SHARE_APP);
                intent.putExtra("android.intent.extra.STREAM", ShareUtils.getFileUri(this, new File(selectedImageFile.getPath())));
                intent.setPackage(packageName);
                startActivity(intent);
            } else {
                Toast.makeText(this, AppConstants.WHTSAP_INSTAL, Toast.LENGTH_SHORT).show();
            }
        }
        if (mClickedViewId == R.id.btnShare) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(AppConstants.EXT_IMAGE);
            intent.putExtra("android.intent.extra.STREAM", ShareUtils.getFileUri(this, new File(selectedImageFile.getPath())));
            intent.putExtra("android.intent.extra.TEXT", AppConstants.SHARE_APP);
            // The chooser lets the user pick any app that accepts the EXT_IMAGE type, with the
            // file Uri attached as the stream.
            startActivity(Intent.createChooser(intent, AppConstants.SHARE_IMG));
        }
        if (mClickedViewId == R.id.btnprofile) {
            File imageFile = new File(selectedImageFile.getPath());
            Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            // A FileProvider content Uri under this authority; FLAG_GRANT_READ_URI_PERMISSION lets
            // whichever app handles ACTION_ATTACH_DATA read the file.
            Uri path = FileProvider.getUriForFile(this, "com.zenrinex.voddwnd.provider", imageFile);
            wallpaperIntent.setDataAndType(path, "image/jpg");
            wallpaperIntent.putExtra("mimeType", "image/jpg");
            wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(Intent.createChooser(wallpaperIntent, "Set As"), 200);
        }
        if (mClickedViewId == R.id.btnDownload1) {
            Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Loads a new request into ad_backInterstitialAd_new. It runs once after setup and again after
     * each close.
     */
    private void loadNewInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest =new com.google.android.gms.ads.AdRequest.Builder()

                .addTestDevice(("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")).build();

        ad_backInterstitialAd_new.loadAd(adRequest);
    }
    /**
     * The ad object is always created, but the unit id, listener and first load are set only when
     * both AdConfig flags are true. Any exception during that setup is swallowed, which leaves an
     * ad that never reports loaded, so onBackPressed takes its finish branch.
     */
    public void setupNewInterstitial() {
        this.ad_backInterstitialAd_new = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {

        if (AdConfig.ADMOB_FETCH_IDS)
        {
            try {
                this.ad_backInterstitialAd_new.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                this.ad_backInterstitialAd_new.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {

                        // Either value of check_localad leads to the same steps: finish the
                        // activity, then request the next ad.
                        if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {

                          finish();

                            ImageViewerActivity.this.loadNewInterstitial();
                        }
                        else {
                            finish();
                            ImageViewerActivity.this.loadNewInterstitial();


                        }


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
                loadNewInterstitial();
            } catch (Exception e) {
            }

        }

        }
    }

    /**
     * Back-press path for "oldadmob": a new ad is built and loaded each time, and it is shown as
     * soon as onAdLoaded fires. Both close and load failure dismiss the loading dialog and finish,
     * so the back press completes either way.
     */
    public void showOldInterstitial() {
        this.ad_backInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.ad_backInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_backInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        this.ad_backInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                ImageViewerActivity.this.adprogress.dismiss();
                ImageViewerActivity.this.finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                ImageViewerActivity.this.adprogress.dismiss();
                ImageViewerActivity.this.finish();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                ImageViewerActivity.this.adprogress.dismiss();
                // Checked again before show(), and only logged if the ad is not ready.
                if (ImageViewerActivity.this.ad_backInterstitialAd.isLoaded()) {
                    ImageViewerActivity.this.ad_backInterstitialAd.show();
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
     * Full-screen, non-cancelable promo dialog showing one random image from img. Tapping the
     * image area opens a URL picked by check_qurekaintermode when online. The timer view is the
     * close control: it dismisses the loading dialog and finishes the activity.
     */
    public void showQurekaInterstitial() {
        this.adprogress.dismiss();
        final Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.grand_qureka_interstitial);
        RelativeLayout Game = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView ivtimer = (ImageView) dialog.findViewById(R.id.tvTimer);
        this.ran = new Random();
        // img is filled in onCreate only when the device was online then; otherwise it is filled
        // here.
        if (this.img == null) {
            this.img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};
        }
        // nextInt with the array length gives 0 to 2 for the three URLs; for example, 1 loads the
        // second image.
        int imageIndex = this.ran.nextInt(this.img.length);




        Picasso.with(getApplicationContext()).load(img[imageIndex]).into(ivFullImage);


        Game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ImageViewerActivity.this.isNetworkAvailable()) {
                    // An "off" value, or any value not listed, makes the tap do nothing.
                    if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        ImageViewerActivity.this.openGamezopGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("qureka")) {
                        ImageViewerActivity.this.openQurekaGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("three")) {
                        ImageViewerActivity.this.openThreeGame();
                    } else if (VM_SplashScreen.xnsvideo_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(ImageViewerActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ivtimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageViewerActivity.this.adprogress.dismiss();
                ImageViewerActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds a VIEW intent carrying Custom Tabs extras: a null session binder, the primary toolbar
     * color and the instant-apps flag. It then opens the config URL through CustomTabsHelper.
     * openQurekaGame and openThreeGame repeat these steps and differ only in which config URL
     * field they read.
     */
    @SuppressLint("NewApi")
    public void openGamezopGame() {
        Intent intent = new Intent("android.intent.action.VIEW");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", com.zenrinex.voddwnd.CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle tabIntent = new IntentBundle(intent, null);
        tabIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        com.zenrinex.voddwnd.CustomTabsHelper.startActivity(this, tabIntent.intent, tabIntent.bundle);
    }

    /**
     * True only when an active network exists and is both available and connected. A missing
     * network or any exception while querying gives false.
     */
    public boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    @SuppressLint("NewApi")
    public void openQurekaGame() {
        Intent intent = new Intent("android.intent.action.VIEW");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", com.zenrinex.voddwnd.CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle tabIntent = new IntentBundle(intent, null);
        tabIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).qureka_url));
        com.zenrinex.voddwnd.CustomTabsHelper.startActivity(this, tabIntent.intent, tabIntent.bundle);
    }

    @SuppressLint("NewApi")
    public void openThreeGame() {
        Intent intent = new Intent("android.intent.action.VIEW");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", com.zenrinex.voddwnd.CustomTabsHelper.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        IntentBundle tabIntent = new IntentBundle(intent, null);
        tabIntent.intent.setData(Uri.parse(VM_SplashScreen.xnsvideo_data.get(0).three_url));
        com.zenrinex.voddwnd.CustomTabsHelper.startActivity(this, tabIntent.intent, tabIntent.bundle);
    }

    /**
     * Offline, this always finishes. Online, it dispatches on wpunderallbackmode. A mode string
     * matching none of the four values leaves the activity open, with the back press consumed.
     */
    @Override
    public void onBackPressed() {

        if (isNetworkAvailable()) {


        if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode
                .equals("oldadmob")) {

            // The loading dialog goes up before the load starts, because the ad listener is what
            // dismisses it.
            adprogress.show();
            showOldInterstitial();

        }
        else  if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode
                .equals("newadmob")) {

            // The ad is only created when the device was online in onCreate
            if (AdConfig.ADMOB_FETCH_IDS && ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {

                // The listener set in setupNewInterstitial finishes the activity when this ad is
                // closed.
                ad_backInterstitialAd_new.show();
            } else {

              // With no ready ad, the activity closes at once rather than waiting for a load.
              finish();
            }
        }
        else  if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode
                .equals("qureka")) {
            // The activity stays open behind the promo dialog until its close control finishes it.
            showQurekaInterstitial();
        }

        else if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode
                .equals("off")) {
            finish();
        }
        }
        else{
            finish();

        }
    }

    @Override
    public void onClick(View v) {
        // Stored in the field first because handleClick reads the field, not a parameter.
        this.mClickedViewId = v.getId();
        handleClick();
    }

    /**
     * Sets the process-wide night mode, builds the loading dialog, and loads the ad configuration
     * when online. It then wires the toolbar, buttons and pager, and picks the starting layout for
     * the first page.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (VM_MyApplication.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        this.adprogress = new Dialog(this, R.style.Custom);
        this.adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adprogress.setCancelable(false);
        this.adprogress.setContentView(R.layout.adsloadingdialog);




        setContentView(R.layout.hd_activity_view_image);

        // Re-arms the timer's one-shot game ad each time this screen is created.
        InterstitialTimer.canShowGameAd=true;
        // Only when online are the promo URLs filled and, in "newadmob" mode, the back ad
        // preloaded. Offline, img is filled later by showQurekaInterstitial.
        if (isNetworkAvailable()) {
            img = new String[]{VM_SplashScreen.xnsvideo_data.get(0).image1, VM_SplashScreen.xnsvideo_data.get(0).image2, VM_SplashScreen.xnsvideo_data.get(0).image3};

            if (VM_SplashScreen.xnsvideo_data.get(0).wpunderallbackmode.equals("newadmob")) {

                setupNewInterstitial();
            }

        }





        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhelper = new SavedItemDatabase(getApplicationContext());

        btnDownload = (Button) findViewById(R.id.btnDownload);
        btnDownload1 = (Button) findViewById(R.id.btnDownload1);
        btnDownload1.setOnClickListener(this);
        llDownload = (LinearLayout) findViewById(R.id.llDownload);
        lldownload1 =  findViewById(R.id.llDownload1);


        btnDelete = (Button) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);


        btnProfile = (Button) findViewById(R.id.btnprofile);
        btnProfile.setOnClickListener(this);

        btnWhatsApp = (Button) findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(this);

        btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);
        Intent intent = getIntent();
        // Defaults to the first image when the extra is missing.
        selectedPos = intent.getIntExtra(AppConstants.IMG_POS, 0);
        pager = (HackyViewPager) findViewById(R.id.pager);
        // handleClick and the page listener read this same static list by pager.getCurrentItem(),
        // so list positions and pager positions must match.
        imagePagerAdapter = new ImagePagerAdapter(this, AppConstants.mRecentImageList);
        pager.setAdapter(imagePagerAdapter);
        imagePagerAdapter.notifyDataSetChanged();
        // Set after setAdapter so the pager has an adapter when the requested index is applied.
        pager.setCurrentItem(selectedPos);
        pager.setPageTransformer(true, new DepthPageTransformer(DepthPageTransformer.Mode.DEPTH));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs on every scroll callback and queries the database each time, so the
                // visible layout follows the page under the pager.
                if (dbhelper.isWaNameSaved(AppConstants.mRecentImageList.get(pager.getCurrentItem()).getName())) {
                    llDownload.setVisibility(View.GONE);
                    lldownload1.setVisibility(View.VISIBLE);
                } else {
                    lldownload1.setVisibility(View.GONE);
                    llDownload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPos = position;
                selectedImageFile = AppConstants.mRecentImageList.get(pager.getCurrentItem());
            }
        });

        // Sets the layout for the starting page, since no scroll callback fires before the user
        // swipes.
        if (dbhelper.isWaNameSaved(AppConstants.mRecentImageList.get(pager.getCurrentItem()).getName())) {
            llDownload.setVisibility(View.GONE);
            lldownload1.setVisibility(View.VISIBLE);
        } else {
            lldownload1.setVisibility(View.GONE);
            llDownload.setVisibility(View.VISIBLE);
        }
        btnDownload.setOnClickListener(this);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow takes the same ad-or-finish path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    protected void onPause() {
        // Cancels the pending timer task while the screen is not in the foreground; onResume
        // schedules a fresh full delay.
        InterstitialTimer.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        InterstitialTimer.start(this);
        super.onResume();
    }
}
