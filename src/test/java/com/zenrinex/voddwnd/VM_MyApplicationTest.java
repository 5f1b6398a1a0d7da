/*
 * Robolectric creates the application and runs its onCreate before the test; the test checks that
 * onCreate stored the instance in the static myApp field and registered a notification channel
 * with id CHANNEL_1_ID.
 */
package com.zenrinex.voddwnd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VM_MyApplicationTest {

    @Test
    public void onCreateRegistersTheApplicationAndItsDownloadChannel() {
        VM_MyApplication app = (VM_MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, VM_MyApplication.myApp);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(VM_MyApplication.CHANNEL_1_ID));
    }
}
