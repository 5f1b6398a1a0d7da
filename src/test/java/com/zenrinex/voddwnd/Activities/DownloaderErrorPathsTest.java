/*
 * Checks that two downloads which cannot complete end in the error_occurred toast and leave no new
 * file in the platform folder. Server setup and the "off" ad modes come from DownloaderTestBase,
 * and the folders are compared by their file listings.
 */
package com.zenrinex.voddwnd.Activities;

import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.click;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.runUntil;
import static com.zenrinex.voddwnd.Activities.DownloaderScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloaderErrorPathsTest extends DownloaderTestBase {
    /**
     * File.list returns null when the folder is missing or unreadable. Treating that as empty
     * keeps the length checks from throwing.
     */
    static String[] files(String folder) {
        String[] names = new File(folder).list();
        return names == null ? new String[0] : names;
    }

    /** Snack without watermark: the id after "vid:" in the video leads to the retired TikTok host, which fails. */
    @Test
    public void snackWithoutWatermarkEndsAtTheRetiredHostWithAnError() throws Exception {
        VM_SnackActivity a = start(VM_SnackActivity.class, "http://snack.com.kwai.bulldog:" + server.port() + "/v/snack1").get();
        // The Snack folder must already exist here, because listFiles would return null otherwise.
        // Emptying it means the count of 0 at the end proves nothing was written.
        for (File f : new File(AppUtils.RootDirectorySnack).listFiles()) {
            f.delete();
        }
        click(a, R.id.tvWithoutMark);
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        assertEquals(0, files(AppUtils.RootDirectorySnack).length);
    }

    /** A new screen whose page cannot be fetched says error_occurred and saves nothing. */
    @Test
    public void aPageThatFailsGivesAnError() throws Exception {
        VM_InstagramActivity a = start(VM_InstagramActivity.class, server.url("media/instagram.com.mp4")).get();
        // Comparing against the count taken beforehand means the check holds even if the folder
        // already contains files.
        int before = files(AppUtils.RootDirectoryInsta).length;
        click(a, R.id.login_btn1);
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(text(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        assertTrue(files(AppUtils.RootDirectoryInsta).length == before);
    }
}
