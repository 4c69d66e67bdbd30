package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import app.util.DensityUtils;

public final class ViewUtilsKt {
    /**
     * Converts value from dp to pixels for the owner's context, e.g. 8 dp is 16 px at density 2.
     */
    public static final int dp(ContextOwner contextOwner, int value) {
        Intrinsics.checkNotNullParameter(contextOwner, "<this>");
        return DensityUtils.dpToPx(contextOwner.getContext(), value);
    }

    // Each bit set in defaultMask resets the matching margin to 0.
    public static void applyMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int top, int right, int bottom, int defaultMask) {
        // Bit 1 clears left, 2 clears top, 4 clears right and 8 clears bottom; a mask of 10 keeps
        // only left and right.
        if ((defaultMask & 1) != 0) {
            left = 0;
        }
        if ((defaultMask & 2) != 0) {
            top = 0;
        }
        if ((defaultMask & 4) != 0) {
            right = 0;
        }
        if ((defaultMask & 8) != 0) {
            bottom = 0;
        }
        marginLayoutParams.setMargins(left, top, right, bottom);
    }

    // Each bit set in defaultMask resets the matching padding to 0; right and bottom are always 0.
    public static void applyPadding(View view, int left, int top, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            left = 0;
        }
        if ((defaultMask & 2) != 0) {
            top = 0;
        }
        view.setPadding(left, top, 0, 0);
    }
}
