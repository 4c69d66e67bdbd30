// Stand-in for an R8-merged Kotlin utility class: clamp = kotlin.ranges.RangesKt.coerceIn,
// roundToInt/roundToLong = kotlin.math.MathKt, checkNotNull(value, message) = a null check that
// throws NullPointerException with the message.
package app.util;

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

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
