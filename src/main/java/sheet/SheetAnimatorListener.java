/*
 * Animator update listener that feeds each animated float into the bottom sheet's shape drawable
 * as its interpolation. It does nothing while that drawable is null.
 */
package sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other value type fails this cast.
        float value = (float) animation.getAnimatedValue();
        MaterialShapeDrawable materialShapeDrawable = behavior.materialShapeDrawable;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setInterpolation(value);
        }
    }
}
