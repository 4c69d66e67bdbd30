package app.typography;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextAppearanceCallback extends W.a_2 {

    public final TextPaint paint;
    public final TextAppearance appearance;
    public final W.a_2 callback;

    public TextAppearanceCallback(TextAppearance appearance, TextPaint textPaint, W.a_2 callback) {
        super(0);
        this.appearance = appearance;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void r(int reason) {
        this.callback.r(reason);
    }

    @Override
    public final void s(Typeface typeface, boolean fromMemory) {
        // The paint is updated before the outer callback runs, so that callback sees it already
        // changed. On failure, the fallback typeface stays on the paint.
        this.appearance.applyTypefaceToPaint(this.paint, typeface);
        this.callback.s(typeface, fromMemory);
    }
}
