// Stand-in for AndroidX core CompoundButtonCompat under a renamed name (not served here): the
// framework compound button's tint.
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonCompat {
    private ButtonCompat() {
    }

    public static final class CompoundButtonCompat {
        private CompoundButtonCompat() {
        }

        public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
            button.setButtonTintList(tint);
        }

        public static ColorStateList getButtonTintList(CompoundButton button) {
            return button.getButtonTintList();
        }
    }
}
