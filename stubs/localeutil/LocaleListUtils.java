// Stand-in for an AndroidX core LocaleList helper under a renamed name (not served here).
package localeutil;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListUtils {
    private LocaleListUtils() {
    }

    /** The first locale of the list. */
    public static Locale getFirst(LocaleList list) {
        return list.get(0);
    }
}
