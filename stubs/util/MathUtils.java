// Stand-in for an R8-merged Kotlin utility class: scale rounds to a whole step (the equalizer
// sliders use step 1), mapToRange coerces a value into the range spanned by two bounds in either
// order.
package util;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class MathUtils {
    public static float scale(double value) {
        return MathKt.roundToInt(value);
    }

    public static float mapToRange(float value, float bound1, float bound2) {
        return RangesKt.coerceIn(value, Math.min(bound1, bound2), Math.max(bound1, bound2));
    }
}
