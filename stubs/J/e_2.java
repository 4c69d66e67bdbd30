// Stand-in for an R8-merged Kotlin utility class (J.e_2): e/f/g = kotlin.ranges.RangesKt.coerceIn
// for float/int/long, k/l = kotlin.math.MathKt.roundToInt for double/float, c = a null check that
// throws NullPointerException with the message.
package J;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class e_2 {
    public static <T> T c(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static float e(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int f(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long g(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int k(double value) {
        return MathKt.roundToInt(value);
    }

    public static int l(float value) {
        return MathKt.roundToInt(value);
    }
}
