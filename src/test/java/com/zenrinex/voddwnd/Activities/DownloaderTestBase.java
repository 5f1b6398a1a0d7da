package com.zenrinex.voddwnd.Activities;

import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.sites.VideoSiteServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the downloader screens' tests share: the stand-in video site, every ad mode off, and a screen opened on a link. */
public abstract class DownloaderTestBase {
    /**
     * One server per test instance. setUp starts it and tearDown stops it.
     */
    final VideoSiteServer server = new VideoSiteServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        config("off", "off");
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // A static flag. It is reset so that a test which set it cannot break later ones.
        InterstitialAd.noFill = false;
        server.stop();
        VM_SplashScreen.xnsvideo_data.clear();
    }

    /**
     * setup() runs create, start and resume, so the screen is live when this returns.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CopyIntent", link);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Runs a bounded number of main-looper tasks, so an ad that is requested again forever cannot hang the test. */
    static void runTasks() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /**
     * getNextStartedActivity takes the next started activity off the shadow's queue, so each call
     * sees a new one.
     */
    static void mainScreenStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(a.getClass().getSimpleName(), next);
        assertEquals(a.getClass().getSimpleName(), VM_MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
