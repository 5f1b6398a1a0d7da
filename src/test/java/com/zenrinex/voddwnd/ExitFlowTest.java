/*
 * Robolectric tests of the exit confirmation screen's yes and no buttons under the config's modes,
 * using the config and Flow helpers from FlowTestBase. Yes leads to the leave screen, which calls
 * System.exit, so that test installs ExitCatcher to turn the exit into an exception and read its
 * status. The other tests check where no goes for each splashstartmode, how both buttons behave in
 * three ad modes after an offline start with no ad fill, and what yes does with its mode off.
 */
package com.zenrinex.voddwnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.Activities.VM_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest extends FlowTestBase {
    /** Turns System.exit into an exception on the calling thread and records its status. */
    private static final class ExitCatcher extends SecurityManager {
        /**
         * Written in checkExit and polled by the test, so volatile makes the write visible across
         * threads.
         */
        volatile Integer status;

        /**
         * Allowing every other permission check keeps installing and removing this manager, and
         * everything else the test does, working.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status is stored before throwing, so the test can read it even though the exit
            // never happens.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void yesLeadsToTheLeaveScreenWhichClosesTheApp() throws Exception {
        config.setExityesclickmode("oldadmob");
        VM_ExitActivity exit = Robolectric.buildActivity(VM_ExitActivity.class).setup().get();
        exit.findViewById(R.id.btnyes).performClick();
        Intent leave = Flow.next(exit);
        assertEquals(VM_LeaveAppActivity.class.getName(), leave.getComponent().getClassName());
        ExitCatcher catcher = new ExitCatcher();
        // Installed only while the leave screen is built and removed in finally, so later tests
        // run without it even when an assertion fails.
        System.setSecurityManager(catcher);
        try {
            VM_LeaveAppActivity farewell = Robolectric.buildActivity(VM_LeaveAppActivity.class, leave).setup().get();
            Flow.waitFor(() -> catcher.status != null);
            assertEquals(0, (int) catcher.status);
            assertTrue(farewell.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void noGoesBackToTheStartOrTheMainScreenAsSplashstartmodeSays() {
        VM_ExitActivity exit = Robolectric.buildActivity(VM_ExitActivity.class).setup().get();
        exit.findViewById(R.id.btnno).performClick();
        // With the default splashstartmode, no opens the start screen; with it off, no opens the
        // main screen.
        assertEquals(VM_Start_Activity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        config.setSplashstartmode("off");
        exit.findViewById(R.id.btnno).performClick();
        assertEquals(VM_MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createdOfflineNoAndYesGoOnInEachModeOnceOnlineEvenWithNoAdFill() throws Exception {
        NetworkInfo network = Flow.offline();
        VM_ExitActivity exit = Robolectric.buildActivity(VM_ExitActivity.class).setup().get();
        Flow.online(network);
        AdConfig.ADMOB_FETCH_IDS = true;
        InterstitialAd.noFill = true;
        String[] modes = {"qureka", "oldadmob", "newadmob"};
        for (String mode : modes) {
            config.setExitnoclickmode(mode);
            config.setExityesclickmode(mode);
            exit.findViewById(R.id.btnno).performClick();
            // In qureka mode the promo dialog must be closed through its tvTimer view before the
            // next screen is started.
            if (mode.equals("qureka")) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            assertEquals(mode, VM_Start_Activity.class.getName(), Flow.next(exit).getComponent().getClassName());
            exit.findViewById(R.id.btnyes).performClick();
            // In newadmob mode yes must finish the exit screen; the other two modes must open the
            // leave screen.
            if (mode.equals("newadmob")) {
                assertTrue(exit.isFinishing());
            } else {
                if (mode.equals("qureka")) {
                    ShadowDialog.getLatestDialog().findViewById(R.id.tvTimer).performClick();
                    assertFalse(ShadowDialog.getLatestDialog().isShowing());
                }
                assertEquals(mode, VM_LeaveAppActivity.class.getName(), Flow.next(exit).getComponent().getClassName());
            }
        }
    }

    @Test
    public void yesWithItsModeOffClosesTheTaskAtOnce() {
        VM_ExitActivity exit = Robolectric.buildActivity(VM_ExitActivity.class).setup().get();
        exit.findViewById(R.id.btnyes).performClick();
        assertTrue(exit.isFinishing());
        // With its mode off, yes finishes the screen at once, and the first broadcast sent must
        // carry ACTION_CLOSE.
        assertEquals(VM_SplashScreen.ACTION_CLOSE, shadowOf(exit).getBroadcastIntents().get(0).getAction());
    }
}
