/*
 * Runs VM_SplashScreen end to end against an AdServiceStandIn that answers over HTTP at the
 * address in AdConfig.AD_SERVICE, and follows the screens the splash leads to. set() edits the
 * first record the service holds for the package, and laterLaunch() marks onboarding as done.
 * launch() builds a splash, waits for the screen it starts, then destroys it and drains what it
 * posted. The tests cover the first launch through the slides, routing by splashmode and
 * splashstartmode, missing, failing, silent or incomplete answers, a late answer, a partial
 * storage grant and no network.
 */
package com.zenrinex.voddwnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.JsonElement;
import com.zenrinex.voddwnd.Activities.SlideOneActivity;
import com.zenrinex.voddwnd.Activities.SlideTwoActivity;
import com.zenrinex.voddwnd.Activities.VM_MainActivity;
import com.zenrinex.voddwnd.adservice.AdServiceStandIn;
import com.zenrinex.voddwnd.localads.LanguageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * The key of this app's record array in the service's records.
     */
    private static final String PKG = "com.zenrinex.voddwnd";
    private AdServiceStandIn service;

    @Before
    public void setUp() throws Exception {
        service = new AdServiceStandIn();
        // A fresh service per test; start() gives the address the splash fetches its config from.
        AdConfig.AD_SERVICE = service.start();
        // xnsvideo_data is static and holds the stored config records, so each test starts without
        // one.
        VM_SplashScreen.xnsvideo_data.clear();
        Flow.grantStorage();
    }

    @After
    public void tearDown() {
        InterstitialAd.noFill = false;
        service.stop();
        VM_SplashScreen.xnsvideo_data.clear();
    }

    private void set(String key, String value) {
        // records maps the package to a JSON array; the value is set as a string property on its
        // first record.
        service.records.getAsJsonArray(PKG).get(0).getAsJsonObject().addProperty(key, value);
    }

    private static void laterLaunch() {
        // commit() writes at once, so a splash built afterwards reads customtipsfirst as false.
        RuntimeEnvironment.getApplication().getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("customtipsfirst", false).commit();
    }

    /** Launches the splash and returns the screen it leads to; the splash is destroyed after. */
    private static Intent launch() throws Exception {
        ActivityController<VM_SplashScreen> splash = Robolectric.buildActivity(VM_SplashScreen.class).setup();
        try {
            return Flow.next(splash.get());
        } finally {
            // Destroyed in finally, even when the wait for a next screen times out.
            splash.destroy();
            // a slow first start may let the 7 s fallback route too: drop what the splash posted
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Drops any intents started during the 3 s above, so the next launch() sees only its
            // own.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
    }

    private static Intent click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return Flow.next(screen);
    }

    @Test
    public void firstLaunchFetchesTheConfigAndLeadsThroughOnboardingToTheStartScreen() throws Exception {
        set("splashmode", "newadmob");
        // launch() returns once the splash has routed; the config record may land later, so it is
        // awaited below.
        Intent intent = launch();
        Flow.waitFor(() -> !VM_SplashScreen.xnsvideo_data.isEmpty());
        assertEquals("https://www.example.com/privacy", AdConfig.PRIVACY_POLICY);
        assertEquals("on", VM_SplashScreen.xnsvideo_data.get(0).splashstartmode);
        // The service must count exactly one download for the package.
        Flow.waitFor(() -> service.downloads(PKG) == 1);
        // skip on the first slide leads straight to the language pick
        assertEquals(LanguageActivity.class.getName(), click(Flow.open(intent).get(), R.id.txt_skip).getComponent().getClassName());
        // buttons[i] is clicked on screens[i]. Three nexts walk the slides, skip on slide four
        // leads to the language pick, and tv1 there leads to the country pick, which is checked
        // after the loop.
        int[] buttons = {R.id.txt_next, R.id.txt_next, R.id.txt_next, R.id.txt_skip, R.id.tv1};
        String[] screens = {"SlideOneActivity", "SlideTwoActivity", "SlideThreeActivity", "SlideFourActivity",
                "LanguageActivity", "Country_Activity"};
        for (int i = 0; i < buttons.length; i++) {
            // The regex strips everything up to the last dot, leaving the simple class name.
            assertEquals(screens[i], intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            intent = click(Flow.open(intent).get(), buttons[i]);
        }
        assertEquals(screens[5], intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Activity country = Flow.open(intent).get();
        // the first country item (after the title), bound to countryClick in the layout
        ((ViewGroup) country.findViewById(R.id.adlay).getParent()).getChildAt(1).performClick();
        // The service record has splashstartmode "on", as checked above, so the country pick must
        // end on VM_Start_Activity.
        assertEquals(VM_Start_Activity.class.getName(), Flow.next(country).getComponent().getClassName());
        assertFalse(country.getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE).getBoolean("customtipsfirst", true));
    }

    @Test
    public void laterLaunchLeadsToTheScreenThatSplashstartmodeNamesForEachSplashmode() throws Exception {
        laterLaunch();
        // Pairs of splashmode and splashstartmode where only the second picks the target, so
        // {"oldadmob", "off"} expects VM_MainActivity and {"openapp", "on"} expects
        // VM_Start_Activity.
        String[][] cases = {{"newadmob", "on"}, {"oldadmob", "off"}, {"openapp", "on"}, {"off", "off"}};
        for (String[] c : cases) {
            // Cleared on each pass, so each launch starts with no stored record.
            VM_SplashScreen.xnsvideo_data.clear();
            set("splashmode", c[0]);
            set("splashstartmode", c[1]);
            Class<?> expected = c[1].equals("on") ? VM_Start_Activity.class : VM_MainActivity.class;
            assertEquals(c[0], expected.getName(), launch().getComponent().getClassName());
        }
    }

    /** Opens the screen that the intent names and returns the screen that its button leads to. */
    private static String clickThrough(Intent intent, int button) throws Exception {
        // The screen is paused, stopped and destroyed even if the click or the wait fails.
        ActivityController<Activity> screen = Flow.open(intent);
        try {
            return click(screen.get(), button).getComponent().getClassName();
        } finally {
            screen.pause().stop().destroy();
        }
    }

    private static int closedPort() throws Exception {
        // Port 0 takes a free port, and the socket closes on leaving the try, so the returned port
        // normally has no listener and connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void laterLaunchWithoutAUsableConfigLeadsToAWorkingMainScreenAndAFreshConfigRoutesAgain() throws Exception {
        laterLaunch();
        String address = AdConfig.AD_SERVICE;
        // The record array is taken out of the service and kept, to be put back later.
        JsonElement records = service.records.remove(PKG);
        // This socket listens for the whole loop but never accepts or answers, so the request gets
        // no reply.
        try (ServerSocket silent = new ServerSocket(0)) {
            // no record for the package, an error page, no service, no answer within the splash's 7 s
            String[] services = {address, address + "missing/", "http://127.0.0.1:" + closedPort() + "/",
                    "http://127.0.0.1:" + silent.getLocalPort() + "/"};
            for (String s : services) {
                VM_SplashScreen.xnsvideo_data.clear();
                AdConfig.AD_SERVICE = s;
                Intent main = launch();
                // Every failing service still ends on the main screen, and its how-to-use button
                // must open VM_HowToUseActivity.
                assertEquals(s, VM_MainActivity.class.getName(), main.getComponent().getClassName());
                assertEquals(s, VM_HowToUseActivity.class.getName(), clickThrough(main, R.id.how_to_use));
            }
        }
        AdConfig.AD_SERVICE = address;
        // deepCopy leaves the intact records untouched for putting back below.
        JsonElement broken = records.deepCopy(); // an answer whose record lacks a key
        broken.getAsJsonArray().get(0).getAsJsonObject().remove("check_localad");
        service.records.add(PKG, broken);
        VM_SplashScreen.xnsvideo_data.clear();
        assertEquals(VM_MainActivity.class.getName(), launch().getComponent().getClassName());
        // With the full record back and splashmode "newadmob", routing follows the record's
        // splashstartmode "on" to the start screen.
        service.records.add(PKG, records);
        set("splashmode", "newadmob");
        assertEquals(VM_Start_Activity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void anAnswerThatComesAfterTheSplashHasRoutedRoutesNoSecondTime() throws Exception {
        laterLaunch();
        Flow.config(); // an earlier launch's config, start screen on
        try (ServerSocket silent = new ServerSocket(0)) { // fails after the 7 s fallback has routed
            AdConfig.AD_SERVICE = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            // The service address is a listening socket that never answers, so the route comes
            // from the stored record.
            ActivityController<VM_SplashScreen> splash = Robolectric.buildActivity(VM_SplashScreen.class).setup();
            assertEquals(VM_Start_Activity.class.getName(), Flow.next(splash.get()).getComponent().getClassName());
            splash.destroy();
            long end = System.currentTimeMillis() + 6000; // past the failure, 10 s after the request
            Flow.waitFor(() -> System.currentTimeMillis() > end);
            // After the splash was destroyed and its request has failed, no further screen may
            // have been started.
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        }
    }

    @Test
    public void firstLaunchWithoutAConfigLeadsThroughTheFirstSlide() throws Exception {
        // With no record and no onboarding flag, the splash leads to the first slide, whose next
        // button leads to slide two.
        service.records.remove(PKG);
        assertEquals(SlideTwoActivity.class.getName(), clickThrough(launch(), R.id.txt_next));
    }

    @Test
    public void laterLaunchWhenTheAppOpenAdFailsToLoadLeadsOn() throws Exception {
        laterLaunch();
        // With noFill set and splashmode "openapp", the splash must still reach the start screen
        // that the record names.
        InterstitialAd.noFill = true;
        set("splashmode", "openapp");
        assertEquals(VM_Start_Activity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void grantingOnlyReadStorageGoesOn() throws Exception {
        // Both storage permissions start denied, so the splash asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<VM_SplashScreen> splash = Robolectric.buildActivity(VM_SplashScreen.class).setup();
        shadowOf(splash.get()).getNextStartedActivity(); // the permission request
        // Only read is granted, and the result reports write denied and read granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        splash.get().onRequestPermissionsResult(1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The splash must stay open and lead on to the first slide, as on a first launch.
        assertFalse(splash.get().isFinishing());
        assertEquals(SlideOneActivity.class.getName(), Flow.next(splash.get()).getComponent().getClassName());
        splash.destroy();
    }

    @Test
    public void laterLaunchWithNoNetworkLeadsToTheMainScreen() throws Exception {
        laterLaunch();
        // With the service stopped and no active network, a later launch must end on the main
        // screen.
        service.stop();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(VM_MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
