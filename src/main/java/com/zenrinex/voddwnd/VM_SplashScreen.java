/*
 * Runs the app's launch screen: once storage access is available, it posts the package name to a
 * remote config service, turns the JSON answer into AdConfig2 entries in the static list
 * xnsvideo_data, and then moves the user to the slide tour, the start screen or the main screen.
 * The first list entry decides the way there. Its splashmode picks an interstitial with a 2-second
 * overlay, the same interstitial without it, an app-open ad, or a plain delay, and its
 * splashstartmode picks the next screen. A 7-second Timer scheduled beside the request is the
 * fallback, and an answer that leads to an ad or a fresh delay cancels it. A failed fetch stores
 * an all-off entry and routes at once.
 */
package com.zenrinex.voddwnd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.zenrinex.voddwnd.Activities.SlideOneActivity;
import com.zenrinex.voddwnd.Activities.VM_MainActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings( "deprecation" )
public class VM_SplashScreen extends AppCompatActivity {
    /**
     * Action string that CloseActionReceiver is registered for in onCreate. Any broadcast Intent
     * carrying this action finishes this screen for as long as the receiver stays registered.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    /**
     * Passed by requestStoragePermission and checked in onRequestPermissionsResult. Both refer to
     * this one constant, so the result of this activity's own request is recognised and results
     * with any other code are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Both activity and mContext are set to this in onCreate before the permission check runs.
     * hasStoragePermission reads mContext and requestStoragePermission reads activity, so calling
     * either of them before that assignment would hit null.
     */
    private Activity activity;
    private Context mContext;
    private CloseActionReceiver firstReceiver;
    /**
     * Public static counter that the config parser raises by one for each data entry it reads. See
     * the increment in onSuccess for a worked example.
     */
    public static int initalize_appopenad;
    /**
     * Epoch milliseconds from Date.getTime, recorded when an app-open ad finishes loading.
     * wasLoadTimeLessThanNHoursAgo subtracts it from the current time to test the 4-hour window.
     */
    private long loadTime = 0;
    /**
     * Set only in onAdLoaded inside loadAd. It stays null in a new instance of this activity until
     * the first app-open load succeeds, so isAppOpenAdAvailable returns false until then.
     */
    private com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;
    private com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback;

    SharedPreferences.Editor customsharedEditor;
    SharedPreferences customsharedPreferences;

    /**
     * Holds the single pending routing Timer. scheduleStartActivity creates it, the config answer
     * cancels and purges it before it picks an ad or a new delay, and onDestroy cancels whatever
     * is left. Each new Timer is stored in this same field, so only the latest one can be
     * cancelled through it.
     */
    private Timer timer;

    /**
     * Overlay view from activity_splash. Only loadOldInterstitialAd shows it, and only for the
     * 2,000 ms between a finished load and the call to show.
     */
    RelativeLayout admob_showing;
    /**
     * Assigned in showAppOpenAd and used by loadAd in two ways: as the shown ad's content
     * callback, and as the handler that is called directly when a load fails. For that reason it
     * must be set before loadAd runs.
     */
    FullScreenContentCallback fullScreenContentCallback;
    /**
     * Interstitial object shared by both interstitial loaders. Each loader call replaces it, and
     * the delayed Runnable in onAdLoaded reads this field when it runs, not a captured local.
     */
    private InterstitialAd mInterstitialAd_startapps;
    /**
     * The mode strings in this group and the next two lines are filled from the current JSON entry
     * on each pass of the parse loop in onSuccess. After parsing they hold the values of the last
     * entry read, and each pass copies them into that pass's AdConfig2 before the next pass
     * overwrites them.
     */
    String splashmode,startonebtnmode,exityesclickmode,exitnoclickmode,watermarkbtnmode,mainbtnbackmode,startonebackmode,howusevdobackmode,fbactbackmode;
    String  instaactbackmode,likeactbackmode,snackactbackmode,galleryvdobackmode,tiktokactbackmode,twitteractbackmode,wpunderallbackmode,wpmainbackpressmode;
    String mojactbackmode,joshactbackmode,dailymotionactbackmode,chingariactbackmode,roposoactbackmode,sharechatactbackmode,takatakactbackmode,howuseshowingmode,downloadbtnmode,wpimageclickmode,wpvideoclickmode,savewpimgclickmode;

    String app_openappmode,taponenativemode,exitdialonativemode,howusenativevdoadmode,downloadnativeadmode,glleryvdnativemode,whastappnativeadmode;
    String mainbtnnativeadmode,languagenativemode,countrynativemode,taponebannermode,howtousebanneradmode,exitbannermode;
    String mainbtnbanneradmode,languagebannermode,countrybannermode,mainallbtnmode,countryitemclickmode,languageitemclickmode;

    /**
     * Public static list shared with the rest of the app and kept for the life of the process. A
     * successful answer clears it while handling its first entry and then refills it. A failed
     * fetch appends an all-off entry without clearing. Routing in this class reads index 0 only,
     * so the list must hold an entry before any get(0) call runs.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();
    /**
     * Last value of the success key read from either the config answer or the download-count
     * answer. Both requests write this same field.
     */
    int success=0;

    /**
     * Client for the config request. The request is posted with mContext, so onDestroy's
     * cancelRequests(this, true) can drop it by context. client_downloadcount is a separate client
     * that posts without a context.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    AsyncHttpClient client_downloadcount = new AsyncHttpClient();
    /**
     * isTimerStarted becomes true only inside the delay task for splashmode off, and onCreate and
     * onResume set it back to false. The ad branches in onSuccess start a load only while it is
     * false. check_localad holds the boolean of the entry parsed last.
     */
    boolean isTimerStarted,check_localad;


    //To load only AppOpen Ad
    private void loadAd() {
        // Create the callback.

        loadCallback =
                new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                    // As soon as the app-open ad loads, it is shown on this activity, and the ad
                    // and its load time are stored. That makes isAppOpenAdAvailable true for the
                    // next 4 hours of this activity instance. When the ad is dismissed,
                    // onAdDismissedFullScreenContent on fullScreenContentCallback does the
                    // routing.
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        super.onAdLoaded(ad);
                        ad.show(VM_SplashScreen.this);
                        ad.setFullScreenContentCallback(fullScreenContentCallback);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                    // A failed load calls the dismissal handler of fullScreenContentCallback
                    // directly, so that field must be non-null here. showAppOpenAd assigns it just
                    // before calling loadAd, and that order is what keeps this call working.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        super.onAdFailedToLoad(loadAdError);
                        // On a failed load the splash goes on as if the ad had been dismissed.
                        fullScreenContentCallback.onAdDismissedFullScreenContent();
                    }
                };
        // The request has no extra targeting. The ad unit id comes from AdConfig.ADMOB_OPEN_AD,
        // which the config parser sets from admob_openadid of its first entry just before
        // showAppOpenAd is reached. The int argument 1 is passed as the orientation parameter of
        // this load overload.
        AdRequest request = buildAdRequest();
        com.google.android.gms.ads.appopen.AppOpenAd.load(
                this, AdConfig.ADMOB_OPEN_AD, request, 1, loadCallback);
    }
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * For example, 4 hours is 4 × 3,600,000 = 14,400,000 ms. An ad loaded earlier than that is
     * treated as expired. With loadTime still 0, the difference is the whole epoch time, so the
     * result is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Both factors are long, so the product stays in long arithmetic. For example, numHours
        // 1,000,000 gives 3,600,000,000,000 ms without int overflow. The comparison is strict, so
        // an ad exactly 4 hours old counts as expired.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Both conditions must hold: an ad object exists, and it loaded within 4 hours. For example,
     * an ad loaded 5 hours ago gives a difference of 18,000,000 ms, which is not below 14,400,000,
     * so the method returns false even though appOpenAd is non-null.
     */
    public boolean isAppOpenAdAvailable() {

        // Check if ad exists and can be shown.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    /**
     * Called from onSuccess only for splashmode oldadmob, after the fallback timer has been
     * cancelled, so the listener below is what moves the user on. It loads a legacy InterstitialAd
     * with entry 0's interstitial id and routes when the ad closes or fails to load. When
     * AdConfig.isActive_adMob is false, the object is created but no load starts. Any exception
     * thrown during setup is caught by the surrounding try and goes no further.
     */
    private void loadOldInterstitialAd()
    {
        try {
            mInterstitialAd_startapps = new InterstitialAd(VM_SplashScreen.this);

            if(AdConfig.isActive_adMob) {
                // Reads admob_interid from entry 0 directly. After a successful parse this equals
                // AdConfig.ADMOB_INTER_AD, because both come from the first data entry of the same
                // answer.
                mInterstitialAd_startapps.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd_startapps.loadAd(adRequest);

                mInterstitialAd_startapps.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Routing after the ad closes. Both arms of the check_localad test choose
                        // the target the same way: a first launch goes to SlideOneActivity;
                        // otherwise splashstartmode on opens VM_Start_Activity and off opens
                        // VM_MainActivity. Any other value returns before intent is used, so
                        // nothing is started and the splash stays open.
                        Intent intent;
                        if (xnsvideo_data.get(0).check_localad)
                        {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }
                        }else {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }

                        }
                        // Every route this class starts carries this boolean extra and the
                        // no-animation flag. finish() then takes the splash off the back stack, so
                        // pressing Back on the next screen does not return here.
                        intent.putExtra("my_boolean_key", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Code to be executed when an ad request fails.
                        Intent intent;
                        if (xnsvideo_data.get(0).check_localad)
                        {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }
                        }else {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }

                        }
                        intent.putExtra("my_boolean_key", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    // The no-argument Handler posts to the Looper of the thread that runs this
                    // callback. The overlay stays visible for 2,000 ms, and the same Runnable then
                    // hides it right before calling show. The Runnable reads
                    // mInterstitialAd_startapps when it runs, so another loader call during the
                    // wait would change which object is shown.
                    @Override
                    public void onAdLoaded() {
                        // Show the loading overlay, then the ad after a short delay
                        admob_showing.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                admob_showing.setVisibility(View.GONE);
                                mInterstitialAd_startapps.show();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Called for splashmode newadmob. It follows the same flow as loadOldInterstitialAd: the same
     * id source, the same isActive_adMob gate, and the same routing on close or failed load. The
     * two differ only in onAdLoaded, where this version waits 2,000 ms without showing the
     * admob_showing overlay.
     */
    private void loadInterstitialAd()
    {
        try {
            mInterstitialAd_startapps = new InterstitialAd(VM_SplashScreen.this);

            if(AdConfig.isActive_adMob) {
                mInterstitialAd_startapps.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd_startapps.loadAd(adRequest);

                mInterstitialAd_startapps.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent;
                        // Same target rules as the old loader's close handler: a first launch
                        // comes first, then splashstartmode on or off picks VM_Start_Activity or
                        // VM_MainActivity, and an unknown value leaves this screen open with
                        // nothing started.
                        if (xnsvideo_data.get(0).check_localad)
                        {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }
                        }else {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }

                        }

                        intent.putExtra("my_boolean_key", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Code to be executed when an ad request fails.

                        Intent intent;
                        // A failed load here takes the same route as a close, using entry 0 of
                        // xnsvideo_data.
                        if (xnsvideo_data.get(0).check_localad)
                        {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }
                        }else {
                            if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            }else if (isFirstLaunch()) {
                                intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                            } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }

                        }

                        intent.putExtra("my_boolean_key", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // Show the ad after a short delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mInterstitialAd_startapps.show();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
            }
        }catch (Exception e)
        {

        }

    }
    /**
     * Entry point for splashmode openapp. It acts only when no fresh app-open ad is held. In that
     * case it first builds fullScreenContentCallback and then calls loadAd, whose success and
     * failure paths both depend on that order. In a new activity instance appOpenAd is null, so
     * the first call always takes this branch. When an ad is still available, the method returns
     * without doing anything.
     */
    public void showAppOpenAd() {
        // If the app open ad is not available yet, set the callback then load the ad.
        if (!isAppOpenAdAvailable()) {
            fullScreenContentCallback= new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Routes after the app-open ad closes, and also after a failed load, because
                    // loadAd calls this method directly in that case. It uses the same
                    // first-launch and splashstartmode rules as the interstitial listeners but has
                    // no check_localad test. An unknown mode returns with nothing started.
                    Intent intent;
                    if (isFirstLaunch()) {
                        intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                    }else if (isFirstLaunch()) {
                        intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                    } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                        intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                    }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                        intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                    }else {
                        return;
                    }
                    intent.putExtra("my_boolean_key", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }

                // A failed show only logs the ad error's message. This callback starts no
                // activity, so any route from here has to come from somewhere else.
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    Log.e("LOG_TAG", adError.getMessage());
                }


                // Only logs that the ad has appeared. Routing waits for the dismissal callback.
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("TAG", "onAdDismissedFullScreenContent:====> show ");
                }

            };
            loadAd();
            return;
        }
    }
    /**
     * Granting either storage permission counts as access. This matches the either-or check in
     * onRequestPermissionsResult. It reads mContext, which onCreate sets before calling this
     * method.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission( mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission( mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE. The request
     * reads the activity field, which onCreate sets before calling this method.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions( activity ,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Sets up a full-screen layout and the shared state, then starts the flow. If storage access
     * is already granted, the config request and the 7-second fallback timer begin together. If
     * not, the permission request is made, and onRequestPermissionsResult starts both instead. The
     * close receiver and the one-time download count are set up afterwards, whether or not access
     * was granted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the status bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView runs after the title feature and the fullscreen flags are applied,
        // because requestWindowFeature has to be called before any content is added to the window.
        setContentView(R.layout.activity_splash);
           // Looked up once here so that loadOldInterstitialAd can show and hide the overlay
           // later.
           admob_showing=findViewById(R.id.admob_showing);
        mContext = this;
        activity = this;
        isTimerStarted = false;
        // The private prefs file myCustomSharedPrefs holds the customtipsfirst flag that
        // isFirstLaunch reads on every routing decision.
        customsharedPreferences = getSharedPreferences("myCustomSharedPrefs",
                Context.MODE_PRIVATE);
        customsharedEditor = customsharedPreferences.edit();

        try {
            // The version test is strict. On API level 21 (LOLLIPOP) and below, this block is
            // skipped, so onCreate starts neither the fetch, the timer, nor the permission
            // request.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (hasStoragePermission()) {
                    // fetchAdConfig runs first, then scheduleStartActivity. The request is
                    // asynchronous, so the timer is in place before any answer can arrive, and the
                    // answer handler in onSuccess can then cancel it.
                    fetchAdConfig();

                    scheduleStartActivity();
                } else {
                    // Without access, nothing else is started here. onRequestPermissionsResult
                    // starts the fetch and the timer on a grant, or finishes the screen on a
                    // denial.
                    requestStoragePermission();
                }
            }
        }catch (Exception e)
        {}



        try {
            // Receiver that closes this screen when ACTION_CLOSE is broadcast
            IntentFilter filters = new IntentFilter(ACTION_CLOSE);
            firstReceiver = new CloseActionReceiver();
            registerReceiver(firstReceiver, filters);

            // Update Download Count using Preference :
            final SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            // install_pref_vd is kept in the default shared preferences, separate from
            // myCustomSharedPrefs. It stays false until the first run reaches this point.
            boolean installCounted = settings.getBoolean("install_pref_vd",
                    false);
            // The flag is written right after the post is started, not when the post succeeds. So
            // for a given set of app data the count request is sent once, even if that single
            // request fails.
            if (!installCounted) {
                updateDownloadCount();
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("install_pref_vd", true);
                editor.apply();
            }
        }catch (Exception e)
        {

        }

    }


    /**
     * Inner receiver that finishes the enclosing activity when an ACTION_CLOSE broadcast arrives.
     * It is registered only with that action's filter, so the equals check holds for every
     * delivery through that registration. It logs each receipt before checking the action.
     */
    class CloseActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");

            String action = intent.getAction();
            if(action.equals(VM_SplashScreen.ACTION_CLOSE)) {
                finish();
            }
        }
    }  // End of CloseActionReceiver Class



    /**
     * Cancels the routing Timer if one was created. timer is still null when neither
     * scheduleStartActivity nor the off-mode branch has run, for example while the permission
     * dialog is still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // An answer that comes after the splash has routed routes no second time.
        client_snaptube.cancelRequests(this, true);
    }
    /**
     * Reads customtipsfirst from myCustomSharedPrefs with true as the default, so a missing key
     * counts as a first launch. This class never writes the key, so the result here stays true
     * until other code stores false.
     */
    public boolean isFirstLaunch() {
        if (customsharedPreferences.getBoolean("customtipsfirst", true)) {
            //below code will be executed at first time or every uninstall and reinstall
            return true;
        }
        return false;
    }
    /**
     * Acts only on PERMISSION_REQUEST_CODE. The length check above 1 guards the two indexed reads,
     * so an empty results array, which Android may return when the request is interrupted, goes to
     * the finish branch rather than throwing.
     */
    @Override
    @SuppressWarnings( "deprecation" )
    @SuppressLint( "MissingSuperCall" )
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The request in requestStoragePermission asks for write first, then read. As in
            // hasStoragePermission, either one granted is enough.
            if (grantResults.length > 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                // Starts work in the same order as onCreate: the request first, then the fallback
                // timer that its answer may cancel.
                fetchAdConfig();
                scheduleStartActivity();
            } else {
                // Denying both, or a different result, closes the splash screen.
                finish();
            }
        }
    } // End of function onRequestPermissionsResult
    /**
     * Posts the package name to the config endpoint under AdConfig.AD_SERVICE, with mContext as
     * the request context so that onDestroy can cancel it. A parsed success fills xnsvideo_data
     * and then branches on splashmode. A failure, an error answer, a success value other than 1,
     * or a JSON error goes to the string onFailure, which stores the all-off entry and routes at
     * once.
     */
    private void fetchAdConfig() {
        // Fetch Ad Configuration in JSON Format
        RequestParams params = new RequestParams();
        params.put( "packagename" , mContext.getPackageName());

        client_snaptube.post( mContext , AdConfig.AD_SERVICE + "openadservice/config.php" , params , new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                // Fallback entry for a failed fetch. Ids, URLs, names and images are empty
                // strings, the modes are off or empty, interad_duration is 0 and check_localad is
                // false.
                AdConfig2 xnsvideoconfig = new AdConfig2();
                xnsvideoconfig.setCheck_localad( false);

                xnsvideoconfig.setAdmob_interid("");
                xnsvideoconfig.setAdmob_bannerid("");
                xnsvideoconfig.setAdmob_nativeid("");
                xnsvideoconfig.setAdmob_openadid("");
                xnsvideoconfig.setBanner_1("");
                xnsvideoconfig.setBanner_2("");
                xnsvideoconfig.setBanner_3("");
                xnsvideoconfig.setBanner_4("");
                xnsvideoconfig.setBanner_5("");
                xnsvideoconfig.setBanner_6("");
                xnsvideoconfig.setNativecardads("");
                xnsvideoconfig.setAppiconads("");
                xnsvideoconfig.setBannerads("");
                xnsvideoconfig.setCheck_allplaybtngamemode("off");
                xnsvideoconfig.setCheck_oddgamemode("off");
                xnsvideoconfig.setCheck_evengamemode("off");
                xnsvideoconfig.setCheck_threegamemode("off");
                xnsvideoconfig.setCheck_bannergamemode("off");
                xnsvideoconfig.setCheck_qurekabannermode("");
                xnsvideoconfig.setCheck_qurekanativemode("");
                xnsvideoconfig.setCheck_qurekaintermode("off");
                xnsvideoconfig.setStartmorebtnmode("off");
                xnsvideoconfig.setCheck_localad_1("off");
                xnsvideoconfig.setAppname_1("");
                xnsvideoconfig.setIconurl_1("");
                xnsvideoconfig.setPlaystoreurl_1("");
                xnsvideoconfig.setCheck_localad_2("off");
                xnsvideoconfig.setAppname_2("");
                xnsvideoconfig.setIconurl_2("");
                xnsvideoconfig.setPlaystoreurl_2("");
                xnsvideoconfig.setCheck_localad_3("off");
                xnsvideoconfig.setAppname_3("");
                xnsvideoconfig.setIconurl_3("");
                xnsvideoconfig.setPlaystoreurl_3("");
                xnsvideoconfig.setCheck_localad_4("off");
                xnsvideoconfig.setAppname_4("");
                xnsvideoconfig.setIconurl_4("");
                xnsvideoconfig.setPlaystoreurl_4("");
                xnsvideoconfig.setCheck_localad_5("off");
                xnsvideoconfig.setAppname_5("");
                xnsvideoconfig.setIconurl_5("");
                xnsvideoconfig.setPlaystoreurl_5("");
                xnsvideoconfig.setCheck_localad_6("off");
                xnsvideoconfig.setAppname_6("");
                xnsvideoconfig.setIconurl_6("");
                xnsvideoconfig.setPlaystoreurl_6("");
                xnsvideoconfig.setCheck_localad_7("off");
                xnsvideoconfig.setAppname_7("");
                xnsvideoconfig.setIconurl_7("");
                xnsvideoconfig.setPlaystoreurl_7("");
                xnsvideoconfig.setCheck_localad_8("off");
                xnsvideoconfig.setAppname_8("");
                xnsvideoconfig.setIconurl_8("");
                xnsvideoconfig.setPlaystoreurl_8("");
                xnsvideoconfig.setCheck_localad_9("off");
                xnsvideoconfig.setAppname_9("");
                xnsvideoconfig.setIconurl_9("");
                xnsvideoconfig.setPlaystoreurl_9("");
                xnsvideoconfig.setCheck_localad_10("off");
                xnsvideoconfig.setAppname_10("");
                xnsvideoconfig.setIconurl_10("");
                xnsvideoconfig.setPlaystoreurl_10("");
                xnsvideoconfig.setCheck_localad_11("off");
                xnsvideoconfig.setAppname_11("");
                xnsvideoconfig.setIconurl_11("");
                xnsvideoconfig.setPlaystoreurl_11("");
                xnsvideoconfig.setCheck_localad_12("off");
                xnsvideoconfig.setAppname_12("");
                xnsvideoconfig.setIconurl_12("");
                xnsvideoconfig.setPlaystoreurl_12("");
                xnsvideoconfig.setCheck_localad_13("off");
                xnsvideoconfig.setAppname_13("");
                xnsvideoconfig.setIconurl_13("");
                xnsvideoconfig.setPlaystoreurl_13("");
                xnsvideoconfig.setCheck_localad_14("off");
                xnsvideoconfig.setAppname_14("");
                xnsvideoconfig.setIconurl_14("");
                xnsvideoconfig.setPlaystoreurl_14("");
                xnsvideoconfig.setCheck_localad_15("off");
                xnsvideoconfig.setAppname_15("");
                xnsvideoconfig.setIconurl_15("");
                xnsvideoconfig.setPlaystoreurl_15("");
                xnsvideoconfig.setGamezop_url("");
                xnsvideoconfig.setQureka_url("");
                xnsvideoconfig.setThree_url("");
                xnsvideoconfig.setChkintergamead("off");
                xnsvideoconfig.setInterad_duration("0");
                xnsvideoconfig.setImage1("");
                xnsvideoconfig.setImage2("");
                xnsvideoconfig.setImage3("");
                xnsvideoconfig.setSquarecard_1("");
                xnsvideoconfig.setSquarecard_2("");
                xnsvideoconfig.setSquarecard_3("");
                xnsvideoconfig.setSquarecard_4("");
                xnsvideoconfig.setSquarecard_5("");
                xnsvideoconfig.setSquarecard_6("");
                xnsvideoconfig.setSquarecard_7("");
                xnsvideoconfig.setSquarecard_8("");
                xnsvideoconfig.setSquarecard_9("");
                xnsvideoconfig.setBannercard1("");
                xnsvideoconfig.setBannercard2("");
                xnsvideoconfig.setBannercard3("");
                xnsvideoconfig.setMore_image1("");
                xnsvideoconfig.setMore_image2("");
                xnsvideoconfig.setMore_image3("");
                xnsvideoconfig.setMoreads_playstoreurl("");
                // As offline, a failed fetch leads on to the main screen, and every ad mode is
                // "off".
                xnsvideoconfig.setSplashstartmode("off");
                xnsvideoconfig.setSlideonenativemode("off");
                xnsvideoconfig.setSlidetwonativemode("off");
                xnsvideoconfig.setSlidethreenativemode("off");
                xnsvideoconfig.setSlidefournativemode("off");
                xnsvideoconfig.setSlideonenxtbtnmode("off");
                xnsvideoconfig.setSlidetwonxtbtnmode("off");
                xnsvideoconfig.setSlidethreenxtbtnmode("off");
                xnsvideoconfig.setSlidefournxtbtnmode("off");
                xnsvideoconfig.setSlideoneskipbtnmode("off");
                xnsvideoconfig.setSlidetwoskipbtnmode("off");
                xnsvideoconfig.setSlidethreeskipbtnmode("off");
                xnsvideoconfig.setSlidefourskipbtnmode("off");
                xnsvideoconfig.setCountrynativemode("off");
                xnsvideoconfig.setCountryitemclickmode("off");
                xnsvideoconfig.setLanguageitemclickmode("off");
                xnsvideoconfig.setLanguagebannermode("off");
                xnsvideoconfig.setCountrybannermode("off");
                xnsvideoconfig.setTaponenativemode("off");
                xnsvideoconfig.setHowusenativevdoadmode("off");
                xnsvideoconfig.setDownloadnativeadmode("off");
                xnsvideoconfig.setGlleryvdnativemode("off");
                xnsvideoconfig.setWhastappnativeadmode("off");
                xnsvideoconfig.setMainbtnnativeadmode("off");
                xnsvideoconfig.setExitdialonativemode("off");
                xnsvideoconfig.setTaponebannermode("off");
                xnsvideoconfig.setHowtousebanneradmode("off");
                xnsvideoconfig.setMainbtnbanneradmode("off");
                xnsvideoconfig.setMainallbtnmode("off");
                xnsvideoconfig.setSharechatactbackmode("off");
                xnsvideoconfig.setRoposoactbackmode("off");
                xnsvideoconfig.setLanguagenativemode("off");
                xnsvideoconfig.setExitbannermode("off");
                xnsvideoconfig.setSplashmode("off");
                xnsvideoconfig.setApp_openappmode("");
                xnsvideoconfig.setStartonebtnmode("off");
                xnsvideoconfig.setHowusevdobackmode("off");
                xnsvideoconfig.setHowuseshowingmode("off");
                xnsvideoconfig.setTakatakactbackmode("off");
                xnsvideoconfig.setDownloadbtnmode("off");
                xnsvideoconfig.setStartonebackmode("off");
                xnsvideoconfig.setOnesignalid("");
                xnsvideoconfig.setExityesclickmode("off");
                xnsvideoconfig.setExitnoclickmode("off");
                xnsvideoconfig.setWatermarkbtnmode("off");
                xnsvideoconfig.setLikeactbackmode("off");
                xnsvideoconfig.setWpimageclickmode("off");
                xnsvideoconfig.setSnackactbackmode("off");
                xnsvideoconfig.setGalleryvdobackmode("off");
                xnsvideoconfig.setTiktokactbackmode("");
                xnsvideoconfig.setTwitteractbackmode("");
                xnsvideoconfig.setWpunderallbackmode("off");
                xnsvideoconfig.setWpmainbackpressmode("off");
                xnsvideoconfig.setMojactbackmode("off");
                xnsvideoconfig.setJoshactbackmode("off");
                xnsvideoconfig.setDailymotionactbackmode("off");
                xnsvideoconfig.setChingariactbackmode("off");
                xnsvideoconfig.setWpvideoclickmode("off");
                xnsvideoconfig.setSavewpimgclickmode("off");
                xnsvideoconfig.setMainbtnbackmode("off");
                xnsvideoconfig.setFbactbackmode("off");
                xnsvideoconfig.setInstaactbackmode("");
                xnsvideoconfig.setPrivacypolicy("");
                xnsvideoconfig.setMoreapps("");
                xnsvideo_data.add( xnsvideoconfig ); // On failure, store a config with every ad mode "off" and no ads.


                // Routes right away without cancelling the 7-second timer; once finish() leads to
                // onDestroy, that timer is cancelled there. Because the failed fetch appends
                // rather than clears, index 0 may be a config left from an earlier fetch in this
                // process, and then its splashstartmode chooses the screen. With an empty list
                // beforehand, index 0 is the off entry just added, which leads to VM_MainActivity.
                // A splashstartmode other than on or off starts nothing here.
                if (isFirstLaunch()) {
                    Intent intent;

                    intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                    intent.putExtra("my_boolean_key", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                } else {
                    if (isFirstLaunch()) {
                        Intent intent;

                        intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                        intent.putExtra("my_boolean_key", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                            Intent intent;
                            intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            intent.putExtra("my_boolean_key", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                        else if (xnsvideo_data.get(0).splashstartmode.equals("off"))
                        {
                            Intent intent;
                            intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            intent.putExtra("my_boolean_key", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // The body is logged after routing. On the JSON-error and success-not-1 paths it
                // is the text of the JSON object that was received.
                Log.e("Response : ", "" + responseBody);
            } // End of onFailure


            // The JSON variant forwards to the string variant and passes errorResponse as text
            // through String.valueOf, so a null errorResponse arrives as the string null rather
            // than as a null reference.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                // No answer at all, or an error answer in JSON, is a failed fetch too.
                onFailure(statusCode, headers, String.valueOf(errorResponse), error);
            }


            @Override
            public void onFinish() {
                super.onFinish();
            } // End of onFinish


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole answer before parsing. The answer is then read again from its
                // text into obj, so the parsing below works on a separate JSONObject with the same
                // keys.
                Log.e("Responsestart : ",""+response.toString());
                 try {

                    JSONObject obj = new JSONObject(String.valueOf(response));
                     // Only a response with "success" equal to 1 is parsed. Any other value, or an
                     // answer that can't be read, is a failed fetch.
                     success = obj.getInt("success");
                    if (success == 1) {
                        // getJSONArray throws if data is missing or is not an array, and that also
                        // ends in onFailure. An empty array skips the loop, so this answer adds no
                        // entries and clears nothing.
                        JSONArray array = obj.getJSONArray("data");
                        for (int i=0; i<array.length(); i++)
                        {
                            JSONObject object = array.getJSONObject(i);
                            Log.i("ARRAY : ", "" + object);


                            // getBoolean and getString throw JSONException when a key is missing,
                            // which abandons the rest of the loop. Entries already added stay in
                            // the list, and the failed fetch's entry is added after them.
                            check_localad=object.getBoolean("check_localad");
                            // Android's org.json getString returns a number's text form, and
                            // getBoolean also accepts the strings true and false, so the service
                            // may send either form for these keys. A missing key throws at the
                            // read.
                            String  startmorebtnmode =object.getString("startmorebtnmode");


                            String nativecard =object.getString("nativecardads");
                            String appiconmode =object.getString("appiconads");

                            String bannerads =object.getString("bannerads");
                            String check_allplaybtngamemode =object.getString("check_allplaybtngamemode");
                            String check_oddgamemode =object.getString("check_oddgamemode");
                            String check_evengamemode =object.getString("check_evengamemode");
                            String check_threegamemode =object.getString("check_threegamemode");
                            String check_bannergamemode =object.getString("check_bannergamemode");
                            String check_qurekabannermode =object.getString("check_qurekabannermode");
                            String check_qurekanativemode =object.getString("check_qurekanativemode");
                            String check_qurekaintermode =object.getString("check_qurekaintermode");
                            String banner_1 =object.getString("banner_1");
                            String banner_2 =object.getString("banner_2");
                            String banner_3 =object.getString("banner_3");
                            String banner_4 =object.getString("banner_4");
                            String banner_5 =object.getString("banner_5");
                            String banner_6 =object.getString("banner_6");
                            String check_localad_1 =object.getString("check_localad_1");
                            String appname_1 =object.getString("appname_1");
                            String iconurl_1 =object.getString("iconurl_1");
                            String playstoreurl_1 =object.getString("playstoreurl_1");
                            String check_localad_2 =object.getString("check_localad_2");
                            String appname_2 =object.getString("appname_2");
                            String iconurl_2 =object.getString("iconurl_2");
                            String playstoreurl_2 =object.getString("playstoreurl_2");
                            String check_localad_3 =object.getString("check_localad_3");
                            String appname_3 =object.getString("appname_3");
                            String iconurl_3 =object.getString("iconurl_3");
                            String playstoreurl_3 =object.getString("playstoreurl_3");
                            String check_localad_4 =object.getString("check_localad_4");
                            String appname_4 =object.getString("appname_4");
                            String iconurl_4 =object.getString("iconurl_4");
                            String playstoreurl_4 =object.getString("playstoreurl_4");
                            String check_localad_5 =object.getString("check_localad_5");
                            String appname_5 =object.getString("appname_5");
                            String iconurl_5 =object.getString("iconurl_5");
                            String playstoreurl_5 =object.getString("playstoreurl_5");
                            String check_localad_6 =object.getString("check_localad_6");
                            String appname_6 =object.getString("appname_6");
                            String iconurl_6 =object.getString("iconurl_6");
                            String playstoreurl_6 =object.getString("playstoreurl_6");
                            String check_localad_7 =object.getString("check_localad_7");
                            String appname_7 =object.getString("appname_7");
                            String iconurl_7 =object.getString("iconurl_7");
                            String playstoreurl_7 =object.getString("playstoreurl_7");
                            String check_localad_8 =object.getString("check_localad_8");
                            String appname_8 =object.getString("appname_8");
                            String iconurl_8 =object.getString("iconurl_8");
                            String playstoreurl_8 =object.getString("playstoreurl_8");
                            String check_localad_9 =object.getString("check_localad_9");
                            String appname_9 =object.getString("appname_9");
                            String iconurl_9 =object.getString("iconurl_9");
                            String playstoreurl_9 =object.getString("playstoreurl_9");
                            String check_localad_10 =object.getString("check_localad_10");
                            String appname_10 =object.getString("appname_10");
                            String iconurl_10 =object.getString("iconurl_10");
                            String playstoreurl_10 =object.getString("playstoreurl_10");
                            String check_localad_11 =object.getString("check_localad_11");
                            String appname_11 =object.getString("appname_11");
                            String iconurl_11 =object.getString("iconurl_11");
                            String playstoreurl_11 =object.getString("playstoreurl_11");
                            String check_localad_12 =object.getString("check_localad_12");
                            String appname_12 =object.getString("appname_12");
                            String iconurl_12 =object.getString("iconurl_12");
                            String playstoreurl_12 =object.getString("playstoreurl_12");
                            String check_localad_13 =object.getString("check_localad_13");
                            String appname_13 =object.getString("appname_13");
                            String iconurl_13 =object.getString("iconurl_13");
                            String playstoreurl_13 =object.getString("playstoreurl_13");
                            String check_localad_14 =object.getString("check_localad_14");
                            String appname_14 =object.getString("appname_14");
                            String iconurl_14 =object.getString("iconurl_14");
                            String playstoreurl_14 =object.getString("playstoreurl_14");
                            String check_localad_15 =object.getString("check_localad_15");
                            String appname_15 =object.getString("appname_15");
                            String iconurl_15 =object.getString("iconurl_15");
                            String playstoreurl_15 =object.getString("playstoreurl_15");
                            String gamezop_url =object.getString("gamezop_url");
                            String qureka_url =object.getString("qureka_url");
                            String three_url =object.getString("three_url");
                            String chkintergamead =object.getString("chkintergamead");
                            String interad_duration =object.getString("interad_duration");
                            String admob_interid =object.getString("admob_interid");
                            String admob_bannerid =object.getString("admob_bannerid");
                            String admob_nativeid =object.getString("admob_nativeid");
                            String admob_openadid =object.getString("admob_openadid");
                            String onesignalid =object.getString("onesignalid");

                            //app function image
                            String image1 =object.getString("image1");
                            String image2 =object.getString("image2");
                            String image3 =object.getString("image3");

                            //square card images
                            String squarecard_1 =object.getString("squarecard_1");
                            String squarecard_2 =object.getString("squarecard_2");
                            String squarecard_3 =object.getString("squarecard_3");
                            String squarecard_4 =object.getString("squarecard_4");
                            String squarecard_5 =object.getString("squarecard_5");
                            String squarecard_6 =object.getString("squarecard_6");
                            String squarecard_7 =object.getString("squarecard_7");
                            String squarecard_8 =object.getString("squarecard_8");
                            String squarecard_9 =object.getString("squarecard_9");


                            //banner card image
                            String bannercard1 =object.getString("bannercard1");
                            String bannercard2 =object.getString("bannercard2");
                            String bannercard3 =object.getString("bannercard3");

                            //more ads images
                            String more_image1 =object.getString("more_image1");
                            String more_image2 =object.getString("more_image2");
                            String more_image3 =object.getString("more_image3");
                            String moreads_playstoreurl =object.getString("moreads_playstoreurl");
                            String splashstartmode =object.getString("splashstartmode");

                            String slideonenxtbtnmode =object.getString("slideonenxtbtnmode");
                            String slidetwonxtbtnmode =object.getString("slidetwonxtbtnmode");
                            String slidethreenxtbtnmode =object.getString("slidethreenxtbtnmode");

                            String slideoneskipbtnmode =object.getString("slideoneskipbtnmode");
                            String slidetwoskipbtnmode =object.getString("slidetwoskipbtnmode");
                            String slidethreeskipbtnmode =object.getString("slidethreeskipbtnmode");


                            // From here on, the mode values go into instance fields rather than
                            // locals. The values are the same either way: the setters below copy
                            // them into this pass's AdConfig2.
                            splashmode=object.getString("splashmode");
                            startonebtnmode=object.getString("startonebtnmode");
                            exityesclickmode=object.getString("exityesclickmode");
                            exitnoclickmode=object.getString("exitnoclickmode");
                            startonebackmode=object.getString("startonebackmode");
                            mainbtnbackmode=object.getString("mainbtnbackmode");
                            howusevdobackmode=object.getString("howusevdobackmode");
                            fbactbackmode=object.getString("fbactbackmode");
                            instaactbackmode=object.getString("instaactbackmode");
                            likeactbackmode=object.getString("likeactbackmode");
                            snackactbackmode=object.getString("snackactbackmode");
                            galleryvdobackmode=object.getString("galleryvdobackmode");
                            tiktokactbackmode=object.getString("tiktokactbackmode");
                            twitteractbackmode=object.getString("twitteractbackmode");
                            wpunderallbackmode=object.getString("wpunderallbackmode");
                            wpmainbackpressmode=object.getString("wpmainbackpressmode");
                            mojactbackmode=object.getString("mojactbackmode");
                            joshactbackmode=object.getString("joshactbackmode");
                            dailymotionactbackmode=object.getString("dailymotionactbackmode");
                            chingariactbackmode=object.getString("chingariactbackmode");
                            roposoactbackmode=object.getString("roposoactbackmode");
                            sharechatactbackmode=object.getString("sharechatactbackmode");
                            takatakactbackmode=object.getString("takatakactbackmode");

                            app_openappmode=object.getString("app_openappmode");
                            taponenativemode=object.getString("taponenativemode");
                            exitdialonativemode=object.getString("exitdialonativemode");
                            howusenativevdoadmode=object.getString("howusenativevdoadmode");
                            downloadnativeadmode=object.getString("downloadnativeadmode");
                            glleryvdnativemode=object.getString("glleryvdnativemode");
                            whastappnativeadmode=object.getString("whastappnativeadmode");
                            mainbtnnativeadmode=object.getString("mainbtnnativeadmode");
                            languagenativemode=object.getString("languagenativemode");
                            countrynativemode=object.getString("countrynativemode");
                            taponebannermode=object.getString("taponebannermode");
                            howtousebanneradmode=object.getString("howtousebanneradmode");
                            exitbannermode=object.getString("exitbannermode");
                            mainbtnbanneradmode=object.getString("mainbtnbanneradmode");
                            languagebannermode=object.getString("languagebannermode");
                            countrybannermode=object.getString("countrybannermode");
                            mainallbtnmode=object.getString("mainallbtnmode");
                            countryitemclickmode=object.getString("countryitemclickmode");
                            languageitemclickmode=object.getString("languageitemclickmode");
                            downloadbtnmode=object.getString("downloadbtnmode");
                            watermarkbtnmode=object.getString("watermarkbtnmode");
                            wpimageclickmode=object.getString("wpimageclickmode");
                            wpvideoclickmode=object.getString("wpvideoclickmode");
                            savewpimgclickmode=object.getString("savewpimgclickmode");
                            howuseshowingmode=object.getString("howuseshowingmode");


                            String slidetwonativemode =object.getString("slidetwonativemode");
                            String slidethreenativemode =object.getString("slidethreenativemode");
                            String slidefournativemode =object.getString("slidefournativemode");

                            String slidefournxtbtnmode =object.getString("slidefournxtbtnmode");
                            String slidefourskipbtnmode =object.getString("slidefourskipbtnmode");

                            String slideonenativemode =object.getString("slideonenativemode");

                            String privacypolicy =object.getString("privacypolicy");
                            String moreapps =object.getString("moreapps");



                            // Rises once per entry that is read in full. For example, a data array
                            // of 3 entries raises it by 3 on each successful fetch. Nothing in
                            // this class resets it.
                            initalize_appopenad=initalize_appopenad+1;
                            // A new AdConfig2 is built for each entry, and every value read above
                            // is copied in through its setter. A new key from the service
                            // therefore needs both a read above and a setter call here before any
                            // screen can use it.
                            AdConfig2 xnsvideoconfig = new AdConfig2();
                            xnsvideoconfig.setCheck_localad(check_localad);
                            xnsvideoconfig.setAdmob_interid(admob_interid);
                            xnsvideoconfig.setAdmob_bannerid(admob_bannerid);
                            xnsvideoconfig.setAdmob_nativeid(admob_nativeid);
                            xnsvideoconfig.setAdmob_openadid(admob_openadid);
                            xnsvideoconfig.setBanner_1(banner_1);
                            xnsvideoconfig.setBanner_2(banner_2);
                            xnsvideoconfig.setBanner_3(banner_3);
                            xnsvideoconfig.setBanner_4(banner_4);
                            xnsvideoconfig.setBanner_5(banner_5);
                            xnsvideoconfig.setBanner_6(banner_6);
                            xnsvideoconfig.setNativecardads(nativecard);
                            xnsvideoconfig.setAppiconads(appiconmode);
                            xnsvideoconfig.setBannerads(bannerads);
                            xnsvideoconfig.setCheck_allplaybtngamemode(check_allplaybtngamemode);
                            xnsvideoconfig.setCheck_oddgamemode(check_oddgamemode);
                            xnsvideoconfig.setCheck_evengamemode(check_evengamemode);
                            xnsvideoconfig.setCheck_threegamemode(check_threegamemode);
                            xnsvideoconfig.setCheck_bannergamemode(check_bannergamemode);
                            xnsvideoconfig.setCheck_qurekabannermode(check_qurekabannermode);
                            xnsvideoconfig.setCheck_qurekanativemode(check_qurekanativemode);
                            xnsvideoconfig.setCheck_qurekaintermode(check_qurekaintermode);
                            xnsvideoconfig.setStartmorebtnmode(startmorebtnmode);


                            xnsvideoconfig.setCheck_localad_1(check_localad_1);
                            xnsvideoconfig.setAppname_1(appname_1);
                            xnsvideoconfig.setIconurl_1(iconurl_1);
                            xnsvideoconfig.setPlaystoreurl_1(playstoreurl_1);
                            xnsvideoconfig.setCheck_localad_2(check_localad_2);
                            xnsvideoconfig.setAppname_2(appname_2);
                            xnsvideoconfig.setIconurl_2(iconurl_2);
                            xnsvideoconfig.setPlaystoreurl_2(playstoreurl_2);
                            xnsvideoconfig.setCheck_localad_3(check_localad_3);
                            xnsvideoconfig.setAppname_3(appname_3);
                            xnsvideoconfig.setIconurl_3(iconurl_3);
                            xnsvideoconfig.setPlaystoreurl_3(playstoreurl_3);
                            xnsvideoconfig.setCheck_localad_4(check_localad_4);
                            xnsvideoconfig.setAppname_4(appname_4);
                            xnsvideoconfig.setIconurl_4(iconurl_4);
                            xnsvideoconfig.setPlaystoreurl_4(playstoreurl_4);
                            xnsvideoconfig.setCheck_localad_5(check_localad_5);
                            xnsvideoconfig.setAppname_5(appname_5);
                            xnsvideoconfig.setIconurl_5(iconurl_5);
                            xnsvideoconfig.setPlaystoreurl_5(playstoreurl_5);
                            xnsvideoconfig.setCheck_localad_6(check_localad_6);
                            xnsvideoconfig.setAppname_6(appname_6);
                            xnsvideoconfig.setIconurl_6(iconurl_6);
                            xnsvideoconfig.setPlaystoreurl_6(playstoreurl_6);
                            xnsvideoconfig.setCheck_localad_7(check_localad_7);
                            xnsvideoconfig.setAppname_7(appname_7);
                            xnsvideoconfig.setIconurl_7(iconurl_7);
                            xnsvideoconfig.setPlaystoreurl_7(playstoreurl_7);
                            xnsvideoconfig.setCheck_localad_8(check_localad_8);
                            xnsvideoconfig.setAppname_8(appname_8);
                            xnsvideoconfig.setIconurl_8(iconurl_8);
                            xnsvideoconfig.setPlaystoreurl_8(playstoreurl_8);
                            xnsvideoconfig.setCheck_localad_9(check_localad_9);
                            xnsvideoconfig.setAppname_9(appname_9);
                            xnsvideoconfig.setIconurl_9(iconurl_9);
                            xnsvideoconfig.setPlaystoreurl_9(playstoreurl_9);
                            xnsvideoconfig.setCheck_localad_10(check_localad_10);
                            xnsvideoconfig.setAppname_10(appname_10);
                            xnsvideoconfig.setIconurl_10(iconurl_10);
                            xnsvideoconfig.setPlaystoreurl_10(playstoreurl_10);
                            xnsvideoconfig.setCheck_localad_11(check_localad_11);
                            xnsvideoconfig.setAppname_11(appname_11);
                            xnsvideoconfig.setIconurl_11(iconurl_11);
                            xnsvideoconfig.setPlaystoreurl_11(playstoreurl_11);
                            xnsvideoconfig.setCheck_localad_12(check_localad_12);
                            xnsvideoconfig.setAppname_12(appname_12);
                            xnsvideoconfig.setIconurl_12(iconurl_12);
                            xnsvideoconfig.setPlaystoreurl_12(playstoreurl_12);
                            xnsvideoconfig.setCheck_localad_13(check_localad_13);
                            xnsvideoconfig.setAppname_13(appname_13);
                            xnsvideoconfig.setIconurl_13(iconurl_13);
                            xnsvideoconfig.setPlaystoreurl_13(playstoreurl_13);
                            xnsvideoconfig.setCheck_localad_14(check_localad_14);
                            xnsvideoconfig.setAppname_14(appname_14);
                            xnsvideoconfig.setIconurl_14(iconurl_14);
                            xnsvideoconfig.setPlaystoreurl_14(playstoreurl_14);
                            xnsvideoconfig.setCheck_localad_15(check_localad_15);
                            xnsvideoconfig.setAppname_15(appname_15);
                            xnsvideoconfig.setIconurl_15(iconurl_15);
                            xnsvideoconfig.setPlaystoreurl_15(playstoreurl_15);
                            xnsvideoconfig.setGamezop_url(gamezop_url);
                            xnsvideoconfig.setQureka_url(qureka_url);
                            xnsvideoconfig.setThree_url(three_url);
                            xnsvideoconfig.setChkintergamead(chkintergamead);
                            xnsvideoconfig.setInterad_duration(interad_duration);
                            xnsvideoconfig.setImage1(image1);
                            xnsvideoconfig.setImage2(image2);
                            xnsvideoconfig.setImage3(image3);

                            xnsvideoconfig.setSquarecard_1(squarecard_1);
                            xnsvideoconfig.setSquarecard_2(squarecard_2);
                            xnsvideoconfig.setSquarecard_3(squarecard_3);
                            xnsvideoconfig.setSquarecard_4(squarecard_4);
                            xnsvideoconfig.setSquarecard_5(squarecard_5);
                            xnsvideoconfig.setSquarecard_6(squarecard_6);
                            xnsvideoconfig.setSquarecard_7(squarecard_7);
                            xnsvideoconfig.setSquarecard_8(squarecard_8);
                            xnsvideoconfig.setSquarecard_9(squarecard_9);

                            xnsvideoconfig.setBannercard1(bannercard1);
                            xnsvideoconfig.setBannercard2(bannercard2);
                            xnsvideoconfig.setBannercard3(bannercard3);

                            //more apps
                            xnsvideoconfig.setMore_image1(more_image1);
                            xnsvideoconfig.setMore_image2(more_image2);
                            xnsvideoconfig.setMore_image3(more_image3);

                            //slider page ads
                            xnsvideoconfig.setSlideonenativemode(slideonenativemode);
                            xnsvideoconfig.setSlidetwonativemode(slidetwonativemode);
                            xnsvideoconfig.setSlidethreenativemode(slidethreenativemode);
                            xnsvideoconfig.setSlidefournativemode(slidefournativemode);

                            //next btn click
                            xnsvideoconfig.setSlideonenxtbtnmode(slideonenxtbtnmode);
                            xnsvideoconfig.setSlidetwonxtbtnmode(slidetwonxtbtnmode);
                            xnsvideoconfig.setSlidethreenxtbtnmode(slidethreenxtbtnmode);
                            xnsvideoconfig.setSlidefournxtbtnmode(slidefournxtbtnmode);

                            //skip btn click
                            xnsvideoconfig.setSlideoneskipbtnmode(slideoneskipbtnmode);
                            xnsvideoconfig.setSlidetwoskipbtnmode(slidetwoskipbtnmode);
                            xnsvideoconfig.setSlidethreeskipbtnmode(slidethreeskipbtnmode);
                            xnsvideoconfig.setSlidefourskipbtnmode(slidefourskipbtnmode);

                            //single ad function
                            xnsvideoconfig.setMoreads_playstoreurl(moreads_playstoreurl);
                            xnsvideoconfig.setSplashstartmode(splashstartmode);
                            xnsvideoconfig.setTaponenativemode(taponenativemode);
                            xnsvideoconfig.setHowusenativevdoadmode(howusenativevdoadmode);
                            xnsvideoconfig.setDownloadnativeadmode(downloadnativeadmode);
                            xnsvideoconfig.setGlleryvdnativemode(glleryvdnativemode);
                            xnsvideoconfig.setWhastappnativeadmode(whastappnativeadmode);
                            xnsvideoconfig.setMainbtnnativeadmode(mainbtnnativeadmode);
                            xnsvideoconfig.setLanguagenativemode(languagenativemode);
                            xnsvideoconfig.setCountrynativemode(countrynativemode);
                            xnsvideoconfig.setExitdialonativemode(exitdialonativemode);
                            xnsvideoconfig.setTaponebannermode(taponebannermode);
                            xnsvideoconfig.setHowtousebanneradmode(howtousebanneradmode);
                            xnsvideoconfig.setMainbtnbanneradmode(mainbtnbanneradmode);
                            xnsvideoconfig.setMainallbtnmode(mainallbtnmode);
                            xnsvideoconfig.setSharechatactbackmode(sharechatactbackmode);
                            xnsvideoconfig.setRoposoactbackmode(roposoactbackmode);
                            xnsvideoconfig.setCountryitemclickmode(countryitemclickmode);
                            xnsvideoconfig.setLanguageitemclickmode(languageitemclickmode);
                            xnsvideoconfig.setLanguagebannermode(languagebannermode);
                            xnsvideoconfig.setCountrybannermode(countrybannermode);
                            xnsvideoconfig.setExitbannermode(exitbannermode);
                            xnsvideoconfig.setSplashmode(splashmode);
                            xnsvideoconfig.setApp_openappmode(app_openappmode);
                            xnsvideoconfig.setStartonebtnmode(startonebtnmode);
                            xnsvideoconfig.setHowusevdobackmode(howusevdobackmode);
                            xnsvideoconfig.setHowuseshowingmode(howuseshowingmode);
                            xnsvideoconfig.setTakatakactbackmode(takatakactbackmode);
                            xnsvideoconfig.setDownloadbtnmode(downloadbtnmode);
                            xnsvideoconfig.setStartonebackmode(startonebackmode);
                            xnsvideoconfig.setOnesignalid(onesignalid);
                            xnsvideoconfig.setExityesclickmode(exityesclickmode);
                            xnsvideoconfig.setExitnoclickmode(exitnoclickmode);
                            xnsvideoconfig.setWatermarkbtnmode(watermarkbtnmode);
                            xnsvideoconfig.setLikeactbackmode(likeactbackmode);
                            xnsvideoconfig.setWpimageclickmode(wpimageclickmode);
                            xnsvideoconfig.setSnackactbackmode(snackactbackmode);
                            xnsvideoconfig.setGalleryvdobackmode(galleryvdobackmode);
                            xnsvideoconfig.setTiktokactbackmode(tiktokactbackmode);
                            xnsvideoconfig.setTwitteractbackmode(twitteractbackmode);
                            xnsvideoconfig.setWpunderallbackmode(wpunderallbackmode);
                            xnsvideoconfig.setWpmainbackpressmode(wpmainbackpressmode);
                            xnsvideoconfig.setMojactbackmode(mojactbackmode);
                            xnsvideoconfig.setJoshactbackmode(joshactbackmode);
                            xnsvideoconfig.setDailymotionactbackmode(dailymotionactbackmode);
                            xnsvideoconfig.setChingariactbackmode(chingariactbackmode);
                            xnsvideoconfig.setWpvideoclickmode(wpvideoclickmode);
                            xnsvideoconfig.setSavewpimgclickmode(savewpimgclickmode);
                            xnsvideoconfig.setMainbtnbackmode(mainbtnbackmode);
                            xnsvideoconfig.setFbactbackmode(fbactbackmode);
                            xnsvideoconfig.setInstaactbackmode(instaactbackmode);

                            xnsvideoconfig.setPrivacypolicy(privacypolicy);
                            xnsvideoconfig.setMoreapps(moreapps);

                            // Only the first entry of the data array fills the global AdConfig
                            // ids and replaces what an earlier fetch stored; later entries are
                            // stored in the list but do not change these globals.
                            if (i == 0) {
                                // Clearing happens only after entry 0 has been read completely. So
                                // a JSONException on the first entry leaves the old list as it
                                // was, and the failure entry is appended to it.
                                xnsvideo_data.clear();
                                AdConfig.ADMOB_INTER_AD = admob_interid;   // Fetch AdMob Interstitial ID
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;   // Fetch AdMob Banner ID
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;   // Fetch AdMob Native ID
                                // This is the id that loadAd passes to AppOpenAd.load when the
                                // openapp branch below is taken.
                                AdConfig.ADMOB_OPEN_AD = admob_openadid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;   // Fetch PRIVACY POLICY LINK
                                AdConfig.MOREAPPS = moreapps;   // Fetch MORE APPS LINK
                                AdConfig.ONESIGNAL_AD = onesignalid;   // Fetch ONESIGNAL ID
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            xnsvideo_data.add(xnsvideoconfig);

                        }

                        // The list is static; a fetch that succeeds replaces it, so index 0 is the
                        // first entry of this fetch. Every routing decision reads that entry.
                        if (xnsvideo_data.get(0).splashmode.equals("oldadmob"))
                        {
                            // Each ad branch first cancels and purges the fallback Timer from
                            // scheduleStartActivity, which leaves routing to the ad callbacks.
                            // purge removes the cancelled task from the Timer's queue. A
                            // splashmode outside oldadmob, newadmob, openapp and off matches no
                            // branch, so the first timer keeps running and its task does the
                            // routing.
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }

                            // Starts the load only while isTimerStarted is false. It turns true
                            // only after an off-mode delay task has run.
                            if (isTimerStarted == false) {
                                loadOldInterstitialAd();
                            }

                        }
                        else if (xnsvideo_data.get(0).splashmode.equals("newadmob"))
                        {
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }
                            if (isTimerStarted == false) {
                                loadInterstitialAd();
                            }

                        }
                        else if (xnsvideo_data.get(0).splashmode.equals("openapp"))
                        {
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }
                            if (isTimerStarted == false) {
                                showAppOpenAd();
                            }
                        }else if (xnsvideo_data.get(0).splashmode.equals("off"))
                        {
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }
                            if (isTimerStarted == false) {
                                // For off, a fresh 7,000 ms task replaces the cancelled one, so
                                // the wait restarts from the moment the answer arrives. For
                                // example, an answer at 2 s after launch routes at about 9 s.
                                TimerTask startActivityTimerTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        // Set when the task runs, on the Timer's own thread, not
                                        // when it is scheduled. onResume sets it back to false.
                                        isTimerStarted = true;
                                        Intent intent;
                                        // Same first-launch and splashstartmode rules as the ad
                                        // callbacks. An unknown mode returns before the intent is
                                        // built, so nothing is started.
                                        if (isFirstLaunch()) {
                                            intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                                        }else if (isFirstLaunch()) {
                                            intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                                        } else if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                            intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                                        }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                            intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                                        }else {
                                            return;
                                        }
                                        intent.putExtra("my_boolean_key", true);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(intent);
                                        finish();
                                    }
                                };

                                // Stored in the shared field so that onDestroy cancels this Timer
                                // rather than the one that was already cancelled.
                                timer = new Timer();
                                timer.schedule(startActivityTimerTask, 7000); // Wait for 7 Seconds then, Load Activity
                            }
                        }



                    } else {
                        // A success value other than 1 passes a null Throwable to onFailure, which
                        // then stores the all-off entry and routes.
                        onFailure(statusCode, headers, String.valueOf(response), null);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // After a parse error, routing goes through the string onFailure, so the
                    // splash still moves on. The splashmode branch above is skipped completely in
                    // that case.
                    onFailure(statusCode, headers, String.valueOf(response), ex);
                }
            } // End of onSuccess
        }); // End of client request
    } // End of function fetchAdConfig

    /**
     * Fallback routing that runs 7,000 ms later on the Timer's own thread. Offline, it ignores the
     * config: a first launch goes to SlideOneActivity and anything else to VM_MainActivity.
     * Online, it needs a config entry and then uses splashstartmode like the other routes. If the
     * config answer arrives first and picks an ad or a new delay, it cancels this task.
     */
    @SuppressLint("MissingPermission")
    public void scheduleStartActivity() {
        TimerTask startActivityTimerTask = new TimerTask() {
            @Override
            public void run() {
                Intent intent;
                // Connectivity is checked when the task runs, 7 s after it was scheduled, not at
                // scheduling time, so a connection that drops during the wait counts as offline.
                if (isNetworkAvailable()) {
                    // With no config yet, the answer to the request, or its failure, routes.
                    if (xnsvideo_data.isEmpty()) {
                        return;
                    }
                    if (isFirstLaunch()) {
                        intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);

                    } else {
                        if (isFirstLaunch()) {
                            intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                        } else {
                            // With a network and a config, routing reads xnsvideo_data.get(0).
                            if (xnsvideo_data.get(0).splashstartmode.equals("on")) {
                                intent = new Intent(VM_SplashScreen.this, VM_Start_Activity.class);
                            }else if (xnsvideo_data.get(0).splashstartmode.equals("off")) {
                                intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                            }else {
                                return;
                            }
                        }
                    }
                }else {
                    // The offline decision reads no config, so it works even when xnsvideo_data is
                    // empty and no answer has arrived.
                    if (isFirstLaunch()) {
                        intent = new Intent(VM_SplashScreen.this, SlideOneActivity.class);
                    } else {
                        intent = new Intent(VM_SplashScreen.this, VM_MainActivity.class);
                    }
                }
                intent.putExtra("my_boolean_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };

        // Stored in the field so that both the config answer and onDestroy can cancel this Timer.
        timer = new Timer();
        timer.schedule(startActivityTimerTask, 7000); // Wait for 7 Seconds then, Load Activity
    } // End of function scheduleStartActivity



    // Update Download Count of the apk in this function
    public void updateDownloadCount() {
        // Posts the package name to the download-count endpoint on client_downloadcount. Failures
        // are ignored, and the only effect of a successful answer is on the success field that
        // fetchAdConfig also writes. The caller marks the install as counted before this answer
        // comes back.
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());

        // This post passes no Context, so the cancel in onDestroy, which targets client_snaptube
        // by context, does not reach it, and it can finish after the splash is gone.
        client_downloadcount.post( AdConfig.AD_SERVICE + "prank_adservice/updatedownloadcount.php" , params , new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                // none
            } // End of onFailure

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // A missing or non-numeric success key throws JSONException, which is printed
                    // and otherwise ignored.
                    JSONObject obj = new JSONObject(String.valueOf(response));
                    success= obj.getInt("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                } // End of try
            } // End of onSuccess
        } );
    } // End of function updateDownloadCount



    /**
     * Returns true only when there is an active network and it reports both available and
     * connected. With no active network, getActiveNetworkInfo gives null, so the result is false.
     * Any exception, such as one from a null ConnectivityManager, is logged and also gives false.
     */
    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    /**
     * Runs after onCreate and on every return to this screen. Each time it clears isTimerStarted,
     * so the ad branches in onSuccess are open again even after an off-mode task has run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isTimerStarted = false;
    }
}
