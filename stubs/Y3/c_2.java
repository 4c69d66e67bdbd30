// Stand-in for kotlin.ranges.IntRange under its R8 name (Y3.c_2): k = contains.
package Y3;

public class c_2 extends a_2 {
    public c_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    public final boolean k(int value) {
        return first <= value && value <= g;
    }
}
