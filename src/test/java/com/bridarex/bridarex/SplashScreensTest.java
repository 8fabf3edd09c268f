/*
 * Runs SplashActivity and SplashMensagemActivity under Robolectric with a test WorkManager and
 * checks how each one reaches its next screen. The paths are a failed interstitial load, the timer
 * ending once the window has focus, no network at all, and the ad's impression and dismissal
 * callbacks. The helpers take the screen class, the next class and the log tag, so both screens go
 * through the same checks. Failed loads are recognised from the log lines under each tag, read
 * through ShadowLog. The last tests check that each launch stores and schedules the daily
 * notification time, read through PendingNotification.
 */
package com.bridarex.bridarex;

import static com.bridarex.bridarex.PendingNotification.HOUR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** SplashActivity (to MainActivity) and SplashMensagemActivity (to MensagemDiaria). */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {
    /**
     * The log tags the two splash screens write under; failures are looked up by these.
     */
    private static final String SPLASH = "Testes - SplashActivity";
    private static final String MENSAGEM = "Testes - SplashMensagemActivity";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
    }

    @After
    public void dropTestWorkManager() {
        WorkManagerImpl.setDelegate(null); // later tests start the app's own WorkManager
    }

    @Test
    public void withConnectionFailedInterstitialOpensNextScreenWithTestDevices() {
        // Robolectric reports a connected network by default, so both screens try to load an ad.
        assertTrue(ctx.getSystemService(ConnectivityManager.class).getActiveNetworkInfo().isConnected());
        failedLoadOpensNext(SplashActivity.class, MainActivity.class, SPLASH, "não personalizado");
        failedLoadOpensNext(SplashMensagemActivity.class, MensagemDiaria.class, MENSAGEM, "não personalizado");
    }

    @Test
    public void adPolicyKeyChoosesPersonalizedInterstitial() {
        // Storing false under this key makes the screens take the personalised branch, which the
        // failure log then names.
        ctx.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Politica_de_Anuncio", false).commit();
        failedLoadOpensNext(SplashActivity.class, MainActivity.class, SPLASH, "Anúncio personalizado");
        failedLoadOpensNext(SplashMensagemActivity.class, MensagemDiaria.class, MENSAGEM, "Anúncio personalizado");
    }

    private void failedLoadOpensNext(Class<? extends Activity> screen, Class<?> next, String tag, String branch) {
        // Resets the ads request configuration, so the test device list checked below can only
        // come from this launch.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        // Clears earlier logs, so the failure found belongs to this launch.
        ShadowLog.clear();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The load failure arrives through the main looper; idling delivers it, and the screen
        // moves on.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> devices = new ArrayList<>();
        // Looks up the string resources celular1 to celular12 by name. If one were missing,
        // getIdentifier would return 0 and getString would throw.
        for (int i = 1; i <= 12; i++) {
            devices.add(ctx.getString(ctx.getResources().getIdentifier("celular" + i, "string", ctx.getPackageName())));
        }
        assertEquals(devices, MobileAds.getRequestConfiguration().getTestDeviceIds());
        // If no onAdFailedToLoad line was logged, this falls back to "", and the assertion fails
        // with an empty message.
        String failure = logs(tag).stream().filter(m -> m.contains("onAdFailedToLoad")).findFirst().orElse("");
        assertTrue(failure, failure.contains(branch));
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lateFailureIsIgnoredAndTimerOpensNextScreenOnceFocused() {
        SplashActivity splash = lateFailureThenTimer(SplashActivity.class, MainActivity.class,
                a -> a.setTimeoutReached(true), a -> a.setTimeoutReached(false));
        assertTrue(splash.isTimeoutReached());
        SplashMensagemActivity mensagem = lateFailureThenTimer(SplashMensagemActivity.class, MensagemDiaria.class,
                a -> a.setTimerFinished(true), a -> a.setTimerFinished(false));
        assertTrue(mensagem.getTimerFinished());
    }

    private <T extends Activity> T lateFailureThenTimer(Class<T> screen, Class<?> next,
            Consumer<T> timerDone, Consumer<T> timerPending) {
        // The screen is only created, not started, so the test controls the timer flags and focus
        // itself.
        ActivityController<T> controller = Robolectric.buildActivity(screen).create();
        T activity = controller.get();
        // With the timer already done when the failure arrives, the failure is ignored and no
        // screen opens.
        timerDone.accept(activity);
        shadowOf(Looper.getMainLooper()).idle(); // the posted "No fill." arrives after the timer
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The timer is set back to pending, and then the window loses focus.
        timerPending.accept(activity);
        controller.start().resume().visible().windowFocusChanged(false); // the app went to the background
        // Twenty seconds pass without focus, and nothing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.windowFocusChanged(true); // the user is back
        // Once focus returns, the next screen opens within one more second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void withoutConnectionNextScreenOpensAtOnce() {
        // A null active network means no connection, so the screen opens the next one during
        // create.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing()); // back from MainActivity does not return to it
        Activity mensagem = Robolectric.buildActivity(SplashMensagemActivity.class).create().get();
        assertEquals(MensagemDiaria.class.getName(), shadowOf(mensagem).getNextStartedActivity().getComponent().getClassName());
        // No ad is requested without a connection, so neither tag has any log lines.
        assertTrue(ShadowLog.getLogsForTag(SPLASH).isEmpty() && ShadowLog.getLogsForTag(MENSAGEM).isEmpty());
    }

    @Test
    public void adCallbacksHideThePageOnImpressionAndLeaveOnDismissal() {
        // With no network the screens go straight on, so the callbacks below are tested without a
        // real ad load.
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity a = splash(SplashActivity.class);
        checkCallback(a, new SplashPersonalizedAdCallback(a), a.webView, () -> a.getInterstitialAd(), MainActivity.class);
        SplashActivity b = splash(SplashActivity.class);
        checkCallback(b, new SplashNonPersonalizedAdCallback(b), b.webView, () -> b.getInterstitialAd(), MainActivity.class);
        SplashMensagemActivity c = splash(SplashMensagemActivity.class);
        checkCallback(c, new SplashMensagemPersonalizedAdCallback(c), c.webView, () -> c.getInterstitialAd(), MensagemDiaria.class);
        SplashMensagemActivity d = splash(SplashMensagemActivity.class);
        checkCallback(d, new SplashMensagemNonPersonalizedAdCallback(d), d.webView, () -> d.getInterstitialAd(), MensagemDiaria.class);
    }

    private <T extends Activity> T splash(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Takes the intent started during setup off the queue, so later null checks see only what
        // the callbacks start.
        shadowOf(activity).getNextStartedActivity(); // the screen opened without a connection
        return activity;
    }

    private void checkCallback(Activity activity, FullScreenContentCallback callback, WebView webView,
            Supplier<InterstitialAd> ad, Class<?> next) {
        // Gives the screen a non-null ad, so that the dismissal can be seen to clear it; FakeAd's
        // show and setFullScreenContentCallback do nothing.
        if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).setInterstitialAd(new FakeAd());
        } else {
            ((SplashMensagemActivity) activity).setInterstitialAd(new FakeAd());
        }
        assertEquals(View.VISIBLE, webView.getVisibility());
        // An impression only hides the page; the screen stays and starts nothing.
        callback.onAdImpression();
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Dismissal clears the ad, opens the next screen and finishes the splash.
        callback.onAdDismissedFullScreenContent();
        assertNull(ad.get());
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static final class FakeAd extends InterstitialAd {
        @Override public void show(Activity activity) {}
        @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
    }

    @Test
    public void schedulesDefault0630AsOneUniquePendingWork() throws Exception {
        // The first launch, with no saved time, stores 06:30 and schedules it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertDefaultStoredAndScheduled();
        // Clearing the preferences makes the second screen store the default again; the work is
        // left in place.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().clear().commit();
        Robolectric.buildActivity(SplashMensagemActivity.class).setup();
        assertDefaultStoredAndScheduled(); // still one pending: the second launch replaced the first
    }

    private void assertDefaultStoredAndScheduled() throws Exception {
        assertEquals(6, PreferenceManager.getDefaultSharedPreferences(ctx).getInt("hour", -1));
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(ctx).getInt("minute", -1));
        // A lower bound of -1 allows a delay of 0, since 06:30 can be anywhere in the next 24
        // hours.
        PendingNotification.assertDelay(ctx, -1, 24 * HOUR);
    }

    @Test
    public void savedTimeAlreadyPastTodayIsScheduledForTomorrow() throws Exception {
        // The same minute one hour ago, already past today, so each screen schedules it for
        // tomorrow, 22 to 24 hours away.
        int[] past = PendingNotification.fromNow(23);
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt("hour", past[0]).putInt("minute", past[1]).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        PendingNotification.assertDelay(ctx, 22 * HOUR, 24 * HOUR);
        Robolectric.buildActivity(SplashMensagemActivity.class).setup();
        PendingNotification.assertDelay(ctx, 22 * HOUR, 24 * HOUR);
    }

    /**
     * Collects the message text of every log line under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
