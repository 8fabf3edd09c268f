package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import attrs.Styleables;

import com.applovin.sdk.R;

import common.ColorHelper;

import compat.ButtonTintCompat;

import resources.ColorResources;

import styling.StyledAttributes;

import theme.ThemeOverlayHelper;

/**
 * Radio button whose tint comes either from the theme attributes or, when the material flag is on,
 * from a tint list built from the theme colors.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    public static final int[][] enabledCheckedStates;
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    static {
        // combinations of android.R.attr.state_enabled (16842910) and android.R.attr.state_checked (16842912)
        int[][] states = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
        enabledCheckedStates = states;
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped before super runs so the theme overlay is in place when the
        // superclass reads its attributes; getContext() below returns this wrapped context.
        super(ThemeOverlayHelper.wrap(context, attributeSet, R.attr.radioButtonStyle, com.bridarex.bridarex.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context context2 = getContext();
        TypedArray typedArray = StyledAttributes.obtain(context2, attributeSet, Styleables.materialRadioButton, R.attr.radioButtonStyle, com.bridarex.bridarex.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit tint is applied only when attribute index 0 is present, so the widget's
        // default tint is kept otherwise.
        if (typedArray.hasValue(0)) {
            ButtonTintCompat.setButtonTintList(this, ColorResources.getColorStateList(context2, typedArray, 0));
        }
        // Index 1 defaults to false; the TypedArray must not be used after recycle.
        this.useMaterialThemeColors = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    /**
     * The list is built once and cached, so theme colors read on first use stay in effect for
     * later calls.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int colorControlActivated = ColorHelper.getThemeColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ColorHelper.getThemeColor(this, com.bridarex.bridarex.R.attr.colorOnSurface);
            int colorSurface = ColorHelper.getThemeColor(this, com.bridarex.bridarex.R.attr.colorSurface);
            int[][] states = enabledCheckedStates;
            int[] colors = new int[states.length];
            // The colors follow the row order of enabledCheckedStates: checked enabled is the full
            // activated color, unchecked enabled is 54% on-surface over surface, and both disabled
            // rows are 38%.
            colors[0] = ColorHelper.blend(colorSurface, colorControlActivated, 1.0f);
            colors[1] = ColorHelper.blend(colorSurface, colorOnSurface, 0.54f);
            colors[2] = ColorHelper.blend(colorSurface, colorOnSurface, 0.38f);
            colors[3] = ColorHelper.blend(colorSurface, colorOnSurface, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when no tint list is set yet, so an explicit tint from
        // attributes or code wins.
        if (this.useMaterialThemeColors && (Build.VERSION.SDK_INT >= 21 ? ButtonTintCompat.Api21Impl.getButtonTintList(this) : getSupportButtonTintList()) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears the tint entirely rather than restoring an earlier one.
            ButtonTintCompat.setButtonTintList(this, null);
        }
    }
}
