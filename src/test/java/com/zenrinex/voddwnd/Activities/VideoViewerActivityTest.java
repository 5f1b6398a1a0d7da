/*
 * Robolectric tests of the video viewer, opened either from the status screen's grids or with a
 * position into AppConstants.mRecentVideoList. The first test follows one status video from
 * playing through download and share to deleting its saved copy from the saved tab. The others
 * cover a position that points past an empty list and back presses under two modes on a viewer
 * created offline.
 */
package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import com.google.android.material.tabs.TabLayout;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.model.RecentVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoViewerActivityTest extends StatusScreensTestBase {

    @Test
    public void statusVideoPlaysDownloadsSharesAndIsDeletedFromTheSavedTab() throws Exception {
        // A .3gp status checks that the saved copy keeps the source extension.
        File status = write(statuses, "clip.3gp", "video", 1000000L);
        VM_WpMainActivity main = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gvvideolist);
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class, open).setup().get();
        ShadowVideoView video = shadowOf((VideoView) viewer.findViewById(R.id.playVidioView));
        assertEquals(status.getPath(), video.getVideoPath());
        // START means playback was already started when the viewer finished setup.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        viewer.findViewById(R.id.btnDownload).performClick();
        String[] saved = camera(camera, "wa_video_");
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".3gp"));
        assertTrue(new SavedItemDatabase(viewer).isSavedNameExists(saved[0]));
        // The toast text is the VIDEO_DOWNLOAD constant, and the download area stays visible
        // afterwards.
        assertEquals(AppConstants.VIDEO_DOWNLOAD, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload1).getVisibility());

        viewer.findViewById(R.id.btnShare).performClick();
        // The share starts a chooser whose EXTRA_INTENT holds the actual send intent; its stream
        // must be a content uri rather than a file path.
        Intent sent = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstants.EXT_VIDEO, sent.getType());
        assertEquals("content", ((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        GridView savedGrid = main.findViewById(R.id.gvsavedlist);
        waitFor(() -> savedGrid.getAdapter() != null);
        savedGrid.performItemClick(null, 0, 0);
        // The saved item opens in the same viewer class, which must now show its delete control.
        VideoViewerActivity savedViewer = Robolectric.buildActivity(VideoViewerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, savedViewer.findViewById(R.id.lldelete).getVisibility());
        savedViewer.findViewById(R.id.btndelete).performClick();
        // Deleting removes the camera copy and its saved record and finishes the viewer, while the
        // original status file remains.
        assertFalse(new File(camera, saved[0]).exists());
        assertFalse(new SavedItemDatabase(viewer).isSavedNameExists(saved[0]));
        assertTrue(savedViewer.isFinishing());
        assertTrue(status.exists());
    }

    /**
     * Builds an intent carrying only VIDEO_POS, so the viewer must look the video up in
     * mRecentVideoList.
     */
    private static Intent openRecent(int position) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoViewerActivity.class).putExtra(AppConstants.VIDEO_POS, position);
    }

    @Test
    public void aRecentVideoNoLongerInTheListClosesTheViewer() {
        // With the list empty, position 0 is past its end and the viewer must finish during setup.
        AppConstants.mRecentVideoList.clear();
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class, openRecent(0)).setup().get();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void createdOfflineBackShowsThePromoOrFinishesOnceOnline() throws Exception {
        RecentVideo video = new RecentVideo();
        video.setName("clip.mp4");
        video.setPath(write(statuses, "clip.mp4", "video", 1000000L).getPath());
        AppConstants.mRecentVideoList.clear();
        AppConstants.mRecentVideoList.add(video);
        // With qureka a back press must show the promo dialog; after switching to newadmob the
        // next press must finish the viewer.
        VM_SplashScreen.xnsvideo_data.get(0).setWpunderallbackmode("qureka");
        online(false);
        VideoViewerActivity viewer = Robolectric.buildActivity(VideoViewerActivity.class, openRecent(0)).setup().get();
        online(true);
        viewer.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        VM_SplashScreen.xnsvideo_data.get(0).setWpunderallbackmode("newadmob");
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }
}
