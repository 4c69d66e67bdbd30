// Stand-in for kotlin.ranges.IntProgression under its R8 name (Y3.a_2): g = last.
package Y3;

import kotlin.internal.ProgressionUtilKt;

public class a_2 {
    public final int first;
    public final int g;

    public a_2(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.g = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
    }
}
