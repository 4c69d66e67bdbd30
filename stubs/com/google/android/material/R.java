// Stand-in for Material Components' R.styleable (not served here): TextAppearance is the
// TextAppearance styleable in Material's order: textSize, typeface, textStyle, textColor,
// textColorHint, textColorLink, shadowColor, shadowDx, shadowDy, shadowRadius, fontFamily,
// textFontWeight, then the library's own fontFamily, fontVariationSettings, textAllCaps and
// textLocale, which this app does not declare; the framework attributes of those names stand in.
package com.google.android.material;

public final class R {
    public static final class styleable {
        public static final int[] TextAppearance = {
                android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
                android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
                android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
                android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
                android.R.attr.fontFamily, android.R.attr.fontVariationSettings, android.R.attr.textAllCaps,
                android.R.attr.textLocale,
        };

        private styleable() {
        }
    }

    private R() {
    }
}
