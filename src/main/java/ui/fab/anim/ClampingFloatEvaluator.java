/*
 * TypeEvaluator that interpolates Float values linearly and turns any result below 0.1 into
 * exactly 0.
 */
package ui.fab.anim;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampingFloatEvaluator implements TypeEvaluator {
   public FloatEvaluator floatEvaluator = new FloatEvaluator();

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        // E.g. 0 to 1 at fraction 0.05 gives 0.05, which is returned as 0.
        float result = floatEvaluator.evaluate(fraction, start, end);
        // values below 0.1 snap to zero
        return result < 0.1f ? 0f : result;
   }
}
