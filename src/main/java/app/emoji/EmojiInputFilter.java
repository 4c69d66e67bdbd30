/*
 * Runs inserted text through EmojiCompat once its load state is 1. Otherwise it arranges for the
 * whole TextView to be reprocessed when loading completes. filter acts on getLoadState(). In
 * states 0 and 3 it registers a single lazily created EmojiReprocessor as the init callback and
 * returns the source unchanged. That callback later processes the view's entire text, sets it back
 * and restores the selection.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    public EmojiReprocessor processor;
    public final TextView textView;

    public static final class EmojiReprocessor extends EmojiCompat.InitCallback {
        /**
         * Weak references keep neither the view nor the filter reachable through this callback; if
         * either has been collected, onInitialized does nothing.
         */
        public final WeakReference<InputFilter> filterRef;
        public final WeakReference<TextView> viewRef;

        public EmojiReprocessor(TextView textView, EmojiInputFilter emojiInputFilter) {
            this.viewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(emojiInputFilter);
        }

        @Override
        public final void onInitialized() {
            InputFilter[] filters;
            TextView textView = this.viewRef.get();
            InputFilter inputFilter = this.filterRef.get();
            boolean z = false;
            if (inputFilter != null && textView != null && (filters = textView.getFilters()) != null) {
                int length = filters.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    // The match is by identity, so a view whose filters no longer include this
                    // instance is left alone.
                    if (filters[i] == inputFilter) {
                        z = true;
                        break;
                    }
                    i++;
                }
                if (z && textView.isAttachedToWindow()) {
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    CharSequence text = textView.getText();
                    int i2;
                    if (text == null) {
                        i2 = 0;
                    } else {
                        i2 = text.length();
                    }
                    // The whole text is processed, from 0 to its length, or 0..0 when the text is
                    // null.
                    CharSequence f = emojiCompat.process(text, 0, i2);
                    // The selection is read from the processed sequence before setText, then
                    // reapplied to it. If only one end is valid, it becomes a cursor at that end.
                    int selectionStart = Selection.getSelectionStart(f);
                    int selectionEnd = Selection.getSelectionEnd(f);
                    textView.setText(f);
                    if (f instanceof Spannable) {
                        Spannable spannable = (Spannable) f;
                        if (selectionStart >= 0 && selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                        } else if (selectionStart >= 0) {
                            Selection.setSelection(spannable, selectionStart);
                        } else if (selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionEnd);
                        }
                    }
                }
            }
        }
    }

    public EmojiInputFilter(TextView textView2) {
        this.textView = textView2;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // In edit mode, as in layout previews, the source passes through unchanged.
        if (this.textView.isInEditMode()) {
            return charSequence;
        }
        int b = EmojiCompat.get().getLoadState();
        if (b != 0) {
            if (b == 1) {
                // Processing is skipped when the call replaces an empty destination with the
                // view's own current text, or when the source is null. Otherwise only the [i, i2)
                // slice is processed; for example i=2 and i2=5 on "abcdef" give "cde".
                if (!(i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == this.textView.getText()) && charSequence != null) {
                    if (!(i == 0 && i2 == charSequence.length())) {
                        charSequence = charSequence.subSequence(i, i2);
                    }
                    charSequence = EmojiCompat.get().process(charSequence, 0, charSequence.length());
                }
                return charSequence;
            } else if (b != 3) {
                return charSequence;
            }
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        // Created once and reused, so every registration passes the same object.
        if (this.processor == null) {
            this.processor = new EmojiReprocessor(this.textView, this);
        }
        emojiCompat.registerInitCallback(this.processor);
        return charSequence;
    }
}
