package com.bridarex.bridarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The daily message page and the routing of its links, as the page itself holds them. */
@RunWith(RobolectricTestRunner.class)
public class MensagemDiariaTest {

    /** The page's links, resolved against the page as the WebView resolves them. */
    private static List<String> pageLinks() throws Exception {
        // The path is relative to the process working directory, so the test has to run from the
        // module root; from anywhere else readAllBytes throws.
        String html = new String(Files.readAllBytes(Paths.get("src/main/assets/www/Principal/Alimento/alimento.html")),
                StandardCharsets.UTF_8);
        List<String> links = new ArrayList<>();
        // Only double-quoted href values match; a single-quoted or unquoted href would not be
        // collected.
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        while (href.find()) {
            links.add(href.group(1).replace("&amp;", "&")
                    .replaceFirst("^\\.\\./\\.\\./", "file:///android_asset/www/")
                    .replaceFirst("^\\.\\./", "file:///android_asset/www/Principal/"));
        }
        return links;
    }

    /**
     * Returns the first link in page order that has the prefix. If the page loses such a link,
     * this fails with the prefix in the message.
     */
    private static String link(List<String> links, String start) {
        for (String link : links) {
            if (link.startsWith(start)) {
                return link;
            }
        }
        throw new AssertionError("no link " + start);
    }

    @Test
    public void pageBannerAndLinksOpenTheirScreens() throws Exception {
        ActivityController<MensagemDiaria> controller = Robolectric.buildActivity(MensagemDiaria.class).setup();
        MensagemDiaria activity = controller.get();
        WebView webView = activity.findViewById(R.id.webView);
        // The WebView's last load must be the URL the activity holds in pageUrl.
        assertEquals(activity.pageUrl, shadowOf(webView).getLastLoadedUrl());
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getAdListener());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);
        List<String> links = pageLinks();

        // True means the activity handled the image link itself by starting ImageActivity, instead
        // of letting the WebView navigate.
        assertTrue(client.shouldOverrideUrlLoading(webView, link(links, "file:///android_asset/www/images/")));
        Intent image = shadow.getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("Bom dia! Tenha um ótimo dia.", image.getStringExtra("caption"));
        assertTrue(image.getStringExtra("url").startsWith("file:///android_asset/www/images/image1_local.jpg"));

        // Both external kinds of link go out as ACTION_VIEW, carrying the page's link unchanged as
        // the data.
        for (String start : new String[] {"https://store-link.example/", "mailto:"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, link(links, start)));
            Intent view = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link(links, start), view.getDataString());
        }

        assertTrue(client.shouldOverrideUrlLoading(webView, link(links, "file:///android_asset/www/Notificacao/")));
        assertEquals(Notificacao.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The first plain http link is treated as a share request, which is sent wrapped in a
        // chooser; the actual share intent sits in EXTRA_INTENT.
        assertTrue(client.shouldOverrideUrlLoading(webView, link(links, "http://")));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\n \n \n " + activity.getString(R.string.link_do_aplicativo) + "\n\nBom dia!\nTenha um ótimo dia.",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // False lets the WebView load the home page itself, so no activity is started for it.
        assertFalse(client.shouldOverrideUrlLoading(webView, link(links, "file:///android_asset/www/Principal/index")));

        // Pausing the activity makes it run a script on the page that calls pause().
        controller.pause();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("pause()"));
        // Back does not just close the screen; it starts MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
