/*
 * Application subclass that prepares app-wide state when the process starts. It reads the
 * night-mode preference, registers the download notification channel, initializes the Mobile Ads
 * SDK, starts two native-ad loads and creates an AdMobAppOpenManager. Other classes reach the
 * instance, context and loaders through static fields, and onCreate is the only shown code that
 * sets them. Because getInstance depends on onCreate, calls made before it finishes get a
 * different, unattached object.
 */
package com.zenrinex.voddwnd;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.loopj.android.http.AsyncHttpClient;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class VM_MyApplication extends Application {
    /**
     * Set once in onCreate to this Application; both AdLoader builders take it as their context.
     */
    private static Context context = null;
    public static Context applicationContext = null;
    public static volatile Handler applicationHandler = null;
    public static Point displaySize = new Point();
    /**
     * Both loaders use the same native ad unit, and each starts one load when the app is created.
     */
    public static AdLoader adLoader;
    public static AdLoader adLoader1;
    public static float density = 1;
    /**
     * Notifications must post to this exact ID to use the channel that createNotificationChannels
     * registers.
     */
    public static final String CHANNEL_1_ID = "downloadServiceID";

    String startonebtnmode, mainbtnbackmode, mojactbackmode, roposoactbackmode, sharechatactbackmode, chingariactbackmode, joshactbackmode, likeactbackmode, fbactbackmode, instaactbackmode, twitteractbackmode, dailymotionactbackmode, tiktokactbackmode, takatakactbackmode, snackactbackmode, galleryvdobackmode, wpvideoclickmode, wpimageclickmode, startonebackmode;
    String mainbtnbanneradmode, mainbtnnativeadmode, mainallbtnmode, whastappnativeadmode, downloadnativeadmode, downloadbtnmode, watermarkbtnmode, exitbannermode, exitdialonativemode, exitnoclickmode, exityesclickmode, splashmode;

    String countrybannermode, countrynativemode, countryitemclickmode, languagebannermode, languagenativemode, languageitemclickmode, savewpimgclickmode;
    String wpunderallbackmode, wpmainbackpressmode, howtousebanneradmode, howusevdobackmode, howusenativevdoadmode, howuseshowingmode, glleryvdnativemode, taponebannermode, taponenativemode, app_openappmode;

    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();

    AsyncHttpClient client_start = new AsyncHttpClient();



    /**
     * Returns the object stored by onCreate. If called earlier, it constructs a plain
     * VM_MyApplication that the framework never attached, so it has no base context, and keeps it
     * until onCreate overwrites myApp.
     */
    public static VM_MyApplication getInstance() {
        if (myApp == null) {
            myApp = new VM_MyApplication();
        }
        return myApp;
    }

    public static VM_MyApplication myApp;


    boolean check_localad;

    /**
     * Key for a boolean in the default SharedPreferences; onCreate reads false when it is absent.
     */
    public static final String NIGHT_MODE = "NIGHT_MODE";
    public SharedPreferences.Editor editor;
    private boolean isNightModeEnabled = false;
    public static SharedPreferences preferences;
    private static SharedPreferences mPreferences;
    public static String prefName = "myPref";
    private static SharedPreferences eqPref;

    private StartAdListener startAdListener;

    private int success;

    /**
     * MultiDex must be installed here, before onCreate, so classes in secondary dex files can load
     * on runtimes without built-in multidex.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * Returns the value cached in onCreate, so later changes to the preference are not seen until
     * the process restarts.
     */
    public boolean isNightModeEnabled() {
        return isNightModeEnabled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();

        SharedPreferences sharedPreferences;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        isNightModeEnabled = sharedPreferences.getBoolean(NIGHT_MODE,false);

        // This must happen before the AdLoader builders below, which are given context.
        if (context == null)
            context = this;

        createNotificationChannels();

        // Assigned here so getInstance and AdMobAppOpenManager receive this attached instance.
        myApp = this;

        // The completion listener does nothing, and the loads below are started without waiting
        // for it.
        MobileAds.initialize(VM_MyApplication.this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Each builder takes whatever ADMOB_NATIVE_AD holds at this moment, and both loads share
        // one AdRequest.
        adLoader1 = new AdLoader.Builder(context, AdConfig.ADMOB_NATIVE_AD).build();
        adLoader1.loadAd(adRequest);
        adLoader = new AdLoader.Builder(context, AdConfig.ADMOB_NATIVE_AD).build();
        adLoader.loadAd(adRequest);

        // myApp was assigned just above, so this check always passes. The manager is created
        // without this class keeping a reference to it.
        if (myApp != null){
            new AdMobAppOpenManager(myApp);

        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public interface StartAdListener {
    }


    @SuppressLint("WrongConstant")
    private void createNotificationChannels() {

        // Notification channels exist only from Android 8.0, so older versions skip channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel1 = new NotificationChannel(CHANNEL_1_ID, "Download Cahannel", NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("For displaying Downloads Progress");

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel1);
        }

        // This reuses CHANNEL_1_ID, so it refers to the channel created just above rather than
        // adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel2 = new NotificationChannel(CHANNEL_1_ID, "Playing Audio", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager2 = getSystemService(NotificationManager.class);
            manager2.createNotificationChannel(channel2);
        }
    }
}
