/*
 * Runs each test once for every row of screens(). Each row holds a display name, the activity's
 * simple name, the URL marker and the AppUtils field that names the screen's folder. The
 * constructor resolves the activity and folder by reflection. setUp starts a fresh
 * VideoSiteServer, sets every ad mode to "off" and empties the folder. Each test opens the screen
 * with a link in the "CopyIntent" extra, clicks, drains the main looper, and checks toasts, the
 * EditText or the next started activity. The static helpers config, runUntil, text and click are
 * also imported by the other downloader tests.
 */
package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zenrinex.voddwnd.AdConfig2;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.sites.VideoSiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;

/** The fourteen video screens, each with the stand-in video site. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DownloaderScreensTest {

    /**
     * The name pattern "{0}" labels each run with its first column, so a report shows which screen
     * failed.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {"Moj", "VM_MojActivity", "mojapp.in", "RootDirectoryMoj"},
                {"Josh", "VM_JoshActivity", "myjosh.in", "RootDirectoryJosh"},
                {"Chingari", "VM_ChingariActivity", "chingari.io", "RootDirectoryChingari"},
                {"Roposo", "VM_RoposoActivity", "roposo.com", "RootDirectoryRoposo"},
                {"ShareChat", "VM_ShareChatActivity", "sharechat.com", "RootDirectoryShareChat"},
                {"TakaTak", "VM_TakaTakActivity", "mxtakatak.com", "RootDirectoryTakaTak"},
                {"DailyMotion", "VM_DailyMotionActivity", "dailymotion.com", "RootDirectoryDailyMotion"},
                {"Vimeo", "VM_VimeoActivity", "vimeo.com", "RootDirectoryVimeo"},
                {"Facebook", "VM_FacebookActivity", "www.facebook.com", "RootDirectoryFacebook"},
                {"Snack", "VM_SnackActivity", "snack.com.kwai.bulldog", "RootDirectorySnack"},
                {"Likee", "VM_LikeeActivity", "likee", "RootDirectoryLikee"},
                {"Instagram", "VM_InstagramActivity", "instagram.com", "RootDirectoryInsta"},
                {"Twitter", "VM_TwitterActivity", "twitter.com", "RootDirectoryTwitter"},
                {"TikTok", "VM_TikTikalldownloaderActivity", "tiktok.com", "RootDirectoryTikTok"},
        });
    }

    private final Class<? extends Activity> screen;
    private final String marker;
    private final File folder;
    private final boolean hostChecked;
    private VideoSiteServer server;

    /** Names only: the parameters are made outside Robolectric's sandbox. */
    @SuppressWarnings("unchecked")
    public DownloaderScreensTest(String name, String screen, String marker, String folder) throws Exception {
        // The simple name is resolved in this class's package, so "VM_MojActivity" becomes
        // com.zenrinex.voddwnd.Activities.VM_MojActivity. A wrong name throws
        // ClassNotFoundException when the run is constructed.
        this.screen = (Class<? extends Activity>) Class.forName(getClass().getPackage().getName() + "." + screen);
        this.marker = marker;
        // Reads the public static String field named in the fourth column, such as
        // "RootDirectoryMoj". get(null) works only because that field is static.
        this.folder = new File((String) AppUtils.class.getField(folder).get(null));
        this.hostChecked = marker.startsWith("www.") || marker.startsWith("snack.");
    }

    @Before
    public void setUp() throws Exception {
        server = new VideoSiteServer();
        server.start();
        config("off", "off");
        // listFiles returns null for a missing folder, and the loop condition allows for that.
        // Deleting the old files means holds only sees files written by the current test.
        File[] old = folder.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // The config list is static, so it is cleared to keep one run's ad modes out of the next.
        VM_SplashScreen.xnsvideo_data.clear();
    }

    /** The config record the splash leaves: every mode set to one value, the rest "off". */
    static void config(String buttonMode, String backMode) throws Exception {
        // Sets every public String field ending in "actbackmode" to backMode and every other
        // String field to "off". It then overrides the two button-mode fields with buttonMode.
        AdConfig2 c = new AdConfig2();
        for (Field f : AdConfig2.class.getFields()) {
            if (f.getType() == String.class) {
                f.set(c, f.getName().endsWith("actbackmode") ? backMode : "off");
            }
        }
        c.downloadbtnmode = buttonMode;
        c.watermarkbtnmode = buttonMode;
        c.interad_duration = "600000";
        c.check_localad = false;
        // Clearing before adding leaves exactly one record in xnsvideo_data.
        VM_SplashScreen.xnsvideo_data.clear();
        VM_SplashScreen.xnsvideo_data.add(c);
    }

    /** A link to the stand-in that carries this screen's marker (in the host where the screen checks it). */
    String link(String clip) {
        return hostChecked ? "http://" + marker + ":" + server.port() + "/v/" + clip : server.url(marker + "/v/" + clip);
    }

    ActivityController<? extends Activity> start(String copyIntent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CopyIntent", copyIntent);
        // setup() runs create, start and resume, so the screen has already read the extra when
        // this returns.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Tries up to 500 rounds, each an idle plus a 20 ms sleep, so about 10 seconds at most. It
     * then idles once more so work posted by the last round also runs. A timeout does not fail the
     * test here; callers assert afterwards.
     */
    static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Idles the main looper once, so tasks posted by the click run, but background work may still
     * be in progress.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    int downloadButton() {
        return screen == VM_SnackActivity.class ? R.id.tvWithMark : R.id.login_btn1;
    }

    /**
     * Compares each file's bytes with stubs/media/<clip>.mp4, read relative to the working
     * directory, so saved file names do not matter.
     */
    boolean holds(String clip) throws Exception {
        byte[] want = Files.readAllBytes(new File("stubs/media/" + clip + ".mp4").toPath());
        for (File f : folder.listFiles()) {
            if (Arrays.equals(want, Files.readAllBytes(f.toPath()))) {
                return true;
            }
        }
        return false;
    }

    void download(Activity a, String clip) throws Exception {
        // The reset lets the wait see only this click's toast. The wait is for download_complete
        // itself, so an error toast makes runUntil use its full time before the assertion fails.
        ShadowToast.reset();
        click(a, downloadButton());
        runUntil(() -> text(R.string.download_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text(R.string.download_complete), ShadowToast.getTextOfLatestToast());
        assertTrue(clip + " in " + folder, holds(clip));
    }

    @Test
    public void aLinkEndsAsTheVideoInThePlatformFolder() throws Exception {
        Activity a = start(link("clip1")).get();
        EditText field = a.findViewById(R.id.et_text);
        assertEquals(link("clip1"), field.getText().toString());
        download(a, "clip1");

        // A second download with "oldadmob" on the button must still finish and save clip2.
        config("oldadmob", "off");
        field.setText(link("clip2"));
        download(a, "clip2");

        // An empty field gives enter_url, and a link without the marker gives enter_valid_url.
        // Both are checked right after the click without waiting, so these toasts come straight
        // from the click.
        field.setText("");
        click(a, downloadButton());
        assertEquals(text(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        field.setText(server.url("example.com/v/clip3"));
        click(a, downloadButton());
        assertEquals(text(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pasteTakesOnlyALinkWithTheMarker() throws Exception {
        ActivityController<? extends Activity> c = start("");
        ClipboardManager clipboard = (ClipboardManager) c.get().getSystemService(Context.CLIPBOARD_SERVICE);
        EditText field = c.get().findViewById(R.id.et_text);
        // Each case pairs the copied text with the field content expected afterwards. A link
        // without the marker must leave the field empty, not "typed", while a link with the marker
        // must appear in it.
        String[][] cases = {{server.url("example.com/v/clip1"), ""}, {link("clip1"), link("clip1")}};
        for (String[] copied : cases) {
            field.setText("typed");
            clipboard.setPrimaryClip(ClipData.newPlainText("link", copied[0]));
            if (screen == VM_SnackActivity.class) {
                // Snack has no paste button: its paste runs on resume.
                c.pause().resume();
            } else {
                click(c.get(), R.id.tv_paste);
            }
            assertEquals(copied[1], field.getText().toString());
        }
    }

    @Test
    public void backGoesToTheMainScreen() throws Exception {
        // Likee, Instagram, Twitter and TikTok have no back ad modes.
        boolean adModes = !Arrays.asList(VM_LikeeActivity.class, VM_InstagramActivity.class,
                VM_TwitterActivity.class, VM_TikTikalldownloaderActivity.class).contains(screen);
        // Screens with back ad modes are tried in four modes; the rest are tried only in "off".
        for (String mode : adModes ? new String[]{"off", "oldadmob", "newadmob", "qureka"} : new String[]{"off"}) {
            config("off", mode);
            Activity a = start("").get();
            // No idle follows this click, so the check below sees what the click did
            // synchronously.
            a.findViewById(R.id.imBack).performClick();
            if (mode.equals("newadmob") || mode.equals("qureka")) {
                // The preloaded ad is shown and the main screen waits for it to close; the promo dialog waits for its close tap.
                assertNull(mode, shadowOf(a).getNextStartedActivity());
            }
            // Idling runs the posted work that ends in starting the main screen. In "qureka" mode,
            // the promo dialog still has to be closed first.
            shadowOf(Looper.getMainLooper()).idle();
            if (mode.equals("qureka")) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
            }
            // The mode string is used as the assertion message, so a failure names the mode as
            // well as the screen.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(mode, VM_MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
