// Stand-in for GMS common Preconditions (not served here), under the name these callers use.
package preconditions;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
