/*
 * Drives the Moj, TakaTak and Vimeo downloader screens through Robolectric and runs each check
 * once per screen, picking the screen by index. For most checks, the test opens a screen through
 * the base class's start helper, presses the download or back button, then runs the main looper
 * until a result shows: a toast, a closed dialog or a started activity. The Cancel test stands up
 * its own local HTTP server. That server serves a page whose video_url points back at a media
 * path, and it holds back the second half of that media until the test opens a latch, so Cancel
 * always lands mid-transfer.
 */
package com.zenrinex.voddwnd.Activities;

import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.click;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.config;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.runUntil;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The Moj, TakaTak and Vimeo screens: failed downloads, ads that fail to load, a screen opened offline, resume, Cancel. */
@RunWith(RobolectricTestRunner.class)
public class MojTakaTakVimeoTest extends DownloaderTestBase {
    /**
     * SCREENS, MARKERS and FOLDERS are read by the same index, so entry i of each describes one
     * screen; a new screen must go into all three at the same position.
     */
    private static final Class<?>[] SCREENS = {VM_MojActivity.class, VM_TakaTakActivity.class, VM_VimeoActivity.class};
    /**
     * Each marker becomes the first path segment of the links the tests build, and it is also the
     * failure message. For example, index 1 with "/v/missing" gives a link ending in
     * "mxtakatak.com/v/missing".
     */
    private static final String[] MARKERS = {"mojapp.in", "mxtakatak.com", "vimeo.com"};
    private static final String[] FOLDERS = {AppUtils.RootDirectoryMoj, AppUtils.RootDirectoryTakaTak, AppUtils.RootDirectoryVimeo};

    /**
     * The unchecked cast holds because every entry of SCREENS is an Activity subclass.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> start(int i, String link) {
        return start((Class<Activity>) SCREENS[i], link);
    }

    /** 50, 71, 108: a video the site can't serve is reported as an error, not as downloaded. */
    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            // The expected result is the error toast, not a success toast, for a link the site
            // cannot serve.
            Activity a = start(i, server.url(MARKERS[i] + "/v/missing")).get();
            // The reset matters because runUntil below waits for any toast. A toast left over from
            // the previous screen in the loop would end the wait before this press had done
            // anything.
            ShadowToast.reset();
            click(a, R.id.login_btn1);
            runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // runUntil stops at the first toast of any kind, so a wrong outcome fails here on the
            // text rather than hanging.
            assertEquals(MARKERS[i], text(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        }
    }

    /** 12, 80, 88, 95, 104: with no ad to show, download and back go on as if the ad had closed. */
    @Test
    public void anAdThatFailsToLoadLetsTheUserGoOn() throws Exception {
        // noFill is a static flag, so it stays set for every screen in the loop; each ad load then
        // fails instead of showing an ad.
        InterstitialAd.noFill = true;
        config("oldadmob", "oldadmob");
        for (int i = 0; i < SCREENS.length; i++) {
            Activity a = start(i, "").get();
            ShadowToast.reset();
            a.findViewById(R.id.login_btn1).performClick();
            // The dialog is taken straight after the press, while the ad is still being fetched,
            // so this is the loading dialog that must have closed by the assertion below.
            Dialog loading = ShadowDialog.getLatestDialog();
            // A few tasks only: without the mend the reload never ends, and idle() would not return.
            for (int t = 0; t < 10 && !shadowOf(Looper.getMainLooper()).isIdle(); t++) {
                // At most ten tasks run. If work is still queued after that, the assertions below
                // run anyway and fail, rather than the test waiting forever.
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertFalse(MARKERS[i], loading.isShowing());
            assertEquals(MARKERS[i], text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
            // Back must also get past the failed ad and reach the main screen, using the same
            // bounded loop.
            a.findViewById(R.id.imBack).performClick();
            for (int t = 0; t < 10 && !shadowOf(Looper.getMainLooper()).isIdle(); t++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            mainScreenStarted(a);
        }
    }

    /** 13, 38, 61, 97, 114, 122, 125, 126: opened offline, the screen works once online; the back promo closes. */
    @Test
    public void aScreenOpenedOfflineWorksOnceOnline() throws Exception {
        for (String mode : new String[]{"newadmob", "qureka"}) {
            config(mode, mode);
            for (int i = 0; i < SCREENS.length; i++) {
                // The network is down only while the screen is created, so any ad setup in
                // onCreate sees no connection. The network comes back before the press.
                StatusScreensTestBase.online(false);
                Activity a = start(i, "").get();
                StatusScreensTestBase.online(true);
                ShadowToast.reset();
                click(a, R.id.login_btn1);
                if (mode.equals("qureka")) {
                    // In qureka mode, the press opens a promo dialog, and tapping its tvTimer view
                    // closes it and lets the download step go on.
                    ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
                }
                assertEquals(mode + " " + MARKERS[i], text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
                click(a, R.id.imBack);
                if (mode.equals("qureka")) {
                    Dialog promo = ShadowDialog.getLatestDialog();
                    promo.findViewById(R.id.tvTimer).performClick();
                    // The tap must also dismiss the back promo; otherwise the main screen would
                    // never be started.
                    assertFalse(MARKERS[i], promo.isShowing());
                }
                mainScreenStarted(a);
            }
        }
    }

    /** A link typed without http:// passes the checks but can't be fetched: the spinner goes and the app stays up. */
    @Test
    public void aLinkWithoutSchemeEndsTheFetch() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            Activity a = start(i, "").get();
            ((EditText) a.findViewById(R.id.et_text)).setText(MARKERS[i] + "/v/clip1");
            click(a, R.id.login_btn1);
            // The latest dialog after the press is the fetch spinner. The test passes only if that
            // spinner closes on its own after the failed fetch.
            Dialog spinner = ShadowDialog.getLatestDialog();
            runUntil(() -> !spinner.isShowing());
            assertFalse(MARKERS[i], spinner.isShowing());
        }
    }

    /** 107: a typed link is still in the box when the screen comes back from an ad or a custom tab. */
    @Test
    public void aTypedLinkStaysOnResume() {
        for (int i = 0; i < SCREENS.length; i++) {
            // The test keeps the controller rather than the activity so it can drive pause and
            // resume.
            ActivityController<Activity> c = start(i, "");
            EditText field = c.get().findViewById(R.id.et_text);
            field.setText(server.url(MARKERS[i] + "/v/clip1"));
            // This pause and resume stands in for leaving to an ad or a custom tab and coming
            // back. The typed text must be the same afterwards.
            c.pause().resume();
            assertEquals(server.url(MARKERS[i] + "/v/clip1"), field.getText().toString());
        }
    }

    /** 117: Cancel on the progress dialog stops the download where it is; Chingari, DailyMotion, Roposo, Josh and ShareChat too. */
    @Test
    @SuppressWarnings("unchecked")
    public void cancelStopsTheDownload() throws Exception {
        // The handler lambda can only capture effectively final locals. A one-slot array lets the
        // test swap in a new latch for each screen while the handler still sees it.
        CountDownLatch[] rest = new CountDownLatch[1];
        // Each half is 16384 bytes, so a full download is 32768 bytes. The final check needs a
        // byte count strictly between 0 and 32768.
        byte[] half = new byte[16384];
        // Port 0 lets the system choose a free port, which is read back with
        // getAddress().getPort(). A backlog of 0 asks for the system default.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // The cached pool gives each exchange its own thread. That way, a media handler blocked on
        // the latch does not hold up the page request of the next screen.
        ExecutorService pool = Executors.newCachedThreadPool();
        slow.setExecutor(pool);
        slow.createContext("/", exchange -> {
            try (OutputStream out = exchange.getResponseBody()) {
                if (exchange.getRequestURI().getPath().equals("/media")) {
                    // The first half now, the second half once the test has pressed Cancel.
                    exchange.sendResponseHeaders(200, 2 * half.length);
                    out.write(half);
                    out.flush();
                    // The wait lasts at most 10 seconds. If the latch is never opened, the second
                    // half is still written once the timeout passes.
                    rest[0].await(10, TimeUnit.SECONDS);
                    out.write(half);
                } else {
                    // The page embeds a video_url that points at this server's /media path. A
                    // screen that reads that value from the page therefore downloads from the slow
                    // endpoint.
                    String video = "http://127.0.0.1:" + slow.getAddress().getPort() + "/media";
                    byte[] page = ("<html><head><script>window.data = {\"video_url\":\"" + video + "\"};</script></head></html>")
                            .getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "text/html");
                    exchange.sendResponseHeaders(200, page.length);
                    out.write(page);
                }
            } catch (InterruptedException e) {
                // This restores the interrupt flag, which is set when shutdownNow interrupts a
                // handler that is still waiting on the latch.
                Thread.currentThread().interrupt();
            }
        });
        slow.start();
        // Five more screens are checked here besides the three in SCREENS; markers and folders
        // line up with this array by index.
        Class<?>[] screens = {VM_MojActivity.class, VM_TakaTakActivity.class, VM_VimeoActivity.class, VM_ChingariActivity.class, VM_DailyMotionActivity.class, VM_RoposoActivity.class, VM_JoshActivity.class, VM_ShareChatActivity.class};
        String[] markers = {MARKERS[0], MARKERS[1], MARKERS[2], "chingari.io", "dailymotion.com", "roposo.com", "myjosh.in", "sharechat.com"};
        String[] folders = {FOLDERS[0], FOLDERS[1], FOLDERS[2], AppUtils.RootDirectoryChingari, AppUtils.RootDirectoryDailyMotion, AppUtils.RootDirectoryRoposo, AppUtils.RootDirectoryJosh, AppUtils.RootDirectoryShareChat};
        try {
            for (int i = 0; i < screens.length; i++) {
                File folder = new File(folders[i]);
                // Old files are cleared so the size sum below counts only this download. listFiles
                // returns null when the folder does not exist, and the loop condition covers that
                // case.
                File[] old = folder.listFiles();
                for (int f = 0; old != null && f < old.length; f++) {
                    old[f].delete();
                }
                // A latch that has been counted down stays open, so each screen needs a new one.
                rest[0] = new CountDownLatch(1);
                String link = "http://127.0.0.1:" + slow.getAddress().getPort() + "/" + markers[i] + "/v/long";
                // The activity is built directly because the extra screens are not in SCREENS. The
                // link goes in the CopyIntent extra.
                Activity a = (Activity) Robolectric.buildActivity((Class<Activity>) screens[i], new Intent(RuntimeEnvironment.getApplication(), screens[i]).putExtra("CopyIntent", link)).setup().get();
                click(a, R.id.login_btn1);
                // Field.get without setAccessible throws on a private field, so progressDialog
                // must not be private in any of the eight screens.
                ProgressDialog progress = (ProgressDialog) screens[i].getDeclaredField("progressDialog").get(a);
                // Progress above 0 means the first half has arrived. The server is now blocked on
                // the latch, so Cancel lands mid-download.
                runUntil(() -> progress.getProgress() > 0);
                progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                // Idling runs the cancel handling on the main looper before the rest of the file
                // is released.
                shadowOf(Looper.getMainLooper()).idle();
                // The second half is sent only after Cancel. A download that ignored Cancel would
                // save all 32768 bytes and fail the upper bound.
                rest[0].countDown();
                AsyncTask<?, ?, ?> task = (AsyncTask<?, ?, ?>) screens[i].getDeclaredField("downloadAsyncTask").get(a);
                // The test waits for the task to finish so that the file sizes read below are
                // final.
                runUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
                long saved = 0;
                for (File f : folder.listFiles()) {
                    saved += f.length();
                }
                // For example, a download cancelled after the first half saves 16384 bytes and
                // passes, while one that ran to the end saves 32768 and fails.
                assertTrue(markers[i] + " saved " + saved, saved > 0 && saved < 2 * half.length);
            }
        } finally {
            // stop(0) closes the server without waiting for open exchanges. shutdownNow then
            // interrupts any handler still waiting on the latch.
            slow.stop(0);
            pool.shutdownNow();
        }
    }
}
