/*
 * Robolectric tests of ImageActivity opened with an asset image and an HTML caption. Helpers open
 * the screen, wait for the image, register an app that accepts ACTION_SEND, and unwrap the chooser
 * the screen starts. The main test moves the screen through its states in order. It shares before
 * the image is ready, then with no receiving app, then with one, so each step depends on the
 * earlier ones.
 */
package com.bridarex.bridarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The image-with-caption screen that the daily message's image links open. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    private static ImageActivity open(String caption) {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/www/images/image1_local.jpg")
                .putExtra("caption", caption);
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    private static void waitForImage(ImageActivity activity) throws InterruptedException {
        // Up to 200 rounds, each moving the main looper 50 ms ahead and sleeping 10 ms of real
        // time. The load therefore gets about 2 s of real time and 10 s of looper time before the
        // assert fails.
        for (int i = 0; i < 200 && activity.imageView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(activity.imageView.getDrawable() != null);
    }

    private static void addShareApp(ImageActivity activity) throws Exception {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        ComponentName shareApp = new ComponentName("org.example.share", "org.example.share.ShareActivity");
        packageManager.addActivityIfNotPresent(shareApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Any MIME type, with the default category that implicit activity starts need, so both
        // image and text shares resolve to this app.
        filter.addDataType("*/*");
        packageManager.addIntentFilterForActivity(shareApp, filter);
    }

    private static Intent sharedIntent(ImageActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent is expected inside an ACTION_CHOOSER, under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * One activity throughout: FileProvider caches its roots for the whole JVM, and each test
     * gets other folders.
     */
    @Test
    public void showsCaptionAndSharesImageAndTextOnlyWithAReceivingApp() throws Exception {
        ImageActivity activity = open("<b>Olá</b> mundo");
        // Before the image has loaded, sharing must fail with the error toast.
        activity.findViewById(R.id.compartilhar_imagem).performClick();
        assertEquals("Erro ao carregar a imagem ou o texto", ShadowToast.getTextOfLatestToast());
        waitForImage(activity);
        // The caption's HTML is rendered: the bold tags do not appear in the visible text.
        assertEquals("Olá mundo", activity.textView.getText().toString());
        ((SeekBar) activity.findViewById(R.id.seekBarTextSize)).setProgress(30);
        // Progress 30 is taken as sp: at a scaledDensity of 2.0 the size is 60 px.
        assertEquals(30 * activity.getResources().getDisplayMetrics().scaledDensity, activity.textView.getTextSize(), 0.01);

        activity.findViewById(R.id.compartilhar_imagem).performClick();
        assertEquals("Nenhum aplicativo disponível para compartilhamento", ShadowToast.getTextOfLatestToast());
        // A text share with no receiver also shows a toast, the third one counted: error, no app,
        // then this one.
        activity.findViewById(R.id.compartilhar_texto).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        // No share reached an activity while nothing could receive it.
        assertNull(shadowOf(activity).getNextStartedActivity());

        addShareApp(activity);
        activity.findViewById(R.id.compartilhar_imagem).performClick();
        Intent image = sharedIntent(activity);
        assertEquals("image/jpeg", image.getType());
        Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bridarex.bridarex.fileprovider", stream.getAuthority());
        // The read grant lets the receiving app open the content URI.
        assertTrue((image.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File saved = new File(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images"),
                "image_with_text.jpg");
        // The shared picture is written to images/image_with_text.jpg under the app's external
        // Pictures folder and must not be empty.
        assertTrue(saved.length() > 0);

        activity.findViewById(R.id.compartilhar_texto).performClick();
        // Shared text is built from newline-and-space breaks, the app link string and the caption
        // as plain text, without its HTML tags.
        assertEquals("\n \n \n " + activity.getString(R.string.link_do_aplicativo) + "\n \n Olá mundo",
                sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linkWithoutCaptionShowsAnEmptyCaption() {
        // A null caption extra must give an empty TextView, not the text "null".
        assertEquals("", open(null).textView.getText().toString());
    }
}
