/*
 * Compound button styled with the radio-button attribute and style, which can tint its button with
 * colors taken from the theme. The constructor reads an explicit button tint, applied at once, and
 * a theme-colors flag. On attach, the theme tint is applied only when the flag is set and no tint
 * is present. The theme tint list is built on first use and then cached.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.theme.ThemeContextWrapper;
import attrs.StyleableIds;
import color.ColorResolver;
import compat.ButtonCompat;
import styling.ThemeEnforcement;
import app.typography.MaterialResources;

import widget.CompatCheckBox;
import com.galratec.musicplayer.R;

public final class MaterialCheckBox2 extends CompatCheckBox {

	/**
	 * Row order must match the colors indices in getMaterialThemeColorsTintList. ColorStateList
	 * picks the first row that matches, and a negative id means that state is absent.
	 */
	public static final int[][] ENABLED_CHECKED_STATES = { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };

	/**
	 * Built lazily and never rebuilt, so a theme change after the first use keeps the old colors.
	 */
	public ColorStateList tintList;

	public boolean useMaterialThemeColors;

	public MaterialCheckBox2(Context context, AttributeSet attrs) {
		super(ThemeContextWrapper.createThemedContext(context, attrs, R.attr.radioButtonStyle, R.style.Widget_App_RadioButton), attrs);

		Context themedContext = getContext();

		// Index 0 is read as the button tint and index 1 as the theme-colors flag.
		TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, StyleableIds.styleableIds18, R.attr.radioButtonStyle, R.style.Widget_App_RadioButton);

		if (attributes.hasValue(0)) ButtonCompat.CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));

		useMaterialThemeColors = attributes.getBoolean(1, false);

		attributes.recycle();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (useMaterialThemeColors && ButtonCompat.CompoundButtonCompat.getButtonTintList(this) == null) {
			setUseMaterialThemeColors(true);
		}
	}

	public void setUseMaterialThemeColors(boolean themeColors) {
		useMaterialThemeColors = themeColors;
		// Passing false removes the tint altogether rather than restoring the one read from
		// attributes.
		ButtonCompat.CompoundButtonCompat.setButtonTintList(this, themeColors ? getMaterialThemeColorsTintList() : null);
	}

	private ColorStateList getMaterialThemeColorsTintList() {
		if (tintList == null) {
			int[] colors = new int[ENABLED_CHECKED_STATES.length];

			int colorControlActivated = ColorResolver.resolveColor(this, R.attr.colorControlActivated);
			int colorControlNormal = ColorResolver.resolveColor(this, R.attr.colorOnSurface);
			int colorSurface = ColorResolver.resolveColor(this, R.attr.colorSurface);

			// one color per entry of ENABLED_CHECKED_STATES, blended over the surface color
			colors[0] = ColorResolver.compositeColor(1.0F, colorSurface, colorControlActivated);
			// For example, enabled and unchecked uses colorOnSurface at 0.54 over the surface.
			// Both disabled rows use 0.38, so a disabled box looks the same checked or unchecked.
			colors[1] = ColorResolver.compositeColor(0.54F, colorSurface, colorControlNormal);
			colors[2] = ColorResolver.compositeColor(0.38F, colorSurface, colorControlNormal);
			colors[3] = ColorResolver.compositeColor(0.38F, colorSurface, colorControlNormal);

			tintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
		}
		return tintList;
	}
}
