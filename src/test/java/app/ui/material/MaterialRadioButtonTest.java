/*
 * Robolectric tests of MaterialRadioButton's button tint, with each button added to a live
 * MainActivity's content view. With useMaterialThemeColors on, the checked and enabled color must
 * equal the theme's colorControlActivated. Turning the flag off clears the tint, and an explicit
 * buttonTint attribute overrides the theme colors.
 */
package app.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.R.attr;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.core.widget.CompoundButtonCompat;

import com.bridarex.bridarex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /**
     * State set looked up in the tint list; getColorForState returns the fallback 0 only when
     * nothing in the list matches it.
     */
    private static final int[] ENABLED_CHECKED = {attr.state_enabled, attr.state_checked};

    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private MaterialRadioButton attached(AttributeSet attrs) {
        MaterialRadioButton button = new MaterialRadioButton(activity, attrs);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button);
        return button;
    }

    @Test
    public void takesThemeTintWhenFlagOnAndClearsItWhenOff() {
        MaterialRadioButton button = attached(Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.useMaterialThemeColors, "true")
                .build());

        TypedValue activated = new TypedValue();
        // Passing true follows references, so data holds the final color value and not a reference
        // to one.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorControlActivated, activated, true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        assertEquals(activated.data, tint.getColorForState(ENABLED_CHECKED, 0));

        // Switching the flag off at runtime must remove the tint entirely, leaving null rather
        // than a default list.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }

    @Test
    public void explicitButtonTintWins() {
        MaterialRadioButton button = attached(Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.material.R.attr.useMaterialThemeColors, "true")
                .addAttribute(com.google.android.material.R.attr.buttonTint, "#FF00FF00")
                .build());

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        // The expected int matches the #FF00FF00 given as the attribute, so the theme color did
        // not replace it.
        assertEquals(0xFF00FF00, tint.getColorForState(ENABLED_CHECKED, 0));
    }
}
