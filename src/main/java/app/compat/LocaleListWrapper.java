/*
 * Holds a LocaleListBackend and forwards equality, hashing and text to it, so two wrappers are
 * equal exactly when their backends are. A nested helper creates and reads platform locale lists.
 * The static initialiser sets NONE to 0 and builds an empty locale list, using the platform class
 * from API 24 and LegacyLocaleList below that.
 */
package app.compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {

    public static final int NONE;

    public final LocaleListBackend impl;

    public static final class LocaleListApi {
        public static LocaleList of(Locale... localeArr) {
            return new LocaleList(localeArr);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    static {
        NONE = 0;
        Locale[] localeArr = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList emptyList = LocaleListApi.of(localeArr);
        } else {
            new LegacyLocaleList(localeArr);
        }
    }

    public LocaleListWrapper(LocaleListBackend impl) {
        this.impl = impl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a wrapper, including null, compares unequal.
        if ((obj instanceof LocaleListWrapper) && this.impl.equals(((LocaleListWrapper) obj).impl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
