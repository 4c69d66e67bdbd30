// Stand-in for Material Components' BottomSheetBehavior (not served here): materialShapeDrawable is
// the sheet's background drawable, setState(state) sets the sheet state (3 expanded, 4 collapsed,
// 5 hidden, ...). No coordinator lays the sheet out here, so the state is only kept.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior {
    public MaterialShapeDrawable materialShapeDrawable;
    private int state = 4;

    /**
     * Only stored here; Material's setState also moves the sheet.
     */
    public void setState(int state) {
        this.state = state;
    }
}
