/*
 * Runs single screens on the FlowTestBase config record. These are the country pick with the start
 * screen off, the how-to-use back action, the start screen's timer that opens the game screen, and
 * the more-apps list that shows only the rows the record turns on. Each test changes the shared
 * record before building its activity, because the screens read it. The how-to-use test also
 * changes it between back presses on one activity.
 */
package com.zenrinex.voddwnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.Activities.VM_MainActivity;
import com.zenrinex.voddwnd.localads.Country_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Country pick, how-to-use, the timed game screen and the more-apps list. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends FlowTestBase {
    @After
    @Override
    public void tearDown() {
        super.tearDown();
        // InterstitialTimer is stopped after every test, as the timer test leaves a started
        // VM_Start_Activity behind.
        InterstitialTimer.stop();
    }

    @Test
    public void countryPickWithTheStartScreenOffEndsOnboardingOnTheMainScreen() {
        // With splashstartmode "off" the country pick must lead to VM_MainActivity instead of
        // VM_Start_Activity.
        config.setSplashstartmode("off");
        Country_Activity country = Robolectric.buildActivity(Country_Activity.class).setup().get();
        ((ViewGroup) country.findViewById(R.id.adlay).getParent()).getChildAt(1).performClick();
        assertEquals(VM_MainActivity.class.getName(), shadowOf(country).getNextStartedActivity().getComponent().getClassName());
        // The default true makes a missing key fail; false is what the finished onboarding must
        // leave.
        assertFalse(country.getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE).getBoolean("customtipsfirst", true));
    }

    @Test
    public void howToUseBackReturnsToTheMainScreen() {
        VM_HowToUseActivity howTo = Robolectric.buildActivity(VM_HowToUseActivity.class).setup().get();
        howTo.onBackPressed();
        assertEquals(VM_MainActivity.class.getName(), shadowOf(howTo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void howToUseCreatedOfflineBackGoesOnInEachModeOnceOnlineEvenWithNoAdFill() throws Exception {
        NetworkInfo network = Flow.offline();
        // Created with no network, which is then restored, so the back presses below happen
        // online.
        VM_HowToUseActivity howTo = Robolectric.buildActivity(VM_HowToUseActivity.class).setup().get();
        Flow.online(network);
        // Both are static; noFill is reset again in FlowTestBase.tearDown.
        AdConfig.ADMOB_FETCH_IDS = true;
        InterstitialAd.noFill = true;
        String[] modes = {"qureka", "newadmob", "oldadmob"};
        for (String mode : modes) {
            // The same activity is reused, and the mode is read from the record at each back
            // press.
            config.setHowusevdobackmode(mode);
            howTo.onBackPressed();
            if (mode.equals("qureka")) {
                // In "qureka" the back press shows a dialog; clicking its tvTimer view must close
                // it, and the main screen is expected next.
                ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            // Flow.next runs the looper in 100 ms steps until a start appears, up to 30 s, so ad
            // callbacks that come later still count.
            assertEquals(mode, VM_MainActivity.class.getName(), Flow.next(howTo).getComponent().getClassName());
        }
    }

    @Test
    public void theTimerOpensTheGameScreenOnceAfterInteradDuration() {
        config.setChkintergamead("gamezop");
        // A 5000 ms interval: the timer is checked at 4900 ms and again at 5000 ms of looper time.
        config.setInterad_duration("5000");
        config.setGamezop_url("https://www.gamezop.com/");
        ActivityController<VM_Start_Activity> start = Robolectric.buildActivity(VM_Start_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
        // 100 ms more reaches 5000 ms, when the game screen must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent game = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(VM_AutoGameInter.class.getName(), game.getComponent().getClassName());
        // Pausing and resuming, then 5000 ms more, must not open the game screen a second time.
        start.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(start.get()).getNextStartedActivity());

        VM_AutoGameInter screen = Robolectric.buildActivity(VM_AutoGameInter.class, game).setup().get();
        screen.findViewById(R.id.game_image).performClick();
        // The image starts an intent whose data is gamezop_url; the close view then finishes the
        // screen.
        assertEquals(config.gamezop_url, shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.game_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreAppsListShowsTheRowsTheConfigTurnsOnAndARowOpensItsStoreAddress() {
        // Only rows 1 and 7 are on, and only row 1 gets a store address.
        config.setCheck_localad_1("on");
        config.setCheck_localad_7("on");
        config.setPlaystoreurl_1("https://play.google.com/store/apps/details?id=com.example.app1");
        VM_AdsDataActivity list = Robolectric.buildActivity(VM_AdsDataActivity.class).setup().get();
        // These ids split into views that must be visible with rows 1 and 7 on and views that must
        // stay gone.
        int[] shown = {R.id.localad1, R.id.moreappsdata, R.id.trendad1, R.id.tredingsapps};
        int[] hidden = {R.id.localad2, R.id.localad4, R.id.trendad2, R.id.suggestdata, R.id.popularapps};
        for (int id : shown) {
            assertEquals(View.VISIBLE, list.findViewById(id).getVisibility());
        }
        for (int id : hidden) {
            assertEquals(View.GONE, list.findViewById(id).getVisibility());
        }
        list.findViewById(R.id.localad1).performClick();
        // The clicked row starts an intent whose data is playstoreurl_1.
        assertEquals(config.playstoreurl_1, shadowOf(list).getNextStartedActivity().getDataString());
    }
}
