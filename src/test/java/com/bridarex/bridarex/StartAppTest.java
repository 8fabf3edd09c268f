/*
 * Resolves the launcher activity from the package manager instead of naming it, so the class check
 * at the end tests the manifest itself. Setup drives the activity to a resumed, laid-out state.
 * collectTexts walks the decor view tree for the printout, and the PNG needs GraphicsMode NATIVE
 * so that draw paints real pixels.
 */
package com.bridarex.bridarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does: the activity of the manifest's MAIN/LAUNCHER intent. It
 * prints the screen's visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsPrivacyPolicyWithAcceptAndReject() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Returns null when no activity declares MAIN/LAUNCHER, which the next assertion reports.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // asSubclass throws ClassCastException if the launcher entry names a class that is not an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the window visible, so the decor view has a
        // measured size and isShown can be true.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + launcher.getSimpleName() + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // createBitmap throws IllegalArgumentException on a zero width or height, so this needs
        // the laid-out view from setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException unless the target directory already
        // exists.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The assertions come after the dump, so the printout and the picture are still produced
        // when the launcher is the wrong screen.
        assertEquals(PoliticaPrivacidadeInicialActivity.class, launcher);
        Button accept = activity.findViewById(R.id.aceitar);
        Button reject = activity.findViewById(R.id.recusar);
        // isShown is true only when the button and all its ancestors are visible and attached to
        // the window.
        assertTrue(accept.isShown() && accept.hasOnClickListeners());
        assertTrue(reject.isShown() && reject.hasOnClickListeners());
    }

    /**
     * Depth-first, parents before children. A hidden view prunes its whole subtree. Buttons count
     * as TextViews, so their labels appear, and empty texts are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
