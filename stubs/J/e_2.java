// Stand-in for an R8-merged utility class (J.e_2): c = a null check that throws
// NullPointerException with the message (androidx's Preconditions.checkNotNull).
package J;

public final class e_2 {
    public static <T> T c(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
