package com.zenrinex.voddwnd.Activities;

import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.click;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.config;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.runUntil;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.n;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.sites.VideoSiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The Facebook, Josh and ShareChat screens when an ad, the network or the download lets them down. */
@RunWith(RobolectricTestRunner.class)
public class FacebookJoshShareChatTest {
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(VM_FacebookActivity.class, VM_JoshActivity.class, VM_ShareChatActivity.class);
    private final VideoSiteServer server = new VideoSiteServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        n.noFill = false;
        server.stop();
        VM_SplashScreen.xnsvideo_data.clear();
    }

    static Activity start(Class<? extends Activity> screen, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CopyIntent", link);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs a bounded number of main-looper tasks, so an ad that is requested again forever cannot hang the test. */
    static void runTasks() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    static void mainScreenStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(a.getClass().getSimpleName(), VM_MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An "oldadmob" ad that never fills: download and back go on as if it had closed. */
    @Test
    public void oldAdThatNeverFillsLetsDownloadAndBackGoOn() throws Exception {
        n.noFill = true;
        config("oldadmob", "oldadmob");
        for (Class<? extends Activity> screen : SCREENS) {
            Activity a = start(screen, "");
            ShadowToast.reset();
            a.findViewById(R.id.login_btn1).performClick();
            runTasks();
            assertEquals(screen.getSimpleName(), text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
            a.findViewById(R.id.imBack).performClick();
            runTasks();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            mainScreenStarted(a);
        }
    }

    /** Created offline, used online: the ad modes that need what onCreate made only online. */
    @Test
    public void screenCreatedOfflineWorksOnlineInEachAdMode() throws Exception {
        for (String mode : new String[]{"newadmob", "qureka"}) {
            config(mode, mode);
            for (Class<? extends Activity> screen : SCREENS) {
                StatusScreensTestBase.online(false);
                Activity a = start(screen, "");
                StatusScreensTestBase.online(true);
                ShadowToast.reset();
                click(a, R.id.login_btn1);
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
        for (String link : new String[]{"myjosh.in/v/missing", "sharechat.com/v/missing"}) {
            Activity a = start(link.startsWith("myjosh") ? VM_JoshActivity.class : VM_ShareChatActivity.class, server.url(link));
            ShadowToast.reset();
            click(a, R.id.login_btn1);
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(link, text(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        }
    }
}
