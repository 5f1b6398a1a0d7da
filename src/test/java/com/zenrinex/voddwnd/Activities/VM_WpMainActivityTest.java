/*
 * Robolectric tests of the status screen, which shows status images and videos in two grids and
 * saved copies in a third tab. Tests seed files in the statuses and camera folders from
 * StatusScreensTestBase, build the activity, then act through checked grid items and the action
 * menu (download, share, select all, delete), item clicks, the permission result and back presses.
 * Loading, copying and deleting finish after the triggering call returns, so each step is followed
 * by a waitFor poll on its visible result. SavedItemDatabase is read back to check which status
 * names and saved names were recorded, and per-action ad modes come from the config at index 0 of
 * VM_SplashScreen.xnsvideo_data.
 */
package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrinex.voddwnd.AdConfig2;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.VM_SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VM_WpMainActivityTest extends StatusScreensTestBase {

    @Test
    public void downloadedStatusImageIsRecordedAndOpensFromTheSavedTab() throws Exception {
        // The last argument grows from file to file; the txt file must be left out, and the file
        // with the larger value, new.jpg, is expected first in the recent image list.
        write(statuses, "old.jpg", "old image", 1000000L);
        write(statuses, "new.jpg", "new image", 2000000L);
        write(statuses, "note.txt", "not a status", 3000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvimagelist);
        // The grid is filled after setup returns, so its adapter is only read once it has
        // appeared.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("new.jpg", AppConstants.mRecentImageList.get(0).getName());

        // The list is newest first, so position 1 is old.jpg.
        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_download);
        SavedItemDatabase db = new SavedItemDatabase(activity);
        // The download completes asynchronously; the record for the status name shows the copy
        // step has finished.
        waitFor(() -> db.isWaNameSaved("old.jpg"));

        // saved holds the names in the camera folder that start with wa_img_; one is expected,
        // with the status's extension.
        String[] saved = camera(camera, "wa_img_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".jpg"));
        // The copy must keep the status's bytes, and two records are kept: the status name and the
        // new saved name.
        assertArrayEquals("old image".getBytes("UTF-8"), Files.readAllBytes(new File(camera, saved[0]).toPath()));
        assertTrue(db.isWaNameSaved("old.jpg"));
        assertTrue(db.isSavedNameExists(saved[0]));

        // A second saved file, stamped a minute ahead, gives the saved tab two items; the viewer
        // opened from position 1 must hold a single page showing saved[0], so the video does not
        // become a page.
        write(camera, "wa_video_1.mp4", "saved earlier", System.currentTimeMillis() + 60000L);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tab index 2 is the saved tab.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        GridView savedGrid = activity.findViewById(R.id.gvsavedlist);
        waitFor(() -> savedGrid.getAdapter() != null);
        assertEquals(2, savedGrid.getAdapter().getCount());
        savedGrid.performItemClick(null, 1, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VM_SaveImageViewerActivity.class.getName(), open.getComponent().getClassName());
        VM_SaveImageViewerActivity viewer = Robolectric.buildActivity(VM_SaveImageViewerActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(saved[0], new File(viewer.mImageslist.get(pager.getCurrentItem()).getPath()).getName());
    }

    @Test
    public void shareAndDeleteActOnTheCheckedStatusImagesAndSelectAllChecksEveryOne() throws Exception {
        File a = write(statuses, "a.jpg", "a", 1000000L);
        File b = write(statuses, "b.png", "b", 2000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvimagelist);
        waitFor(() -> grid.getAdapter() != null);

        grid.setItemChecked(0, true);
        // With one item already checked, select all must leave both checked.
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_select_all);
        assertEquals(2, grid.getCheckedItemCount());
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Checking position 1 alone yields one uri, so the first share must have cleared the
        // selection; position 1 is a.jpg, the older file.
        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        List<Uri> one = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, one.size());
        assertEquals("a.jpg", one.get(0).getLastPathSegment());

        // Deleting position 1 must remove a.jpg only, leaving one item in the grid.
        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_delete);
        // The delete task ends with its toast, after the files and their records are gone.
        waitFor(() -> activity.getString(R.string.Delete_Successful).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.exists() && b.exists());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void selectAllSharesEveryStatusVideoAndTheCheckedOneIsSavedThenDeletedWithItsRecord() throws Exception {
        File video = write(statuses, "clip.mp4", "video bytes", 1000000L);
        File other = write(statuses, "other.mp4", "other bytes", 2000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvvideolist);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());

        // The same select-all-then-share sequence on the video grid must send both videos.
        grid.setItemChecked(0, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_select_all);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Position 1 is clip.mp4, the older video.
        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_download);
        SavedItemDatabase db = new SavedItemDatabase(activity);
        // The copy task's dialog closes with its selection, after the record is written.
        waitFor(() -> db.isWaNameSaved("clip.mp4") && !ShadowDialog.getLatestDialog().isShowing());
        String[] saved = camera(camera, "wa_video_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".mp4"));
        assertTrue(db.isSavedNameExists(saved[0]));

        // Deleting the saved status must remove both the file and its status-name record.
        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_delete);
        // The delete task ends with its toast, after the files and their records are gone.
        waitFor(() -> activity.getString(R.string.Delete_Successful).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!video.exists() && other.exists());
        assertTrue(!new SavedItemDatabase(activity).isWaNameSaved("clip.mp4"));
    }

    @Test
    public void withNoStatusFolderBothTabsShowTheEmptyState() throws Exception {
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        // Each grid's parent holds its own llnomedia view, so the empty state is checked
        // separately for each tab.
        View images = (View) activity.findViewById(R.id.gvimagelist).getParent();
        View videos = (View) activity.findViewById(R.id.gvvideolist).getParent();
        waitFor(() -> images.findViewById(R.id.llnomedia).getVisibility() == View.VISIBLE
                && videos.findViewById(R.id.llnomedia).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, images.findViewById(R.id.llnomedia).getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.llnomedia).getVisibility());
    }

    @Test
    public void refusedStoragePermissionClosesTheScreen() {
        // With write access denied the activity must request it; the test then answers the request
        // with a denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // Robolectric only records permission requests, so the result is delivered by calling the
        // callback with the recorded request code and permissions.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.Permission_Denied), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusesInTheCurrentMediaFolderAreListedWhenTheLegacyFolderIsLeftEmpty() throws Exception {
        // The legacy folder exists but stays empty and files go only under Android/media, so one
        // item per grid shows the screen also reads that location.
        statuses.mkdirs();
        File current = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        write(current, "now.jpg", "image", 1000000L);
        write(current, "now.mp4", "video", 1000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView images = activity.findViewById(R.id.gvimagelist);
        GridView videos = activity.findViewById(R.id.gvvideolist);
        waitFor(() -> images.getAdapter() != null && videos.getAdapter() != null);
        assertEquals(1, images.getAdapter().getCount());
        assertEquals(1, videos.getAdapter().getCount());
    }

    @Test
    public void aStatusWhoseCopyFailsIsNotMarkedSaved() throws Exception {
        File image = write(statuses, "gone.jpg", "image", 1000000L);
        File video = write(statuses, "gone.mp4", "video", 1000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        // The files are deleted after each grid has loaded, so the row still lists them but the
        // copy has nothing to read.
        for (int id : new int[]{R.id.gvimagelist, R.id.gvvideolist}) {
            GridView grid = activity.findViewById(id);
            waitFor(() -> grid.getAdapter() != null);
            image.delete();
            video.delete();
            // The row for position 0 is built straight from the adapter so its download icon can
            // be clicked.
            View row = grid.getAdapter().getView(0, null, grid);
            row.findViewById(R.id.imgdownload).performClick();
            // A failed copy leaves the download icon visible, and the check after the loop expects
            // no record for either name.
            assertEquals(View.VISIBLE, row.findViewById(R.id.imgdownload).getVisibility());
        }
        SavedItemDatabase db = new SavedItemDatabase(activity);
        assertFalse(db.isWaNameSaved("gone.jpg") || db.isWaNameSaved("gone.mp4"));
    }

    @Test
    public void deletedItemsLeaveEachGridsListOnlyWhenTheGridIsTold() throws Exception {
        File image = write(statuses, "a.jpg", "a", 1000000L);
        write(statuses, "b.jpg", "b", 2000000L);
        File video = write(statuses, "a.mp4", "a", 1000000L);
        write(statuses, "b.mp4", "b", 2000000L);
        File saved = write(camera, "wa_img_1.jpg", "a", 1000000L);
        write(camera, "wa_img_2.jpg", "b", 2000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        // Position 1 holds the older file in each grid: a.jpg, a.mp4, then wa_img_1.jpg in the
        // saved tab.
        deleteSecond(activity, R.id.gvimagelist, image);
        deleteSecond(activity, R.id.gvvideolist, video);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        deleteSecond(activity, R.id.gvsavedlist, saved);
    }

    /** Until the delete task reports back on the UI thread, the grid's list keeps the count the grid knows. */
    private static void deleteSecond(VM_WpMainActivity activity, int gridId, File file) throws Exception {
        GridView grid = activity.findViewById(gridId);
        waitFor(() -> grid.getAdapter() != null);
        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_delete);
        // Polls every 10 ms, at most 1000 times (about ten seconds), until the file is gone, then
        // waits 100 ms more.
        for (int i = 0; i < 1000 && file.exists(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertFalse(file.exists());
        // Just after the file is removed, the adapter count must still equal the count the grid
        // holds, so the list does not shrink before the grid is notified; only then is the count
        // of 1 awaited.
        assertEquals(grid.getCount(), grid.getAdapter().getCount());
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void createdOfflineTheScreenOpensItemsAndGoesBackOnceOnlineInAdModes() throws Exception {
        write(statuses, "a.jpg", "a", 1000000L);
        write(statuses, "a.mp4", "a", 1000000L);
        write(camera, "wa_img_1.jpg", "a", 1000000L);
        AdConfig2 c = VM_SplashScreen.xnsvideo_data.get(0);
        // Every item-click and back mode is set to newadmob before the activity is created
        // offline.
        c.setWpimageclickmode("newadmob");
        c.setWpvideoclickmode("newadmob");
        c.setSavewpimgclickmode("newadmob");
        c.setWpmainbackpressmode("newadmob");
        online(false);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        GridView images = activity.findViewById(R.id.gvimagelist);
        GridView videos = activity.findViewById(R.id.gvvideolist);
        GridView saved = activity.findViewById(R.id.gvsavedlist);
        waitFor(() -> images.getAdapter() != null && videos.getAdapter() != null && saved.getAdapter() != null);
        // Once back online, a click in each grid must open its viewer directly.
        online(true);
        images.performItemClick(null, 0, 0);
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        videos.performItemClick(null, 0, 0);
        assertEquals(VideoViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        saved.performItemClick(null, 0, 0);
        assertEquals(VM_SaveImageViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(VM_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Switching the back mode to qureka on the same activity must show the promo dialog.
        c.setWpmainbackpressmode("qureka");
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
