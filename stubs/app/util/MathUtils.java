// Stand-in for an R8-merged utility class: checkNotNull(value, message) = a null check that
// throws NullPointerException with the message (androidx's Preconditions.checkNotNull).
package app.util;

public final class MathUtils {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
