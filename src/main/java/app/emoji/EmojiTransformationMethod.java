/*
 * Transformation method that layers emoji processing over another one. The delegate's
 * transformation runs first, and its result goes through EmojiCompat.process when the load state
 * is 1. Focus changes are passed to the delegate, and a null delegate is allowed and simply
 * skipped.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    @Override
    public final void onFocusChanged(View view, CharSequence s, boolean focused, int direction, Rect rect) {
        TransformationMethod delegate = this.delegate;
        if (delegate != null) {
            delegate.onFocusChanged(view, s, focused, direction, rect);
        }
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        CharSequence transformed = source;
        // In an editor preview, the source is returned untouched and the delegate is not called.
        if (view.isInEditMode()) {
            return transformed;
        }
        TransformationMethod delegate = this.delegate;
        if (delegate != null) {
            transformed = delegate.getTransformation(transformed, view);
        }
        // A null result from the delegate is returned as null without processing, and
        // EmojiCompat.get() is only called for non-null text.
        if (transformed != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat compat = EmojiCompat.get();
            transformed = compat.process(transformed, 0, transformed.length());
        }

        return transformed;
    }

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }
}
