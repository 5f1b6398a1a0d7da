package com.zenrinex.voddwnd.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.content.FileProvider;

import com.zenrinex.voddwnd.AdConfig2;
import com.zenrinex.voddwnd.VM_SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the status saver screens' tests share: remote config with every ad mode off, storage
 * permissions, mounted external storage, and small file and waiting helpers.
 */
public abstract class StatusScreensTestBase {
    File statuses;
    File camera;

    @Before
    public void setUp() {
        // xnsvideo_data is static and shared across tests, so it is cleared first and this config
        // is the only entry, at index 0.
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
        // Granted up front so the screens don't stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // On a device DCIM lies under the storage root, where the app's FileProvider path points.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider caches its roots per authority in a static map, which outlives the temporary
        // storage folder of an earlier test in the same sandbox.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    @After
    public void tearDown() {
        VM_SplashScreen.xnsvideo_data.clear();
    }

    /** Takes the network down or brings it back, as the screens' connectivity checks see it. */
    static void online(boolean up) {
        // A null active network is what getActiveNetworkInfo reports when there is no connection.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static File write(File dir, String name, String body, long time) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(body.getBytes("UTF-8"));
        }
        // The time is set so tests control the order by date; the result of setLastModified is
        // ignored.
        f.setLastModified(time);
        return f;
    }

    /**
     * At most 1000 rounds of 10 ms, about 10 seconds. It returns quietly on timeout, so callers
     * must assert the condition themselves.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs the tasks that were posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the selection action mode's bar, as a finger on the contextual bar would. */
    static void clickActionItem(View root, int id) {
        // Idles first so the action mode's bar exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Passing false means only a menu inside an ActionBarContextView counts, so the screen's
        // own toolbar menu is skipped. If there is none, the next line throws.
        ActionMenuView menuView = findMenu(root, false);
        menuView.getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Depth-first; inContextBar stays true below the first ActionBarContextView ancestor, and the
     * first match wins.
     */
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
        // list gives null when the folder is missing; an empty array is returned instead.
        return names == null ? new String[0] : names;
    }
}
