/*
 * Accessibility command that moves a bottom sheet to a fixed state chosen at construction. It
 * always reports the action as handled by returning true.
 */
package sheet;

import accessibility.ViewCommand;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateClickListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        behavior.setState(state);
        return true;
    }
}
