/*
 * Example: 1 gives 0 and 3 gives 2, while 0 throws NullPointerException.
 */
package b1;

/**
 * Ordinal of an unboxed enum (R8): values are ordinal + 1 and 0 stands for null, which throws as
 * calling ordinal() on null would.
 */
public final class UnboxedEnum {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
