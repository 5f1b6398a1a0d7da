/*
 * Drives the Chingari, DailyMotion, Roposo and Snack screens through DownloaderTestBase. Before
 * each test, the base starts VideoSiteServer and sets both ad modes to "off". Each test opens a
 * screen with start(), passing a link in the "CopyIntent" extra. It then clicks a download or back
 * button and drains the main looper with click, runUntil or runTasks. Finally it checks the latest
 * toast or the next started activity. Tests that need other ad modes call config again, and the
 * base's tearDown resets InterstitialAd.noFill so a no-fill setting cannot leak into later tests.
 */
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
import android.os.Looper;
import android.widget.EditText;

import com.zenrinex.voddwnd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chingari, DailyMotion, Roposo and Snack: links, resume, failed downloads and the ad modes. */
@RunWith(RobolectricTestRunner.class)
public class ChingariDailyMotionRoposoSnackTest extends DownloaderTestBase {
    /** A page link for each screen, carrying its marker; Snack's host is mapped to 127.0.0.1. */
    String link(Class<? extends Activity> screen, String clip) {
        if (screen == VM_SnackActivity.class) {
            return "http://snack.com.kwai.bulldog:" + server.port() + "/v/" + clip;
        }
        // Every other screen gets its marker as the first path segment of a server URL. Any class
        // that is neither Chingari nor Roposo falls through to "dailymotion.com".
        String marker = screen == VM_ChingariActivity.class ? "chingari.io" : screen == VM_RoposoActivity.class ? "roposo.com" : "dailymotion.com";
        return server.url(marker + "/v/" + clip);
    }

    /**
     * Snack downloads through tvWithMark; the other three screens use login_btn1.
     */
    static int button(Activity a) {
        return a instanceof VM_SnackActivity ? R.id.tvWithMark : R.id.login_btn1;
    }

    @Test
    public void snackTakesALinkWithTheMarkerOutsideItsHost() throws Exception {
        // A link that carries the marker in its text but not in its host: the paste takes it and the video is saved.
        Activity a = start(VM_SnackActivity.class, server.url("p/clip1?app=com.kwai.bulldog")).get();
        // click idles the looper only once, but the download finishes later, so runUntil polls
        // until a toast appears.
        click(a, R.id.tvWithMark);
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text(R.string.download_complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aResumeKeepsTheTypedLink() {
        // Snack is left out here because its paste runs on resume (see
        // DownloaderScreensTest.pasteTakesOnlyALinkWithTheMarker), which would change the field.
        for (Class<? extends Activity> screen : new Class[]{VM_ChingariActivity.class, VM_DailyMotionActivity.class, VM_RoposoActivity.class}) {
            ActivityController<? extends Activity> c = start(screen, "");
            EditText field = c.get().findViewById(R.id.et_text);
            field.setText(link(screen, "clip1"));
            // pause and resume is the lifecycle step where a paste could replace the field. The
            // simple class name in the message identifies which screen failed.
            c.pause().resume();
            assertEquals(screen.getSimpleName(), link(screen, "clip1"), field.getText().toString());
        }
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{VM_ChingariActivity.class, VM_DailyMotionActivity.class, VM_RoposoActivity.class}) {
            // Resetting for each screen stops the previous screen's toast from satisfying runUntil
            // straight away.
            ShadowToast.reset();
            // The clip name "missing" is expected to make the fetch fail, so each screen must end
            // with the error_occurred toast rather than download_complete.
            Activity a = start(screen, link(screen, "missing")).get();
            click(a, R.id.login_btn1);
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getSimpleName(), text(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withNoAdToFillTheDownloadAndBackGoOn() throws Exception {
        // Both the button and back modes use "oldadmob", and the interstitial never fills, so both
        // flows must go on without an ad.
        config("oldadmob", "oldadmob");
        com.google.android.gms.ads.InterstitialAd.noFill = true;
        for (Class<? extends Activity> screen : new Class[]{VM_ChingariActivity.class, VM_DailyMotionActivity.class, VM_RoposoActivity.class, VM_SnackActivity.class}) {
            ShadowToast.reset();
            Activity a = start(screen, link(screen, "clip1")).get();
            // performClick is called without idling, so the dialog that the click shows can be
            // captured at once, before any queued task runs.
            a.findViewById(button(a)).performClick();
            Dialog adprogress = ShadowDialog.getLatestDialog();
            // The no-fill result must be handled within these bounded tasks so the progress dialog
            // is dismissed.
            runTasks();
            assertFalse(screen.getSimpleName(), adprogress.isShowing());
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getSimpleName(), text(R.string.download_complete), ShadowToast.getTextOfLatestToast());
            // After the download, back must still reach VM_MainActivity; mainScreenStarted checks
            // the next started activity.
            a.findViewById(R.id.imBack).performClick();
            runTasks();
            mainScreenStarted(a);
        }
    }

    @Test
    public void createdOfflineTheAdModesWorkOnceOnline() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{VM_ChingariActivity.class, VM_DailyMotionActivity.class, VM_RoposoActivity.class, VM_SnackActivity.class}) {
            String name = screen.getSimpleName();
            // onCreate runs with online(false), and the clicks then run with online(true). The ad
            // paths must therefore set up whatever they need after creation.
            StatusScreensTestBase.online(false);
            Activity a = start(screen, "").get();
            StatusScreensTestBase.online(true);
            // The config is swapped after the screen exists, so this passes only if the click
            // paths read the mode at click time.
            config("newadmob", "newadmob");
            ShadowToast.reset();
            click(a, button(a));
            // The link is empty, so once "newadmob" lets the click through, the flow ends at the
            // enter_url toast.
            assertEquals(name, text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
            click(a, R.id.imBack);
            // In "newadmob" mode, back has already started the main screen by the time click's
            // single idle returns.
            assertEquals(name, VM_MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

            config("qureka", "qureka");
            ShadowToast.reset();
            click(a, button(a));
            // In "qureka" mode the click shows a dialog. Tapping its tvTimer and idling lets the
            // click go on to enter_url.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer));
            assertEquals(name, text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
            click(a, R.id.imBack);
            // Back shows a second dialog. Tapping its tvTimer must dismiss it and start the main
            // screen.
            Dialog back = ShadowDialog.getLatestDialog();
            tap(back.findViewById(R.id.tvTimer));
            assertFalse(name, back.isShowing());
            assertEquals(name, VM_MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Works like DownloaderScreensTest.click but on a View already in hand, such as one inside a
     * dialog, which Activity.findViewById would not reach.
     */
    static void tap(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
