/*
 * Robolectric tests of the social gallery screen. setUp grants storage access, installs one ad
 * config with the gallery modes off, and empties every per-platform folder. The first test walks
 * all fourteen tabs, checking each tab's title, its list count before and after a pull-to-refresh,
 * and the intent a row tap starts. It then builds the full view from the last tap's intent and
 * plays the video there. The back-press tests change galleryvdobackmode on the shared config and
 * check which screen or dialog follows. tearDown clears the static config list and the no-fill
 * flag so no later test inherits them.
 */
package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.zenrinex.voddwnd.AdConfig2;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.VM_SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class VM_SocialGalleryActivityTest {

    /**
     * TITLES and FOLDERS are parallel arrays: entry i is the title tab i must show and the folder
     * its list reads, so both must keep the fourteen entries in tab order.
     */
    private static final String[] TITLES = {"Instagram", "Snack", "Facebook", "Twitter", "Tiktok", "Likee",
            "Vimeo", "Dailymotion", "Josh", "Moj", "TakaTak", "Chingari", "ShareChat", "Roposo"};
    private static final String[] FOLDERS = {AppUtils.RootDirectoryInsta, AppUtils.RootDirectorySnack,
            AppUtils.RootDirectoryFacebook, AppUtils.RootDirectoryTwitter, AppUtils.RootDirectoryTikTok,
            AppUtils.RootDirectoryLikee, AppUtils.RootDirectoryVimeo, AppUtils.RootDirectoryDailyMotion,
            AppUtils.RootDirectoryJosh, AppUtils.RootDirectoryMoj, AppUtils.RootDirectoryTakaTak,
            AppUtils.RootDirectoryChingari, AppUtils.RootDirectoryShareChat, AppUtils.RootDirectoryRoposo};

    @Before
    public void setUp() {
        // Both storage permissions are granted before any activity is built, so the screens'
        // permission checks find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing before adding leaves exactly one config at index 0, which the tests read with
        // get(0) and change per test.
        VM_SplashScreen.xnsvideo_data.clear();
        AdConfig2 c = new AdConfig2();
        c.setGlleryvdnativemode("off");
        c.setGalleryvdobackmode("off");
        c.setChkintergamead("off");
        c.setInterad_duration("600000");
        VM_SplashScreen.xnsvideo_data.add(c);
        // AppUtils' folders are fixed when the class loads, so files of earlier tests may be there.
        for (String folder : FOLDERS) {
            // listFiles returns null for a folder that does not exist yet, which the loop
            // condition allows; only files directly inside each folder are deleted.
            File[] old = new File(folder).listFiles();
            for (int i = 0; old != null && i < old.length; i++) {
                old[i].delete();
            }
        }
    }

    @After
    public void tearDown() {
        VM_SplashScreen.xnsvideo_data.clear();
        // noFill is static, so a test that sets it to true would otherwise carry it into later
        // tests.
        InterstitialAd.noFill = false;
    }

    /**
     * Creates any missing parent folders and writes the file's own name as its content, so every
     * file made here is non-empty.
     */
    private static File makeFile(String folder, String name) throws Exception {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes());
        out.close();
        return file;
    }

    /**
     * SwipeRefreshLayout offers no public way to fire its listener, so the private mListener field
     * is read by reflection and onRefresh is called directly after the spinner is turned on; the
     * caller then expects the listener to have turned it off.
     */
    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void eachTabListsItsFolderRefreshesAndOpensTheFullViewAtTheTappedFile() throws Exception {
        // One png per folder, so every tab should start with exactly one item.
        File[] first = new File[FOLDERS.length];
        for (int i = 0; i < FOLDERS.length; i++) {
            first[i] = makeFile(FOLDERS[i], "tab" + i + ".png");
        }
        VM_SocialGalleryActivity activity = Robolectric.buildActivity(VM_SocialGalleryActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(14, tabs.getTabCount());

        Intent opened = null;
        File tapped = null;
        for (int i = 0; i < FOLDERS.length; i++) {
            assertEquals(TITLES[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
            // Jumping without smooth scroll and idling the main looper lets the pager create tab
            // i's fragment view before it is looked up.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = adapter.getItem(i);
            RecyclerView list = tab.getView().findViewById(R.id.rv_fileList);
            assertEquals(TITLES[i], 1, list.getAdapter().getItemCount());

            // The second file is added after the list was built, so the count reaches 2 only if
            // the refresh rescans the folder.
            File second = makeFile(FOLDERS[i], "tab" + i + ".mp4");
            SwipeRefreshLayout swipe = tab.getView().findViewById(R.id.swiperefresh);
            pullToRefresh(swipe);
            assertFalse(swipe.isRefreshing());
            assertEquals(TITLES[i], 2, list.getAdapter().getItemCount());

            // Measuring and laying the list out at 1080x1600 makes RecyclerView bind its rows;
            // without a layout, findViewHolderForAdapterPosition returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            // The test does not fix the order of the two files, so the row at position 1 is
            // identified by its play icon: visible means the mp4, otherwise the png.
            tapped = row.findViewById(R.id.iv_file_play).getVisibility() == View.VISIBLE ? second : first[i];
            row.performClick();
            opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(VM_FullViewActivity.class.getName(), opened.getComponent().getClassName());
            // The position extra must match the tapped row, 1, while the file list is compared as
            // a set because its order is not asserted.
            assertEquals(1, opened.getIntExtra("Position", -1));
            ArrayList<File> files = (ArrayList<File>) opened.getSerializableExtra("ImageDataFile");
            assertEquals(TITLES[i], new HashSet<>(Arrays.asList(first[i], second)), new HashSet<>(files));
        }

        // The last tap's intent opens the full view at that file; the video's page plays it in place.
        VM_FullViewActivity full = Robolectric.buildActivity(VM_FullViewActivity.class, opened).setup().get();
        ViewPager fullPager = full.findViewById(R.id.vp_full_view);
        // After the loop, opened and tapped belong to the last tab, index 13, so the full view
        // must hold that tab's two files and open on page 1, the tapped file.
        assertEquals(2, fullPager.getAdapter().getCount());
        assertEquals(1, fullPager.getCurrentItem());
        assertEquals(tapped, ((ArrayList<File>) opened.getSerializableExtra("ImageDataFile")).get(fullPager.getCurrentItem()));
        View play = null;
        // Exactly one created page may show its play button, the mp4's page; a second visible
        // button fails the play == null check.
        for (int i = 0; i < fullPager.getChildCount(); i++) {
            View p = fullPager.getChildAt(i).findViewById(R.id.iv_full_play);
            if (p.getVisibility() == View.VISIBLE) {
                assertTrue(play == null);
                play = p;
            }
        }
        assertNotNull(play);
        play.performClick();
        VideoView video = ((View) play.getParent()).findViewById(R.id.vv_full_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        // The expected path is tab13.mp4 in the last folder, the file made in the loop's final
        // pass.
        assertEquals(new File(FOLDERS[13], "tab13.mp4").getPath(), shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void qurekaBackClosesItsInterstitialAndOpensTheMainScreen() {
        // The mode is changed on the shared config before the activity is built.
        VM_SplashScreen.xnsvideo_data.get(0).setGalleryvdobackmode("qureka");
        VM_SocialGalleryActivity activity = Robolectric.buildActivity(VM_SocialGalleryActivity.class).setup().get();
        activity.onBackPressed();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // Clicking the dialog's tvTimer view must both close the dialog and start the main screen.
        interstitial.findViewById(R.id.tvTimer).performClick();
        assertFalse(interstitial.isShowing());
        assertEquals(VM_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldadmobBackWithNoAdToShowClosesTheWaitAndOpensTheMainScreen() {
        VM_SplashScreen.xnsvideo_data.get(0).setGalleryvdobackmode("oldadmob");
        // Setting the static noFill flag puts the interstitial into the no-ad case this test is
        // named for.
        InterstitialAd.noFill = true;
        VM_SocialGalleryActivity activity = Robolectric.buildActivity(VM_SocialGalleryActivity.class).setup().get();
        // Idling after setup runs the tasks posted during creation before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        Dialog wait = ShadowDialog.getLatestDialog();
        // Runs queued main-thread tasks one at a time, stopping as soon as some activity has been
        // started; the cap of ten keeps a missing navigation from looping forever.
        for (int i = 0; i < 10 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(wait.isShowing());
        assertEquals(VM_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createdOfflineBackOpensTheMainScreenOrThePromoOnceOnline() {
        VM_SplashScreen.xnsvideo_data.get(0).setGalleryvdobackmode("newadmob");
        // The activity is created offline and the network comes back before back is pressed, so
        // the choice of next screen must use the state at press time.
        StatusScreensTestBase.online(false);
        VM_SocialGalleryActivity activity = Robolectric.buildActivity(VM_SocialGalleryActivity.class).setup().get();
        StatusScreensTestBase.online(true);
        activity.onBackPressed();
        assertEquals(VM_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Switching the same activity to qureka afterwards must show the promo dialog, so the mode
        // is read again at each press.
        VM_SplashScreen.xnsvideo_data.get(0).setGalleryvdobackmode("qureka");
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
