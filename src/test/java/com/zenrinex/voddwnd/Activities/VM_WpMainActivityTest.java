package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VM_WpMainActivityTest extends StatusScreensTestBase {

    @Test
    public void downloadedStatusImageIsRecordedAndOpensFromTheSavedTab() throws Exception {
        write(statuses, "old.jpg", "old image", 1000000L);
        write(statuses, "new.jpg", "new image", 2000000L);
        write(statuses, "note.txt", "not a status", 3000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvimagelist);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("new.jpg", AppConstants.mRecentImageList.get(0).getName());

        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_download);
        SavedItemDatabase db = new SavedItemDatabase(activity);
        waitFor(() -> db.isWaNameSaved("old.jpg"));

        String[] saved = camera(camera, "wa_img_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".jpg"));
        assertArrayEquals("old image".getBytes("UTF-8"), Files.readAllBytes(new File(camera, saved[0]).toPath()));
        assertTrue(db.isWaNameSaved("old.jpg"));
        assertTrue(db.isSavedNameExists(saved[0]));

        write(camera, "wa_video_1.mp4", "saved earlier", System.currentTimeMillis() + 60000L);
        TabLayout tabs = activity.findViewById(R.id.tabs);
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
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_select_all);
        assertEquals(2, grid.getCheckedItemCount());
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        List<Uri> one = shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, one.size());
        assertEquals("a.jpg", one.get(0).getLastPathSegment());

        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_delete);
        waitFor(() -> !a.exists());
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

        grid.setItemChecked(0, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_select_all);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_share);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_download);
        SavedItemDatabase db = new SavedItemDatabase(activity);
        waitFor(() -> db.isWaNameSaved("clip.mp4"));
        String[] saved = camera(camera, "wa_video_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".mp4"));
        assertTrue(db.isSavedNameExists(saved[0]));

        grid.setItemChecked(1, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_delete);
        waitFor(() -> !video.exists());
        assertTrue(!video.exists() && other.exists());
        assertTrue(!new SavedItemDatabase(activity).isWaNameSaved("clip.mp4"));
    }

    @Test
    public void withNoStatusFolderBothTabsShowTheEmptyState() throws Exception {
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        View images = (View) activity.findViewById(R.id.gvimagelist).getParent();
        View videos = (View) activity.findViewById(R.id.gvvideolist).getParent();
        waitFor(() -> images.findViewById(R.id.llnomedia).getVisibility() == View.VISIBLE
                && videos.findViewById(R.id.llnomedia).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, images.findViewById(R.id.llnomedia).getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.llnomedia).getVisibility());
    }

    @Test
    public void refusedStoragePermissionClosesTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.Permission_Denied), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
