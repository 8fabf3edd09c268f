/*
 * Drives the first-run flow under Robolectric: accepting the privacy screen stores a flag in the
 * "preferences" file, and the ad-consent screen stores its own flag before starting
 * SplashActivity. Posted callbacks only run when a test drains the main looper, through idle or
 * runUntil, and started consumes the next recorded start intent. The consent tests build the
 * activity with create() only and replace its informacaoConsentimento with a Consent. The result
 * then depends on the status that Consent holds when the queued tasks run.
 */
package com.bridarex.bridarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.applovin.exoplayer2.a.r0_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start flow: the first privacy screen, then the ad-consent screen that opens SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static final String PRIVACY = "Politica_de_Privacidade";
    private static final String ADS = "Politica_de_Anuncio";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    static void idle() {
        // Runs the tasks already due on the paused main looper, so callbacks posted by the
        // activities or by the ad and consent classes fire before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs main-looper tasks one at a time until done holds (e.g. the consent form has loaded). */
    static void runUntil(BooleanSupplier done) {
        // Stops after at most 20 tasks, so a condition that never becomes true fails the assertion
        // below instead of looping forever.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The class name of the next activity that activity started, or null. */
    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns. A second call gives the following
        // start, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Consent information whose status the test sets; the activity's request goes elsewhere. */
    static final class Consent implements ConsentInformation {
        /**
         * Package-visible and mutable, so a test can change the status between looper tasks, as
         * the first consent test does after the form loads.
         */
        int status;

        Consent(int status) {
            this.status = status;
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p,
                OnConsentInfoUpdateSuccessListener ok, OnConsentInfoUpdateFailureListener fail) {
            // Throwing makes the test fail if the activity sends its update request to this
            // replaced object.
            throw new AssertionError("the activity asks the shared consent information");
        }
    }

    /** Started as a user starts it: no WorkManager set-up here, the app starts it itself. */
    @Test
    public void launcherAcceptAndConsentReachHomeWithDailyNotificationScheduled() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Uses the real launch intent, so the screen starts as it would from the home screen.
        Activity first = Robolectric.buildActivity(PoliticaPrivacidadeInicialActivity.class, launch).setup().get();
        first.findViewById(R.id.aceitar).performClick();
        assertTrue(prefs().getBoolean(PRIVACY, false));
        assertTrue(first.isFinishing());

        Activity screen = first;
        // The expected chain. Each step checks that the previous screen started this class, then
        // builds it from that same intent. A missing start gives a null intent and fails at
        // getComponent.
        for (Class<?> next : new Class<?>[] {PoliticaAnuncioIniciaActivity.class, SplashActivity.class,
                MainActivity.class}) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(next.getName(), intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(next.asSubclass(Activity.class), intent).setup().get();
            // Lets posted work, such as initialization and consent callbacks, run so the new
            // screen can start the next one.
            idle();
        }
        PendingNotification.only(ctx);
    }

    @Test
    public void launcherSkipsItselfOncePolicyAccepted() {
        // commit writes synchronously, so the flag is in place before the activity's onCreate
        // reads it.
        prefs().edit().putBoolean(PRIVACY, true).commit();
        PoliticaPrivacidadeInicialActivity again =
                Robolectric.buildActivity(PoliticaPrivacidadeInicialActivity.class).setup().get();
        assertEquals(PoliticaAnuncioIniciaActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void rejectRemovesKeyRatherThanStoringFalseAndClosesApp() {
        PoliticaPrivacidadeInicialActivity activity =
                Robolectric.buildActivity(PoliticaPrivacidadeInicialActivity.class).setup().get();
        // The flag is set after setup so the activity does not forward and finish at start, as it
        // does in the previous test. The click must then delete the key rather than write false.
        prefs().edit().putBoolean(PRIVACY, true).commit();

        activity.findViewById(R.id.recusar).performClick();

        assertFalse(prefs().contains(PRIVACY));
        assertTrue(activity.isFinishing());
        // Rejecting starts no other screen.
        assertNull(started(activity));
    }

    @Test
    public void requiredConsentShowsFormAndGoesOnOnceObtained() {
        PoliticaAnuncioIniciaActivity activity =
                Robolectric.buildActivity(PoliticaAnuncioIniciaActivity.class).create().get();
        Consent consent = new Consent(ConsentInformation.ConsentStatus.REQUIRED);
        // Swapped in after create() and before any looper task runs, so the queued consent work
        // reads this object's status.
        activity.informacaoConsentimento = consent;
        runUntil(() -> activity.formularioConsentimento != null);
        assertNull(started(activity)); // the form is showing

        consent.status = ConsentInformation.ConsentStatus.OBTAINED;
        idle(); // the user answers it
        assertEquals(SplashActivity.class.getName(), started(activity));
        assertTrue(prefs().getBoolean(ADS, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formDismissedWhileStillRequiredDoesNotGoOn() {
        PoliticaAnuncioIniciaActivity activity =
                Robolectric.buildActivity(PoliticaAnuncioIniciaActivity.class).create().get();
        // The status stays REQUIRED through every due task, so the activity must stay open, start
        // nothing and leave the ads key unwritten.
        activity.informacaoConsentimento = new Consent(ConsentInformation.ConsentStatus.REQUIRED);
        idle();

        assertNull(started(activity));
        assertFalse(activity.isFinishing());
        assertFalse(prefs().contains(ADS));
    }

    @Test
    public void failedRequestGoesOnAtOnceWithoutStoringConsent() {
        PoliticaAnuncioIniciaActivity failed =
                Robolectric.buildActivity(PoliticaAnuncioIniciaActivity.class).create().get();
        failed.informacaoConsentimento = new Consent(ConsentInformation.ConsentStatus.UNKNOWN);
        // Calls the failure callback directly with error code 2, so no request runs. The activity
        // must move on to SplashActivity at once and still not store the ads flag.
        new r0_2(failed, 0).onConsentInfoUpdateFailure(new FormError(2, "offline"));
        assertEquals(SplashActivity.class.getName(), started(failed));
        assertTrue(failed.isFinishing());
        assertFalse(prefs().contains(ADS));
    }
}
