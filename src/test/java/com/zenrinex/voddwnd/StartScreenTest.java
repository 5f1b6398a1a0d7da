/*
 * Tests the buttons and back action of VM_Start_Activity on the FlowTestBase config record.
 * Privacy and more-apps addresses are fixed so that started intents can be compared with them.
 * tap() clicks a view and takes the intent it started without running the looper, so it fits
 * clicks that start a screen at once; the mode test waits with Flow.next instead. The tests cover
 * the plain links, the more button in its three modes, each ad mode on a screen created offline,
 * and a start with no network.
 */
package com.zenrinex.voddwnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.Activities.VM_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest extends FlowTestBase {
    @Before
    @Override
    public void setUp() throws Exception {
        super.setUp();
        // Static addresses that the start screen reads; the assertions compare started intents'
        // data with them.
        AdConfig.PRIVACY_POLICY = "https://www.example.com/privacy";
        AdConfig.MOREAPPS = "https://play.google.com/store/apps/developer?id=Example";
    }

    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns and removes the next started intent, or null when the click started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheMainScreenTheLinksShareRateAndBackTheExitScreen() {
        // In "url" mode the more button must open AdConfig.MOREAPPS.
        config.setStartmorebtnmode("url");
        VM_Start_Activity start = Robolectric.buildActivity(VM_Start_Activity.class).setup().get();
        assertEquals(VM_MainActivity.class.getName(), tap(start, R.id.lin_start1).getComponent().getClassName());
        assertEquals(AdConfig.PRIVACY_POLICY, tap(start, R.id.policy).getDataString());
        assertEquals(AdConfig.MOREAPPS, tap(start, R.id.more).getDataString());
        // Share starts a chooser; the ACTION_SEND intent it wraps must carry this package's store
        // address in its text.
        Intent shared = tap(start, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenrinex.voddwnd"));
        // Rate must open the market scheme for the package.
        assertEquals("market://details?id=com.zenrinex.voddwnd", tap(start, R.id.rate).getDataString());
        start.onBackPressed();
        assertEquals(VM_ExitActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreOpensTheMoreAppsListOrThePromoDialogAsStartmorebtnmodeSays() {
        config.setStartmorebtnmode("adsdata");
        config.setMoreads_playstoreurl("https://play.google.com/store/apps/details?id=com.example.promo");
        VM_Start_Activity start = Robolectric.buildActivity(VM_Start_Activity.class).setup().get();
        assertEquals(VM_AdsDataActivity.class.getName(), tap(start, R.id.more).getComponent().getClassName());
        // The mode is changed on the same activity, so it is read at click time; in "dialoge" the
        // more button shows a promo dialog.
        config.setStartmorebtnmode("dialoge");
        start.findViewById(R.id.more).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.more_image).performClick();
        // Clicking the promo image opens moreads_playstoreurl and closes the dialog.
        assertEquals(config.moreads_playstoreurl, shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(!promo.isShowing());
    }

    @Test
    public void createdOfflineStartAndBackGoOnInEachModeOnceOnlineEvenWithNoAdFill() throws Exception {
        // Created with no network, which is then restored, so the clicks and back presses below
        // run online.
        NetworkInfo network = Flow.offline();
        VM_Start_Activity start = Robolectric.buildActivity(VM_Start_Activity.class).setup().get();
        Flow.online(network);
        AdConfig.ADMOB_FETCH_IDS = true;
        InterstitialAd.noFill = true;
        String[] modes = {"qureka", "newadmob", "oldadmob"};
        for (String mode : modes) {
            // The start button and back both use the mode under test, and the same activity serves
            // all three passes.
            config.setStartonebtnmode(mode);
            config.setStartonebackmode(mode);
            start.findViewById(R.id.lin_start1).performClick();
            if (mode.equals("qureka")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The qureka dialog is closed through tvTimer before the expected screen is
                // awaited.
                dialog.findViewById(R.id.tvTimer).performClick();
                assertTrue(!dialog.isShowing());
            }
            // Flow.next steps the looper until the start appears, so ad loads that fail or come
            // late must still lead on.
            assertEquals(mode, VM_MainActivity.class.getName(), Flow.next(start).getComponent().getClassName());
            start.onBackPressed();
            if (mode.equals("qureka")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                dialog.findViewById(R.id.tvTimer).performClick();
                assertTrue(!dialog.isShowing());
            }
            assertEquals(mode, VM_ExitActivity.class.getName(), Flow.next(start).getComponent().getClassName());
        }
    }

    @Test
    public void offlineTheStartButtonStillOpensTheMainScreenAndPrivacyAsksForInternet() {
        // No active network before the screen is created.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        VM_Start_Activity start = Robolectric.buildActivity(VM_Start_Activity.class).setup().get();
        assertEquals(VM_MainActivity.class.getName(), tap(start, R.id.lin_start1).getComponent().getClassName());
        start.findViewById(R.id.policy).performClick();
        // Offline, the privacy link must show this toast.
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
    }
}
