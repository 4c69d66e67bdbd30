/*
 * Reports whether the device runs API level 31 or higher, or a level-30 preview build whose
 * codename sorts at or after "S".
 */
package app.compat;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Locale;

public final class ApiLevels {
    @Deprecated
    @SuppressLint("RestrictedApi")
    public static boolean isAtLeastS() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            return true;
        }
        if (sdk >= 30) {
            String codename = Build.VERSION.CODENAME;
            // A release build reports "REL" as its codename, so on level 30 only a preview
            // codename reaches the comparison.
            if (!"REL".equals(codename)
                    && codename.toUpperCase(Locale.ROOT).compareTo("S".toUpperCase(Locale.ROOT)) >= 0) {
                return true;
            }
        }
        return false;
    }
}
