/*
 * A mutable show counter for one house ad; index is fixed and showCount starts at zero.
 */
package builtinads;

/** A house ad as the launcher picks it: its index in P2.AdRegistry and how often it was shown. */
public final class BuiltinAdEntry {
    public final int index;
    public int showCount;

    public BuiltinAdEntry(int index) {
        this.index = index;
    }
}
