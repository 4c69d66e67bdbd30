// Stand-in for GMS common Preconditions (obfuscated, not served here): d = checkNotNull.
package E1;

public final class l_2 {
    public static <T> T d(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
