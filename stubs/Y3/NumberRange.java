// Stand-in for kotlin.ranges.IntRange under a renamed class in the R8 package Y3.
package Y3;

public final class NumberRange extends c_2 {
    public NumberRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    public boolean contains(int value) {
        return k(value);
    }
}
