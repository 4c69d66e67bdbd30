/*
 * Only static use is possible because the constructor is private, and any nonzero value passes
 * with no effect.
 */
package prefs;

/**
 * Despite its name, the check that an unboxed enum parameter is set: 0 stands for null (the
 * mode values start at 1), so it fails like a null non-null parameter. Nothing is stored.
 */
public final class Prefs {
    private Prefs() {
    }

    public static void putInt(String name, int value) {
        // The message carries the parameter's name, so the exception says which one was unset.
        if (value == 0) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
