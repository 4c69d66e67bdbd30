package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Applies emoji processing on top of another transformation, which may be null.
 */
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
        // The layout editor sees the source unchanged, delegate skipped.
        if (view.isInEditMode()) {
            return transformed;
        }
        TransformationMethod delegate = this.delegate;
        if (delegate != null) {
            transformed = delegate.getTransformation(transformed, view);
        }
        // Only processed once the loader reports state 1; before that the delegate result is
        // returned as is.
        if (transformed != null && androidx.emoji2.text.e_2.a().b() == 1) {
            androidx.emoji2.text.e_2 compat = androidx.emoji2.text.e_2.a();
            transformed = compat.f(transformed, 0, transformed.length());
        }

        return transformed;
    }

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }
}
