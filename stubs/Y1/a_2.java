// Stand-in for Material Components' R.styleable under its shrunk name Y1.a_2 (not served here): A
// is the TextAppearance styleable in Material's order: textSize, typeface, textStyle, textColor,
// textColorHint, textColorLink, shadowColor, shadowDx, shadowDy, shadowRadius, fontFamily,
// textFontWeight, then the library's own fontFamily, fontVariationSettings, textAllCaps and
// textLocale, which this app does not declare; the framework attributes of those names stand in.
package Y1;

public final class a_2 {
    public static final int[] A = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            android.R.attr.fontFamily, android.R.attr.fontVariationSettings, android.R.attr.textAllCaps,
            android.R.attr.textLocale,
    };

    private a_2() {
    }
}
