/*
 * Opens ImageViewerActivity the way the app does. It writes two status images, starts
 * VM_WpMainActivity, clicks a grid cell, and builds the viewer from the intent that click started.
 * Tests then press download, repost, share and set-as. They check the copy written to camera,
 * SavedItemDatabase, the toasts and the intents started. The statuses and camera folders and the
 * write, camera, waitFor and online helpers come from StatusScreensTestBase.
 */
package com.zenrinex.voddwnd.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.VM_SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest extends StatusScreensTestBase {

    ImageViewerActivity openFromImagesTab(int position) throws Exception {
        return openFromImagesTab(position, true);
    }

    ImageViewerActivity openFromImagesTab(int position, boolean onlineAtOpen) throws Exception {
        // The last-modified times of 1000000 and 2000000 set the grid order. Position 0 opens
        // "second.jpg" and position 1 opens "first.jpg", as the stream path and the saved bytes
        // below confirm.
        write(statuses, "first.jpg", "first", 1000000L);
        write(statuses, "second.jpg", "second", 2000000L);
        VM_WpMainActivity main = Robolectric.buildActivity(VM_WpMainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gvimagelist);
        // The grid's adapter arrives asynchronously, so clicking before it is set would do
        // nothing.
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        // The online state is applied after the grid click but before the viewer's onCreate, so
        // onlineAtOpen affects only the viewer's creation.
        online(onlineAtOpen);
        return Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
    }

    @Test
    public void downloadSavesTheShownStatusAndMarksItSaved() throws Exception {
        ImageViewerActivity viewer = openFromImagesTab(1);
        ViewPager pager = viewer.findViewById(R.id.pager);
        // The pager opens on the clicked position, so item 1 is "first.jpg".
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload).getVisibility());

        viewer.findViewById(R.id.btnDownload).performClick();
        // One click writes exactly one file named with the "wa_img_" prefix, holding the bytes
        // "first".
        String[] saved = camera(camera, "wa_img_");
        assertEquals(1, saved.length);
        assertArrayEquals("first".getBytes("UTF-8"), Files.readAllBytes(new File(camera, saved[0]).toPath()));
        assertTrue(new SavedItemDatabase(viewer).isWaNameSaved("first.jpg"));
        assertEquals(AppConstants.IMG_DOWNLOAD, ShadowToast.getTextOfLatestToast());
        // After saving, llDownload1 is shown for this item. The paging below shows the state is
        // kept per item: item 0 shows llDownload again and item 1 shows llDownload1 again.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload1).getVisibility());

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload).getVisibility());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload1).getVisibility());
    }

    @Test
    public void shareRepostAndSetAsHandTheShownImageToOtherApps() throws Exception {
        ImageViewerActivity viewer = openFromImagesTab(0);
        ShadowActivity shadow = shadowOf(viewer);

        // Without the WhatsApp package the tap only toasts. After the package is installed through
        // the shadow PackageManager, the same tap starts an intent aimed at it.
        viewer.findViewById(R.id.btnWhatsApp).performClick();
        assertEquals(AppConstants.WHTSAP_INSTAL, ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = AppConstants.WHATSAPP_PKG;
        shadowOf(viewer.getPackageManager()).installPackage(whatsApp);
        viewer.findViewById(R.id.btnWhatsApp).performClick();
        Intent repost = shadow.getNextStartedActivity();
        assertEquals(AppConstants.WHATSAPP_PKG, repost.getPackage());
        Uri stream = repost.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, not a file path, and it ends in "second.jpg" because
        // position 0 is shown.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("second.jpg"));

        viewer.findViewById(R.id.btnShare).performClick();
        Intent share = shadow.getNextStartedActivity();
        // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the same stream URI
        // as the repost.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(stream, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.btnprofile).performClick();
        // Set-as starts for a result with request code 200. The wrapped ACTION_ATTACH_DATA has
        // that same URI as its data.
        ShadowActivity.IntentForResult setAs = shadow.getNextStartedActivityForResult();
        assertEquals(200, setAs.requestCode);
        Intent attach = setAs.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(stream, attach.getData());
    }

    @Test
    public void aDownloadWhoseCopyFailsKeepsTheDownloadButton() throws Exception {
        ImageViewerActivity viewer = openFromImagesTab(1);
        // Deleting the source after the viewer is open makes the copy fail, so the download button
        // must stay visible.
        new File(statuses, "first.jpg").delete();
        viewer.findViewById(R.id.btnDownload).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.llDownload).getVisibility());
    }

    @Test
    public void createdOfflineTheQurekaBackDialogShowsOnceOnline() throws Exception {
        // The back mode is set on the first config record before the viewer exists. The viewer is
        // then created offline and goes online before back is pressed.
        VM_SplashScreen.xnsvideo_data.get(0).setWpunderallbackmode("qureka");
        ImageViewerActivity viewer = openFromImagesTab(0, false);
        online(true);
        viewer.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
