/*
 * Static ad settings: two flags start true, and the string fields stay null until code assigns
 * them.
 */
package com.zenrinex.voddwnd;

public class AdConfig {

    public static boolean ADMOB_FETCH_IDS = true;
    public static boolean isActive_adMob = true;
    /**
     * VM_MyApplication.onCreate reads ADMOB_NATIVE_AD when it builds its ad loaders.
     */
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_INTER_AD;
    public static String ADMOB_OPEN_AD;
    public static String ADMOB_NATIVE_AD;
    public static String MOREAPPS;
    public static String PRIVACY_POLICY;
    public static String ONESIGNAL_AD;
    // Address of the ad-config service that the splash screen asks.
    public static String AD_SERVICE = "https://adservice.example/";
}
