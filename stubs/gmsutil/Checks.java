// Stand-in for GMS common Preconditions (not served here), under the name this caller uses.
package gmsutil;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void checkMainThread(String errorMessage) {
        Preconditions.checkMainThread(errorMessage);
    }
}
