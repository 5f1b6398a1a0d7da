package com.zenrinex.voddwnd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the start-flow tests. */
final class Flow {
    private Flow() {
    }

    /** A config record with every mode and switch "off", start screen on; added as record 0. Grants storage. */
    static AdConfig2 config() throws IllegalAccessException {
        grantStorage();
        // Cleared first so this record is index 0, the one read back with get(0).
        VM_SplashScreen.xnsvideo_data.clear();
        AdConfig2 c = new AdConfig2();
        for (Field f : AdConfig2.class.getFields()) {
            // Only String fields ending in "mode" or starting with "check_" are set; other fields
            // keep their defaults.
            if (f.getType() == String.class && (f.getName().endsWith("mode") || f.getName().startsWith("check_"))) {
                f.set(c, "off");
            }
        }
        // This is a boolean switch, so the String loop above misses it.
        c.setCheck_localad(false);
        c.setSplashstartmode("on");
        // The value is in ms: ScreensTest sets 5000 and expects the game screen at 5000 ms.
        c.setInterad_duration("60000");
        c.setChkintergamead("off");
        VM_SplashScreen.xnsvideo_data.add(c);
        return c;
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper (100 ms of its clock a step) until the condition holds; 30 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time, while the looper clock gains 100 ms a step. Each step
        // sleeps 20 ms so background threads can answer, which allows at most about 1500 steps, up
        // to 150 s of looper time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity that the screen starts. */
    static Intent next(Activity from) throws InterruptedException {
        final Intent[] started = new Intent[1];
        // A one-slot array is used because the lambda can only capture effectively final locals.
        // The intent taken is removed from the queue.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Takes the network away; returns the network that online() gives back. */
    static NetworkInfo offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // This may already be null; online(null) then leaves the device offline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return network;
    }

    static void online(NetworkInfo network) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    /** Creates the screen that the intent names, as the app would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, because the class is looked up by that name.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
