/*
 * Drives the Notificacao screen under Robolectric with a test WorkManager. Each test picks a time
 * on the picker and presses done or disable, then checks the saved hour and minute preferences,
 * the pending NotifyWork request read through PendingNotification, the permission requests and the
 * enabled/disabled labels. setUp installs a fresh test WorkManager for each test, and
 * dropTestWorkManager removes it afterwards. Times are built from the current clock with
 * PendingNotification.fromNow, so delays are checked against windows, not exact values.
 */
package com.bridarex.bridarex;

import static com.bridarex.bridarex.PendingNotification.HOUR;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Notificacao: picking the daily notification time, enabling and disabling it. */
@RunWith(RobolectricTestRunner.class)
public class NotificacaoTest {
    /**
     * The one application context shared by the preferences, the permission grants and WorkManager
     * in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // This must happen before any activity is built, so that WorkManager.getInstance in the
        // app returns the test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    @After
    public void dropTestWorkManager() {
        WorkManagerImpl.setDelegate(null); // later tests start the app's own WorkManager
    }

    /**
     * The permission is granted before setup because the screen checks it, and asks for it, as
     * soon as it starts.
     */
    private Notificacao open(boolean permitted) {
        if (permitted) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        return Robolectric.buildActivity(Notificacao.class).setup().get();
    }

    /**
     * time holds {hour, minute}, in the form fromNow returns.
     */
    private static void pickAndClickDone(Notificacao activity, int[] time) {
        activity.binding.timePickerView.setHour(time[0]);
        activity.binding.timePickerView.setMinute(time[1]);
        activity.binding.doneButton.performClick();
    }

    @Test
    public void doneSavesPickedTimeAndSchedulesItsNextOccurrence() throws Exception {
        Notificacao activity = open(true);
        // With nothing saved, the picker shows the default 06:30.
        assertEquals(6, activity.binding.timePickerView.getHour());
        assertEquals(30, activity.binding.timePickerView.getMinute());

        // For example, at 14:20 this gives {16, 20}.
        int[] inTwoHours = PendingNotification.fromNow(2);
        pickAndClickDone(activity, inTwoHours);
        pickAndClickDone(activity, inTwoHours); // replaces the pending request

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(inTwoHours[0], prefs.getInt("hour", -1));
        assertEquals(inTwoHours[1], prefs.getInt("minute", -1));
        // The picked time has no seconds, so the delay falls a little short of 2 hours: at
        // 14:20:40, choosing 16:20 gives 1 h 59 min 20 s. The window allows up to five minutes of
        // that shortfall.
        PendingNotification.assertDelay(app, 2 * HOUR - 5 * 60_000, 2 * HOUR);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Ativado).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Desativado).getVisibility());
    }

    @Test
    public void pickedTimeAlreadyPastTodayIsScheduledForTomorrow() throws Exception {
        // fromNow(23) is the same minute one hour ago, so today's occurrence has already passed.
        // At 14:20:40 it gives 13:20, which is 22 h 59 min 20 s away tomorrow.
        pickAndClickDone(open(true), PendingNotification.fromNow(23));
        PendingNotification.assertDelay(app, 22 * HOUR, 24 * HOUR);
    }

    @Test
    public void nextSplashLaunchSchedulesThePickedTimeNotTheDefault() throws Exception {
        // a time 2 h ahead, or 4 h ahead when that would be 06:xx (too close to the 06:30 default)
        int ahead = PendingNotification.fromNow(2)[0] == 6 ? 4 : 2;
        // The picked time is saved and then its work is cancelled, so the only ENQUEUED request
        // left afterwards is the one the splash launch schedules from the saved time.
        pickAndClickDone(open(true), PendingNotification.fromNow(ahead));
        WorkManager.getInstance(app).cancelUniqueWork(PendingNotification.NAME);

        Robolectric.buildActivity(SplashActivity.class).setup();
        PendingNotification.assertDelay(app, ahead * HOUR - 5 * 60_000, ahead * HOUR);
    }

    @Test
    public void withoutPermissionDoneAsksForItAndTheAnswerIsRecorded() throws Exception {
        Notificacao activity = open(false);
        ShadowActivity shadow = shadowOf(activity);
        // Without the permission, the screen asks for it as soon as it starts.
        ShadowActivity.PermissionsRequest onStart = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, onStart.requestedPermissions);

        activity.binding.doneButton.performClick();
        ShadowActivity.PermissionsRequest onDone = shadow.getLastRequestedPermission();
        // Pressing done makes a second, separate request rather than reusing the first.
        assertNotSame(onStart, onDone);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, onDone.requestedPermissions);
        // Nothing is scheduled while the permission is missing, and the enabled label stays
        // hidden.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(PendingNotification.NAME).get().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.Ativado).getVisibility());

        assertFalse(activity.notificationPermissionGranted);
        // The answer to the request updates the notificationPermissionGranted field.
        activity.onRequestPermissionsResult(onDone.requestCode, onDone.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.notificationPermissionGranted);
    }

    @Test
    public void closingThePermissionDialogDoesNotAskAgainButResumeFollowsTheAnswer() {
        // No permission is granted here, so the screen asks for it on start and the test answers
        // with a denial.
        ActivityController<Notificacao> controller = Robolectric.buildActivity(Notificacao.class).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        controller.pause().resume(); // the dialog closes
        // The same request object is still the last one, so resuming after a denial does not ask
        // again.
        assertSame(asked, shadow.getLastRequestedPermission());
        assertFalse(controller.get().notificationPermissionGranted);

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // granted in the settings
        controller.pause().resume();
        // On resume the field is read again from the permission state, so a grant made in the
        // settings shows up.
        assertTrue(controller.get().notificationPermissionGranted);
    }

    @Test
    public void disableLeavesNoPendingWorkAndSwapsLabels() throws Exception {
        Notificacao activity = open(true);
        pickAndClickDone(activity, PendingNotification.fromNow(2));
        activity.binding.disableNotificationsButton.performClick();

        // Cancelled work remains listed with state CANCELLED. An empty list would also pass this
        // loop.
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(PendingNotification.NAME).get()) {
            assertEquals(WorkInfo.State.CANCELLED, info.getState());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.Ativado).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Desativado).getVisibility());
    }
}
