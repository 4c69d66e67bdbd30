/*
 * Forwards font-loading results from TextAppearance.loadFont to another callback, first applying a
 * retrieved typeface to a stored TextPaint. applyToPaint builds one per call so the paint updates
 * when the font arrives.
 */
package app.typography;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceCallback extends TextAppearanceFontCallback {

    public final TextPaint paint;
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public TextAppearanceCallback(TextAppearance appearance, TextPaint textPaint, TextAppearanceFontCallback callback) {
        super();
        this.appearance = appearance;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromMemory) {
        // The typeface goes through applyTypefaceToPaint, so size and faked bold or italic are set
        // again before the outer callback runs.
        this.appearance.applyTypefaceToPaint(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fromMemory);
    }
}
