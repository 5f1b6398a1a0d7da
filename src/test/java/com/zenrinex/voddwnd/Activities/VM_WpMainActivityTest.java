package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.tabs.TabLayout;
import com.zenrinex.voddwnd.AdConfig2;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.VM_SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VM_WpMainActivityTest {
    File statuses;
    File camera;

    @Before
    public void setUp() {
        VM_SplashScreen.xnsvideo_data.clear();
        AdConfig2 c = new AdConfig2();
        c.setWhastappnativeadmode("off");
        c.setWpmainbackpressmode("off");
        c.setWpimageclickmode("off");
        c.setWpvideoclickmode("off");
        c.setSavewpimgclickmode("off");
        c.setWpunderallbackmode("off");
        c.setInterad_duration("600000");
        VM_SplashScreen.xnsvideo_data.add(c);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    @After
    public void tearDown() {
        VM_SplashScreen.xnsvideo_data.clear();
    }

    static File write(File dir, String name, String body, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(body.getBytes("UTF-8"));
        }
        f.setLastModified(time);
        return f;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the selection action mode's bar, as a finger on the contextual bar would. */
    static void clickActionItem(View root, int id) {
        ActionMenuView menuView = findMenu(root, false);
        menuView.getMenu().performIdentifierAction(id, 0);
    }

    static ActionMenuView findMenu(View v, boolean inContextBar) {
        if (v instanceof ActionMenuView && inContextBar) {
            return (ActionMenuView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ActionMenuView found = findMenu(g.getChildAt(i), inContextBar || v instanceof ActionBarContextView);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String[] camera(File camera, String prefix) {
        String[] names = camera.list((d, n) -> n.startsWith(prefix));
        return names == null ? new String[0] : names;
    }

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
        waitFor(() -> camera(camera, "wa_img_").length == 1);

        String[] saved = camera(camera, "wa_img_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".jpg"));
        assertArrayEquals("old image".getBytes("UTF-8"), Files.readAllBytes(new File(camera, saved[0]).toPath()));
        SavedItemDatabase db = new SavedItemDatabase(activity);
        assertTrue(db.isWaNameSaved("old.jpg"));
        assertTrue(db.isSavedNameExists(saved[0]));

        TabLayout tabs = activity.findViewById(R.id.tabs);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        GridView savedGrid = activity.findViewById(R.id.gvsavedlist);
        waitFor(() -> savedGrid.getAdapter() != null);
        assertEquals(1, savedGrid.getAdapter().getCount());
        savedGrid.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VM_SaveImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra(AppConstants.IMG_POS, -1));
    }

    @Test
    public void selectAllSharesEveryStatusImageAndDeleteLeavesTheEmptyState() throws Exception {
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

        grid.setItemChecked(0, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_select_all);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_delete);
        waitFor(() -> !a.exists() && !b.exists());
        assertTrue(!a.exists() && !b.exists());
        assertEquals(View.VISIBLE, ((View) grid.getParent()).findViewById(R.id.llnomedia).getVisibility());
    }

    @Test
    public void statusVideoIsSavedWithItsExtensionAndDeletingItDropsItsRecord() throws Exception {
        File video = write(statuses, "clip.mp4", "video bytes", 1000000L);
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gvvideolist);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getCount());

        grid.setItemChecked(0, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_download);
        waitFor(() -> camera(camera, "wa_video_").length == 1);
        String[] saved = camera(camera, "wa_video_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".mp4"));
        SavedItemDatabase db = new SavedItemDatabase(activity);
        assertTrue(db.isWaNameSaved("clip.mp4"));

        grid.setItemChecked(0, true);
        clickActionItem(activity.getWindow().getDecorView(), R.id.menu_delete);
        waitFor(() -> !video.exists());
        assertTrue(!video.exists());
        assertTrue(!new SavedItemDatabase(activity).isWaNameSaved("clip.mp4"));
    }

    @Test
    public void withNoStatusFolderBothTabsShowTheEmptyState() throws Exception {
        VM_WpMainActivity activity = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        waitFor(() -> false);
        View images = (View) activity.findViewById(R.id.gvimagelist).getParent();
        View videos = (View) activity.findViewById(R.id.gvvideolist).getParent();
        assertEquals(View.VISIBLE, images.findViewById(R.id.llnomedia).getVisibility());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.llnomedia).getVisibility());
    }
}
