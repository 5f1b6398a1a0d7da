/*
 * Runs the Facebook, Josh and ShareChat screens through an ad that never fills, creation while
 * offline, and a video that fails to download. It uses DownloaderTestBase for the server and
 * screen startup, and DownloaderScreensTest's helpers for clicks, waits and config. Each loop
 * builds a new activity per screen class and clicks login_btn1 or imBack. It then checks the
 * latest toast, or that VM_MainActivity was started.
 */
package com.zenrinex.voddwnd.Activities;

import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.click;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.config;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.runUntil;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The Facebook, Josh and ShareChat screens when an ad, the network or the download lets them down. */
@RunWith(RobolectricTestRunner.class)
public class FacebookJoshShareChatTest extends DownloaderTestBase {
    /**
     * All three screens share the same download (login_btn1) and back (imBack) ids, so the loops
     * can treat them alike.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(VM_FacebookActivity.class, VM_JoshActivity.class, VM_ShareChatActivity.class);
    /** An "oldadmob" ad that never fills: download and back go on as if it had closed. */
    @Test
    public void oldAdThatNeverFillsLetsDownloadAndBackGoOn() throws Exception {
        // noFill is set before any screen is created, so every interstitial they load fails; the
        // base's tearDown restores it.
        InterstitialAd.noFill = true;
        config("oldadmob", "oldadmob");
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = start(screen, "").get();
            ShadowToast.reset();
            // With an empty link, a click that gets past the ad must end at enter_url.
            a.findViewById(R.id.login_btn1).performClick();
            runTasks();
            assertEquals(screen.getSimpleName(), text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.imBack).performClick();
            runTasks();
            // The latest dialog, the one shown for the back ad, must already be closed after the
            // bounded tasks have run.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            mainScreenStarted(a);
        }
    }

    /** Created offline, used online: the ad modes that need what onCreate made only online. */
    @Test
    public void screenCreatedOfflineWorksOnlineInEachAdMode() throws Exception {
        // The modes form the outer loop, so each screen is created offline once per mode, with
        // config set before creation.
        for (String mode : new String[]{"newadmob", "qureka"}) {
            config(mode, mode);
            for (Class<? extends Activity> screen : SCREENS) {
                StatusScreensTestBase.online(false);
                Activity a = start(screen, "").get();
                StatusScreensTestBase.online(true);
                ShadowToast.reset();
                click(a, R.id.login_btn1);
                // In "qureka" mode the download click shows a dialog, and the flow continues only
                // after its tvTimer is tapped.
                if (mode.equals("qureka")) {
                    ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
                }
                assertEquals(screen.getSimpleName() + " " + mode, text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
                click(a, R.id.imBack);
                if (mode.equals("qureka")) {
                    Dialog promo = ShadowDialog.getLatestDialog();
                    promo.findViewById(R.id.tvTimer).performClick();
                    assertFalse(promo.isShowing());
                }
                mainScreenStarted(a);
            }
        }
    }

    /** A video that can't be fetched (404) is reported as an error, not as a finished download. */
    @Test
    public void aVideoThatFailsToDownloadGivesAnError() throws Exception {
        config("off", "off");
        // The link prefix picks the screen: "myjosh" means Josh, and anything else means
        // ShareChat.
        for (String link : new String[]{"myjosh.in/v/missing", "sharechat.com/v/missing"}) {
            Class<? extends Activity> screen = link.startsWith("myjosh") ? VM_JoshActivity.class : VM_ShareChatActivity.class;
            Activity a = start(screen, server.url(link)).get();
            // Resetting after start means a toast from the screen's setup cannot count as the
            // result.
            ShadowToast.reset();
            click(a, R.id.login_btn1);
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(link, text(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        }
    }
}
