/*
 * ViewHelper listener that only stores the BottomSheetBehavior it is given; no callbacks are
 * defined in this class.
 */
package sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import helper.ViewHelper;

public final class SheetSettlingListener implements ViewHelper.Listener {
    public final BottomSheetBehavior behavior;

    public SheetSettlingListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
