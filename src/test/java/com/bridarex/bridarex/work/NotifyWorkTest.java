/*
 * Checks the daily notification end to end. A test WorkManager is installed first, and
 * SplashActivity's setup enqueues the unique work "appName_notification_work". The test driver
 * then marks that work's initial delay as met, and the test WorkManager's synchronous executor
 * runs the work inside that call. The posted notification is inspected through the
 * NotificationManager shadow, and the test WorkManager is cleared after each test.
 */
package com.bridarex.bridarex.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.bridarex.bridarex.SplashActivity;
import com.bridarex.bridarex.SplashMensagemActivity;
import java.util.List;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyWorkTest {

    @After
    public void dropTestWorkManager() {
        // Runs after the test even when it fails, so a failing test cannot leave the test instance
        // in place for others.
        WorkManagerImpl.setDelegate(null); // later tests start the app's own WorkManager
    }

    @Test
    public void scheduledWorkPostsDailyNotificationThatOpensSplashMensagem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must come before the activity is set up, so the activity enqueues its work on the test
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        WorkManager workManager = WorkManager.getInstance(app);
        // get(0) throws IndexOutOfBoundsException if the activity enqueued no work under that
        // name.
        UUID id = workManager.getWorkInfosForUniqueWork("appName_notification_work").get().get(0).getId();

        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(id);

        // SUCCEEDED is reached only by one-time work. Periodic work returns to ENQUEUED after each
        // run.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(id).get().getState());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("daily_notification_channel", notification.getChannelId());
        // The channel has to be registered with the manager, not just named by the notification.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The saved intent is the one the PendingIntent was built from, so its component is the
        // screen a tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashMensagemActivity.class.getName(), tap.getComponent().getClassName());
    }
}
