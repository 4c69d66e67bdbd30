// Stand-in for an R8-merged Kotlin utility class: clamp = kotlin.ranges.RangesKt.coerceIn,
// round/roundToLong = kotlin.math.MathKt.roundToInt/roundToLong.
package math;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class MathUtils {
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
