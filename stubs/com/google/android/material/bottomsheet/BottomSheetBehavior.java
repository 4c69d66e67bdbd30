// Stand-in for Material Components' BottomSheetBehavior (not served here), under its shrunk member
// names: i is the sheet's background drawable, z(state) sets the sheet state (3 expanded, 4
// collapsed, 5 hidden, ...). No coordinator lays the sheet out here, so the state is only kept.
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior {
    public MaterialShapeDrawable i;
    private int state = 4;

    public void z(int state) {
        this.state = state;
    }
}
