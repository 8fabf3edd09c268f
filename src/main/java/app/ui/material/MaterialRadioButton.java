/*
 * A radio button that can tint itself from Material theme colors. The constructor wraps the
 * context in the Material theme overlay and applies an explicit buttonTint if the attributes give
 * one. It also records whether theme colors were requested. On attach, if theme colors were
 * requested and no tint is set yet, it installs a tint list built once from the theme. That list
 * covers enabled/disabled by checked/unchecked. setUseMaterialThemeColors switches the theme tint
 * on or off at any time.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Row order must match colors[0] to colors[3] in getMaterialThemeColorsTintList. A negative
     * attribute means that state is absent, and ColorStateList takes the first row that matches.
     */
    public static final int[][] enabledCheckedStates;
    /**
     * Filled lazily on the first use of the theme tint and reused after that; theme changes later
     * do not rebuild it.
     */
    public ColorStateList materialTintList;
    /**
     * Read from XML in the constructor, and checked again in onAttachedToWindow.
     */
    public boolean useMaterialThemeColors;

    static {
        // combinations of android.R.attr.state_enabled and android.R.attr.state_checked
        enabledCheckedStates = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The overlay must wrap the context before super runs, so getContext() below returns the
        // themed context that the attributes resolve against.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, com.bridarex.bridarex.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, com.bridarex.bridarex.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit tint is applied only when the buttonTint attribute is present, so the
        // widget's default tint is kept otherwise.
        if (typedArray.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, typedArray, com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
        }
        // useMaterialThemeColors defaults to false; the TypedArray must not be used after recycle.
        this.useMaterialThemeColors = typedArray.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        typedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            // The colors are resolved from this view's themed context, so they follow the overlay
            // applied in the constructor.
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.bridarex.bridarex.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.bridarex.bridarex.R.attr.colorSurface);
            int[][] states = enabledCheckedStates;
            int[] colors = new int[states.length];
            // layer() draws the second color over colorSurface at the given alpha. Checked and
            // enabled uses the full activation color, unchecked and enabled uses onSurface at 54%,
            // and both disabled states use onSurface at 38%.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when no tint is present, so a buttonTint set from XML in
        // the constructor takes precedence on attach.
        if (this.useMaterialThemeColors && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? CompoundButtonCompat.getButtonTintList(this) : getSupportButtonTintList()) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            // true installs the cached theme list. false sets the tint to null, which removes any
            // tint, including one from XML.
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
