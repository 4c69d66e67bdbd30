/*
 * Switches emoji handling on a TextView on and off by changing two things together. The
 * transformation method is wrapped in, or unwrapped from, an EmojiTransformationMethod, and the
 * input filters gain or lose an EmojiInputFilter. EmojiFilterHelper does this work on the view.
 * EmojiGuardHelper passes calls through to it only while EmojiCompat.j is non-null, and the outer
 * class always holds such a guard.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;

public final class EmojiTextViewHelper {
    public final TextViewHelper helper;

    public static class TextViewHelper {

        public InputFilter[] applyFilters(InputFilter[] filters) {
            // throw null raises NullPointerException, so these bodies fail if reached; both
            // subclasses override all three methods.
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public void refreshOnLayout(boolean layout) {
            throw null;
        }
    }

    public static final class EmojiFilterHelper extends TextViewHelper {
        public final TextView textView;
        public final EmojiInputFilter filter;
        public boolean enabled;

        public final void updateTransformation() {
            TextView textView = this.textView;
            TransformationMethod method = textView.getTransformationMethod();
            // When enabling, a null or plain method is wrapped, so null becomes an
            // EmojiTransformationMethod with a null delegate. An existing wrapper is kept, so
            // wrappers never nest.
            if (enabled) {
                // Password fields keep their own transformation
                if (!(method instanceof EmojiTransformationMethod)
                        && !(method instanceof PasswordTransformationMethod)) {
                    method = new EmojiTransformationMethod(method);
                }
            } else if (method instanceof EmojiTransformationMethod) {
                // When disabling, the wrapper is replaced by whatever it wrapped, which may be
                // null; any other method is set back unchanged.
                method = ((EmojiTransformationMethod) method).delegate;
            }
            textView.setTransformationMethod(method);
        }

        // Removes the emoji filter while disabled, otherwise appends it once
        @Override
        public final InputFilter[] applyFilters(InputFilter[] filters) {
            if (!this.enabled) {
                // Collects the index of every EmojiInputFilter, not only this helper's own. For
                // [A, E1, B, E2] the keys are 1 and 3, and the new array has length 4 - 2 = 2 and
                // holds [A, B].
                SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);
                for (int i = 0; i < filters.length; i++) {
                    InputFilter filter = filters[i];
                    if (filter instanceof EmojiInputFilter) {
                        emojiFilters.put(i, filter);
                    }
                }
                if (emojiFilters.size() != 0) {
                    int length = filters.length;
                    InputFilter[] nfArray = new InputFilter[filters.length - emojiFilters.size()];
                    int j = 0;
                    for (int i = 0; i < length; i++) {
                        if (emojiFilters.indexOfKey(i) < 0) {
                            nfArray[j] = filters[i];
                            j++;
                        }
                    }
                    filters = nfArray;
                }
                // With no emoji filter present, the same array is returned unchanged.
                return filters;
            }
            boolean attached = false;
            int length = filters.length;
            int i;
            for (i = 0; i < length; i++) {
                // Presence is checked by identity against this helper's own filter, so a different
                // EmojiInputFilter instance does not count. [A] becomes [A, filter].
                if (filters[i] == this.filter) {
                    attached = true;
                    break;
                }
            }
            if (!attached) {
                InputFilter[] nfArray = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, nfArray, 0, length);
                nfArray[length] = this.filter;
                filters = nfArray;
            }
            return filters;
        }

        @Override
        public final void setEnabled(boolean enabled) {
            // enabled is stored first because updateTransformation and applyFilters both read it.
            this.enabled = enabled;
            updateTransformation();
            this.textView.setFilters(applyFilters(this.textView.getFilters()));
        }

        @Override
        public final void refreshOnLayout(boolean layout) {
            if (layout) {
                updateTransformation();
            }
        }

        public EmojiFilterHelper(TextView view) {
            this.textView = view;
            this.enabled = true;
            // One filter is built per helper and reused, which lets the identity check in
            // applyFilters recognise it.
            this.filter = new EmojiInputFilter(textView);
        }
    }

    // Only forwards to the filter helper once the emoji processor is configured
    public static final class EmojiGuardHelper extends TextViewHelper {
        public final EmojiFilterHelper delegate;

        @Override
        public final void setEnabled(boolean enabled) {
            if (EmojiCompat.j == null) {
                // While EmojiCompat.j is null, only the flag is stored and the view is left
                // untouched; later delegate calls use the latest value.
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabled(enabled);
            }
        }

        @Override
        public final void refreshOnLayout(boolean preserveTransformation) {
            if (EmojiCompat.j == null) {
                return;
            }
            delegate.refreshOnLayout(preserveTransformation);
        }

        @Override
        public final InputFilter[] applyFilters(InputFilter[] filters) {
            if (EmojiCompat.j == null) {
                return filters;
            }
            return delegate.applyFilters(filters);
        }

        public EmojiGuardHelper(TextView view) {
            this.delegate = new EmojiFilterHelper(view);
        }
    }

    public EmojiTextViewHelper(TextView view) {
        // A null view fails here with a NullPointerException carrying this message.
        Objects.requireNonNull(view, "textView cannot be null");
        this.helper = new EmojiGuardHelper(view);
    }
}
