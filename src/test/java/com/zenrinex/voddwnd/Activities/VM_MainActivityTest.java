/*
 * Checks where the main screen sends the user: platform buttons under each ad mode, shared text, a
 * copied link carried through a notification, the storage permission prompt, and back navigation.
 * setUp gives every mode "off" and sets splash start mode to "on"; each test then edits the shared
 * config object before building a new VM_MainActivity. The ad or promo step is completed by
 * running the looper or tapping the promo's tvTimer view. After that, the started activity is
 * taken from the screen's shadow and its class and CopyIntent extra are compared. tearDown clears
 * the static config list and the noFill flag, since both would otherwise carry into later tests in
 * the same run.
 */
package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenrinex.voddwnd.AdConfig2;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.VM_ExitActivity;
import com.zenrinex.voddwnd.VM_HowToUseActivity;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.VM_Start_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VM_MainActivityTest {
    /**
     * This is the same object that VM_SplashScreen.xnsvideo_data holds, so setters called in a
     * test change what a screen created afterwards reads.
     */
    private AdConfig2 config;

    @Before
    public void setUp() throws Exception {
        // every mode "off", as the downloaders opened from here need too
        DownloaderScreensTest.config("off", "off");
        config = VM_SplashScreen.xnsvideo_data.get(0);
        // With "on", back leads to VM_Start_Activity; with "off", it leads to VM_ExitActivity, as
        // the last test checks.
        config.setSplashstartmode("on");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // commit writes the flag synchronously, so it is stored before any activity in the test
        // reads the preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isFirstRun", false).commit();
    }

    @After
    public void tearDown() {
        // One test sets noFill, and it is static, so it is reset here to stop failed ad loads from
        // reaching later tests.
        com.google.android.gms.ads.InterstitialAd.noFill = false;
        VM_SplashScreen.xnsvideo_data.clear();
    }

    private VM_MainActivity start(Intent intent) {
        // setup takes the activity through create, start and resume, so its click handlers and
        // listeners are in place when this returns.
        return Robolectric.buildActivity(VM_MainActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent assertOpened(Activity from, Class<?> screen, String copyIntent) {
        // getNextStartedActivity removes the intent it returns, so repeated calls on one screen
        // see successive starts. An expected CopyIntent of null means the extra is absent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(copyIntent, next.getStringExtra("CopyIntent"));
        return next;
    }

    /** Opens the downloader the intent names and returns the text of its link field. */
    @SuppressWarnings("unchecked")
    private static String linkField(Intent intent) throws Exception {
        // The class to build is taken from the intent's component, so one helper serves any
        // downloader.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return ((TextView) Robolectric.buildActivity(type, intent).setup().get().findViewById(R.id.et_text)).getText().toString();
    }

    /**
     * Each row holds a button id, the screen it should open and the expected CopyIntent: "" for
     * the downloaders, and null for WhatsApp and Gallery, which get no link extra.
     */
    private static final Object[][] BUTTONS = {
            {R.id.rvLikee, VM_LikeeActivity.class, ""}, {R.id.rvInsta, VM_InstagramActivity.class, ""},
            {R.id.rvWhatsApp, VM_WpMainActivity.class, null}, {R.id.rv_snack, VM_SnackActivity.class, ""},
            {R.id.rvFB, VM_FacebookActivity.class, ""}, {R.id.rvGallery, VM_SocialGalleryActivity.class, null},
            {R.id.rvTwitter, VM_TwitterActivity.class, ""}, {R.id.rv_vimdo, VM_VimeoActivity.class, ""},
            {R.id.rvdailymotion, VM_DailyMotionActivity.class, ""}, {R.id.rv_josh, VM_JoshActivity.class, ""},
            {R.id.rvTiktok, VM_TikTikalldownloaderActivity.class, ""}, {R.id.rvchingari, VM_ChingariActivity.class, ""},
            {R.id.rv_takatak, VM_TakaTakActivity.class, ""}, {R.id.rv_moj, VM_MojActivity.class, ""},
            {R.id.rv_sharechat, VM_ShareChatActivity.class, ""}, {R.id.rv_roposo, VM_RoposoActivity.class, ""}};

    @Test
    public void eachPlatformButtonOpensItsScreenWhenAdsAreOff() {
        // One main screen serves all sixteen buttons. With ads off, each click starts its screen
        // at once, and assertOpened removes that intent before the next click.
        VM_MainActivity main = start(null);
        for (Object[] b : BUTTONS) {
            main.findViewById((Integer) b[0]).performClick();
            assertOpened(main, (Class<?>) b[1], (String) b[2]);
        }
    }

    /** Each ad mode has its own button-to-screen map, run when its ad or promo dialog closes. */
    @Test
    public void eachPlatformButtonOpensItsScreenAfterEachAdMode() {
        for (String mode : new String[]{"oldadmob", "newadmob", "qureka"}) {
            config.setMainallbtnmode(mode);
            for (Object[] b : BUTTONS) {
                // a new main screen each time: "newadmob" preloads one ad per screen
                VM_MainActivity main = start(null);
                // Idling first lets ad loading from onCreate finish before the press.
                idle();
                main.findViewById((Integer) b[0]).performClick();
                // Nothing may start on the click itself in any of the three modes; the screen
                // opens only after the ad or promo step.
                assertNull(mode, shadowOf(main).getNextStartedActivity());
                if (mode.equals("qureka")) {
                    // In qureka mode, tapping tvTimer closes the promo, and closing it runs the
                    // mode's button-to-screen map.
                    ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
                }
                idle();
                assertOpened(main, (Class<?>) b[1], (String) b[2]);
            }
        }
    }

    @Test
    public void aSharedLinkOpensItsDownloaderOnceTheAdOrPromoCloses() throws Exception {
        // The modes need the progress dialog, ad and images that onCreate builds after the views;
        // the share sheet's title, an extra read after the text, must not clear the link.
        String link = "Watch this https://mojapp.in/@someone/video/42";
        for (String mode : new String[]{"oldadmob", "newadmob", "qureka"}) {
            config.setMainallbtnmode(mode);
            VM_MainActivity main = start(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, link).putExtra(Intent.EXTRA_TITLE, "A video"));
            idle();
            if (mode.equals("qureka")) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
            }
            assertEquals(mode, link, linkField(assertOpened(main, VM_MojActivity.class, link)));
        }
    }

    @Test
    public void inOldadmobModeAFailedAdLoadGoesOnAsIfTheAdHadClosed() {
        config.setMainallbtnmode("oldadmob");
        config.setMainbtnbackmode("oldadmob");
        // The ad load now fails, so the screen must act as if the ad had closed, both for the Moj
        // button and for back.
        com.google.android.gms.ads.InterstitialAd.noFill = true;
        VM_MainActivity main = start(null);
        idle();
        main.findViewById(R.id.rv_moj).performClick();
        // The step helper is used instead of idle, which would not return while the screen keeps
        // retrying.
        step(main);
        assertOpened(main, VM_MojActivity.class, "");
        main.onBackPressed();
        step(main);
        assertOpened(main, VM_Start_Activity.class, null);
        // With splash start mode "on", back starts VM_Start_Activity and finishes the main screen.
        assertTrue(main.isFinishing());
    }

    /** Runs a few tasks, one at a time, until the screen starts another (a retry loop never idles). */
    private static void step(Activity main) {
        // The helper runs at most twenty tasks and stops as soon as a start is queued.
        // peekNextStartedActivity leaves that intent for assertOpened to read.
        for (int i = 0; i < 20 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void aScreenCreatedOfflineOpensAndLeavesInAdAndPromoModesOnceOnline() {
        for (String mode : new String[]{"newadmob", "qureka"}) {
            config.setMainallbtnmode(mode);
            config.setMainbtnbackmode(mode);
            // The network is down only while the screen is created, and it is back before the
            // button press and the back press.
            StatusScreensTestBase.online(false);
            VM_MainActivity main = start(null);
            StatusScreensTestBase.online(true);
            main.findViewById(R.id.rv_moj).performClick();
            if (mode.equals("qureka")) {
                Dialog promo = ShadowDialog.getLatestDialog();
                promo.findViewById(R.id.tvTimer).performClick();
                // The promo must be gone after the tap, not just have triggered the start.
                assertFalse(promo.isShowing());
            }
            assertOpened(main, VM_MojActivity.class, "");
            main.onBackPressed();
            if (mode.equals("qureka")) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
            }
            assertOpened(main, VM_Start_Activity.class, null);
        }
    }

    @Test
    public void aSharedLikeeTextPassesOnlyItsFirstLink() {
        VM_MainActivity main = start(new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "Look https://l.likee.video/v/Ab12 and https://likee.video/x"));
        assertOpened(main, VM_LikeeActivity.class, "https://l.likee.video/v/Ab12");
    }

    @Test
    public void withoutStoragePermissionAButtonAsksFirstAndOpensOnlyOnceGranted() {
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // With both storage permissions denied, pressing the Moj button must request them instead
        // of opening the screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        VM_MainActivity main = start(null);
        main.findViewById(R.id.rv_moj).performClick();
        // 113 is the request code the screen uses, and the results below are passed back with the
        // same code.
        assertEquals(113, shadowOf(main).getLastRequestedPermission().requestCode);
        // The results are -1 for denied and 0 for granted, so write is denied here and no screen
        // may open.
        main.onRequestPermissionsResult(113, storage, new int[]{-1, 0});
        // only the system's permission requests were started, no screen
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", i.getAction());
        }
        // Both granted: the screen that was pressed earlier now opens, with "" as its link.
        main.onRequestPermissionsResult(113, storage, new int[]{0, 0});
        assertOpened(main, VM_MojActivity.class, "");
    }

    @Test
    public void aCopiedLinkIsRoutedThroughTheNotificationIntoItsDownloadersField() throws Exception {
        VM_MainActivity main = start(null);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Plain words on the clipboard raise no notification under id 1, while a link does.
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "just some words"));
        assertNull(shadowOf(notifications).getNotification(1));
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "https://sck.io/p/abc123"));
        assertNotNull(shadowOf(notifications).getNotification(1));

        // a later copy replaces the earlier link in the pending notification
        String link = "https://vimeo.com/123456";
        clipboard.setPrimaryClip(ClipData.newPlainText("t", link));
        Notification notification = shadowOf(notifications).getNotification(1);
        // fullScreenIntent is a PendingIntent, and getSavedIntent returns the Intent it wraps.
        // That is what a tap on the notification would deliver.
        Intent delivered = shadowOf(notification.fullScreenIntent).getSavedIntent();
        // the downloader must take the link from the notification, not from the clipboard
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "just some words"));
        // A new main screen started with the delivered intent must route to Vimeo. The Vimeo field
        // must hold the notification's link, not the clipboard's later words.
        VM_MainActivity reopened = start(delivered);
        assertEquals(link, linkField(assertOpened(reopened, VM_VimeoActivity.class, link)));
    }

    @Test
    public void aDestroyedMainScreenNoLongerWatchesTheClipboard() {
        // The screen is taken through every lifecycle step to destroy. After that, copying a link
        // must raise no notification, so the clipboard listener has to be removed when the screen
        // goes away.
        Robolectric.buildActivity(VM_MainActivity.class).setup().pause().stop().destroy();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "https://vimeo.com/123456"));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void howToUseButtonOpensTheHowToUseScreen() {
        VM_MainActivity main = start(null);
        main.findViewById(R.id.how_to_use).performClick();
        assertOpened(main, VM_HowToUseActivity.class, null);
    }

    @Test
    public void backGoesToTheStartOrExitScreenAsSplashStartModeSays() {
        VM_MainActivity main = start(null);
        main.onBackPressed();
        assertOpened(main, VM_Start_Activity.class, null);
        assertTrue(main.isFinishing());

        config.setSplashstartmode("off");
        // A fresh screen picks up the "off" value, since the config is read when the screen runs.
        VM_MainActivity other = start(null);
        other.onBackPressed();
        Intent next = shadowOf(other).getNextStartedActivity();
        assertEquals(VM_ExitActivity.class.getName(), next.getComponent().getClassName());
        // The exit screen is given my_boolean_key set to true.
        assertTrue(next.getBooleanExtra("my_boolean_key", false));
    }
}
