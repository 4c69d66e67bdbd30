package app.checks;

/**
 * Null checks for enums the compiler turned into ints (0 stands for null): each throws
 * NullPointerException naming the parameter when the value is 0. The names are the ones the
 * callers use.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkIntParam(String name, int value) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
