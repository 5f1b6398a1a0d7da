package com.zenrinex.voddwnd;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.zenrinex.voddwnd.adservice.AdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Start command (not part of the suite): mvn -q -o test -Dtest=StartApp
 * Starts the ad-config stand-in, then the app from its launcher VM_SplashScreen, and prints the
 * screen that the splash leads to once it has opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AdServiceStandIn service = new AdServiceStandIn();
        // The local service's address is used for this run only. The finally block stops the
        // service even if the flow fails.
        AdConfig.AD_SERVICE = service.start();
        try {
            Flow.grantStorage();
            // No stored config, so the splash fetches from the local service.
            VM_SplashScreen.xnsvideo_data.clear();
            ActivityController<VM_SplashScreen> splash = Robolectric.buildActivity(VM_SplashScreen.class).setup();
            Intent next = Flow.next(splash.get());
            // Opening the reached screen checks that it can be built from that intent.
            assertNotNull(Flow.open(next).get());
            System.out.println("Started VM_SplashScreen with the ad-config stand-in at " + AdConfig.AD_SERVICE
                    + "; it reached " + next.getComponent().getClassName().replaceAll(".*\\.", ""));
        } finally {
            service.stop();
        }
    }
}
