/*
 * Wraps a platform LocaleList behind the LocaleListBackend interface. Equality, hashing and text
 * are delegated to the wrapped list, and the first locale comes from a utility call.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

import localeutil.LocaleListUtils;

public final class LocaleListImpl implements LocaleListBackend {

    public final LocaleList localeList;

    public LocaleListImpl(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final Locale get() {
        return LocaleListUtils.getFirst(this.localeList);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares against the other backend's underlying list, so the argument must be a
        // LocaleListBackend or the cast throws.
        return this.localeList.equals(((LocaleListBackend) obj).getLocaleList());
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
