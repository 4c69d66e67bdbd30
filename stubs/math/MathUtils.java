// Stand-in for an R8-merged Kotlin utility class: roundToLong = kotlin.math.MathKt.roundToLong.
package math;

import kotlin.math.MathKt;

public final class MathUtils {
    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
