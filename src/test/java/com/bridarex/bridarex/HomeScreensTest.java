/*
 * Robolectric tests of the home screen and the two policy screens it links to. They reuse
 * StartFlowTest's helpers for preferences, for running posted work and for reading the next
 * started screen. The link test reads the hrefs straight from the home page asset, so adding,
 * removing or reordering a link there changes what it expects. The consent tests replace the
 * activity's consent information with a Consent object of chosen status and then let queued work
 * run.
 */
package com.bridarex.bridarex;

import static com.bridarex.bridarex.StartFlowTest.idle;
import static com.bridarex.bridarex.StartFlowTest.prefs;
import static com.bridarex.bridarex.StartFlowTest.runUntil;
import static com.bridarex.bridarex.StartFlowTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.BackPressListener;

import com.applovin.exoplayer2.a.s0_2;
import com.bridarex.bridarex.StartFlowTest.Consent;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's links and the privacy and ad-consent screens reached from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Test
    public void homePageLinksOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        List<String> hrefs = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("www/Principal/index.html")) {
            // Attribute values are HTML-escaped, so &amp; is turned back into & before the URL
            // goes to the client.
            Matcher m = Pattern.compile("href=\"([^\"]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                hrefs.add(m.group(1).replace("&amp;", "&"));
            }
        }
        Class<?>[] screens = {MensagemDiaria.class, PlayerActivity.class,
                PoliticaPrivacidadeMainActivity.class, PoliticaAnuncioMainActivity.class};
        // The page must hold exactly four links, in the same order as screens.
        assertEquals(screens.length, hrefs.size());
        for (int i = 0; i < screens.length; i++) {
            // True means the client started a screen instead of letting the WebView load the link;
            // the href serves as the failure message.
            assertTrue(hrefs.get(i), client.shouldOverrideUrlLoading(webView, hrefs.get(i)));
            // Peeking leaves the intent queued.
            Intent intent = shadowOf(activity).peekNextStartedActivity();
            assertEquals(screens[i].getName(), started(activity));
            if (screens[i] == PlayerActivity.class) {
                assertEquals("Álbum de Teste", intent.getStringExtra("album_title"));
                String[] urls = intent.getStringArrayExtra("audio_urls");
                // audio_urls arrives split on commas into three entries, while track_title below
                // stays one comma-joined string.
                assertArrayEquals(new String[] {"asset:///www/audio/faixa1.wav",
                        "asset:///www/audio/faixa2.wav", "asset:///www/audio/faixa3.wav"}, urls);
                for (String url : urls) {
                    activity.getAssets().open(url.substring("asset:///".length())).close();
                }
                assertEquals("Faixa 1,Faixa 2,Faixa 3", intent.getStringExtra("track_title"));
            }
        }

        // A link outside the four folders is left to the WebView and starts no screen.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.example.com/page.html"));
        assertNull(started(activity));
    }

    @Test
    public void rejectOnMainPrivacyScreenRemovesKeyAndCloses() {
        // commit writes at once, so the stored acceptance is in place before the screen is built.
        prefs().edit().putBoolean("Politica_de_Privacidade", true).commit();
        PoliticaPrivacidadeMainActivity activity =
                Robolectric.buildActivity(PoliticaPrivacidadeMainActivity.class).setup().get();

        // Reject must remove the key, not just set it to false, and must finish the screen.
        activity.findViewById(R.id.recusar).performClick();

        assertFalse(prefs().contains("Politica_de_Privacidade"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requiredConsentOnMainScreenShowsFormThenGoesBack() {
        PoliticaAnuncioMainActivity activity =
                Robolectric.buildActivity(PoliticaAnuncioMainActivity.class).create().get();
        Consent consent = new Consent(ConsentInformation.ConsentStatus.REQUIRED);
        activity.informacaoConsentimento = consent;
        // Runs posted work until a form has been loaded; with status REQUIRED the screen must
        // still be open.
        runUntil(() -> activity.formularioConsentimento != null);
        assertFalse(activity.isFinishing()); // the form is showing
        ConsentForm shown = activity.formularioConsentimento;

        consent.status = ConsentInformation.ConsentStatus.OBTAINED;
        idle(); // the user answers it: back, with no form loaded again
        assertTrue(activity.isFinishing());
        assertSame(shown, activity.formularioConsentimento);
    }

    @Test
    public void otherStatusAndFailuresOnMainScreenGoBack() {
        PoliticaAnuncioMainActivity notRequired =
                Robolectric.buildActivity(PoliticaAnuncioMainActivity.class).create().get();
        notRequired.informacaoConsentimento = new Consent(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        // With NOT_REQUIRED, the queued work alone must finish the screen.
        idle();
        assertTrue(notRequired.isFinishing());

        PoliticaAnuncioMainActivity infoFailed =
                Robolectric.buildActivity(PoliticaAnuncioMainActivity.class).create().get();
        // Failures go straight to the listeners: an update failure and a form-load failure must
        // each finish the screen.
        new BackPressListener(infoFailed).onConsentInfoUpdateFailure(new FormError(2, "offline"));
        assertTrue(infoFailed.isFinishing());

        PoliticaAnuncioMainActivity loadFailed =
                Robolectric.buildActivity(PoliticaAnuncioMainActivity.class).create().get();
        new s0_2(loadFailed).onConsentFormLoadFailure(new FormError(1, "no form"));
        assertTrue(loadFailed.isFinishing());
    }
}
