/*
 * Loads text size, colour, style, font and shadow from a TextAppearance style and applies them to
 * a TextPaint. The constructor reads all attributes once; resolveTypeface picks an immediate
 * typeface from the family name or the family number; loadFont then fetches the font resource, if
 * any, and reports through a callback. applyToPaint drives the whole chain, using
 * TextAppearanceCallback to re-apply the typeface once the font arrives. resolvedTypeface and
 * fontResolved are the shared state between these calls.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearance {

    public final float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    /**
     * Family number read with 1 as the default, which resolveTypeface maps to sans-serif.
     */
    public final int fontFamily;
    public final String fontFamilyName;
    public final int fontResId;
    public final ColorStateList shadowColor;
    public final float shadowRadius;
    public final float shadowDx;
    public final float shadowDy;
    public Typeface resolvedTypeface;
    /**
     * Becomes true once loading has finished, whether it succeeded or failed, or when there is no
     * font resource; after that loadFont reports the current typeface straight away.
     */
    public boolean fontResolved = false;

    public TextAppearance(Context context, int resId) {
        // Every index read below must match the order of entries in R.styleable.TextAppearance.
        TypedArray attrs = context.obtainStyledAttributes(resId, com.google.android.material.R.styleable.TextAppearance);
        this.textSize = attrs.getDimension(0, 0.0F);
        this.textColor = MaterialResources.getColorStateList(context, attrs, 3);
        // Indexes 4 and 5 are read through the helper, but their results are discarded.
        MaterialResources.getColorStateList(context, attrs, 4);
        MaterialResources.getColorStateList(context, attrs, 5);
        this.textStyle = attrs.getInt(2, 0);
        this.fontFamily = attrs.getInt(1, 1);
        // Index 12 is used when present, otherwise 10; the same index then supplies both the font
        // resource id and the family name.
        int fontFamilyRes = attrs.hasValue(12) ? 12 : 10;
        this.fontResId = attrs.getResourceId(fontFamilyRes, 0);
        this.fontFamilyName = attrs.getString(fontFamilyRes);
        attrs.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, attrs, 6); //shadow color
        this.shadowDx = attrs.getFloat(7, 0.0F);
        this.shadowDy = attrs.getFloat(8, 0.0F);
        this.shadowRadius = attrs.getFloat(9, 0.0F);
        // The array is recycled here, so every value must be copied out above.
        attrs.recycle();
    }

    public final void resolveTypeface() {
        // The family name is tried only while no typeface is cached; a name that creates no
        // typeface falls through to the family-number mapping.
        String familyName = this.resolvedTypeface == null ? this.fontFamilyName : null;
        if (this.resolvedTypeface == null && familyName != null) {
            this.resolvedTypeface = Typeface.create(familyName, this.textStyle);
        }
        // Family number 1 gives sans-serif, 2 serif, 3 monospace, and any other value DEFAULT; the
        // chosen base is then restyled with textStyle.
        if (this.resolvedTypeface == null) {
            int family = this.fontFamily;
            if (family != 1) {
                if (family != 2) {
                    if (family != 3) {
                        this.resolvedTypeface = Typeface.DEFAULT;
                    } else {
                        this.resolvedTypeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.resolvedTypeface = Typeface.SERIF;
                }
            } else {
                this.resolvedTypeface = Typeface.SANS_SERIF;
            }
            this.resolvedTypeface = Typeface.create(this.resolvedTypeface, this.textStyle);
        }
    }

    public final void loadFont(Context context, final TextAppearanceFontCallback callback) {
        resolveTypeface();
        int resId = this.fontResId;
        // A font resource id of 0 means there is nothing to load, so the fallback typeface counts
        // as final.
        if (resId == 0) {
            this.fontResolved = true;
        }

        if (this.fontResolved) {
            // The true flag marks a typeface delivered at once without a load.
            callback.onFontRetrieved(this.resolvedTypeface, true);
        } else {
            try {
                // On success the loaded font is restyled with textStyle and cached before the
                // caller hears of it, so later calls reuse it.
                ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                    @Override
                    public final void onFontRetrievalFailed(int reason) {
                        fontResolved = true;
                        callback.onFontRetrievalFailed(reason);
                    }

                    @Override
                    public final void onFontRetrieved(Typeface typeface) {
                        resolvedTypeface = Typeface.create(typeface, textStyle);
                        fontResolved = true;
                        callback.onFontRetrieved(resolvedTypeface, false);
                    }
                };
                ThreadLocal<TypedValue> cache = ResourcesCompat.a;
                // A restricted context skips the load and passes -4 to callbackFailAsync instead.
                if (context.isRestricted()) {
                    fontCallback.callbackFailAsync(-4);
                } else {
                    ResourcesCompat.b(context, resId, new TypedValue(), 0, fontCallback, false);
                }
            } catch (Resources.NotFoundException e) {
                this.fontResolved = true;
                callback.onFontRetrievalFailed(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
                this.fontResolved = true;
                callback.onFontRetrievalFailed(-3);
            }

        }
    }

    public final void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.resolveTypeface();
        // The fallback typeface is applied at once, so the paint is usable before any asynchronous
        // font arrives.
        this.applyTypefaceToPaint(textPaint, this.resolvedTypeface);
        // The wrapper re-applies the loaded font to this same paint and then forwards to the
        // caller's callback.
        TextAppearanceCallback fontCallback = new TextAppearanceCallback(this, textPaint, callback);
        this.loadFont(context, fontCallback);
        ColorStateList colors = this.textColor;
        // A null textColor leaves the fixed default colour; otherwise the colour for the paint's
        // drawable state is used, or the list's default when no state matches.
        textPaint.setColor(colors != null ? colors.getColorForState(textPaint.drawableState, colors.getDefaultColor()) : -16777216);
        colors = this.shadowColor;
        // Without a shadow colour the shadow colour is 0, while the radius and offsets are still
        // set.
        int color = colors != null ? colors.getColorForState(textPaint.drawableState, colors.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }

    public final void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Style bits requested but not provided by the typeface itself are faked
        int fakeStyle = this.textStyle & ~typeface.getStyle();
        // Example: textStyle 3 (bold and italic) with a typeface whose style is 1 gives fakeStyle
        // 2, so no fake bold and a skew of -0.25.
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(this.textSize);
    }
}
