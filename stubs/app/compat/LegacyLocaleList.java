// Stand-in for AndroidX core LocaleListCompatWrapper under a renamed name (not served here): a list
// of locales kept in an array, for platforms without android.os.LocaleList.
package app.compat;

import java.util.Arrays;
import java.util.Locale;

public final class LegacyLocaleList implements LocaleListBackend {
    private final Locale[] locales;

    public LegacyLocaleList(Locale[] locales) {
        // Copied as given, unlike LocaleListCompatWrapper, which drops duplicates and throws on a
        // null locale.
        this.locales = locales.clone();
    }

    @Override
    public Object getLocaleList() {
        return null;
    }

    @Override
    public Locale get() {
        return locales.length > 0 ? locales[0] : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LegacyLocaleList && Arrays.equals(locales, ((LegacyLocaleList) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
