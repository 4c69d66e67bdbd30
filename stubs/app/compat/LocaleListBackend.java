// Stand-in for AndroidX core LocaleListInterface under a renamed name (not served here): a list of
// locales; getLocaleList() the list object, get() its first locale.
package app.compat;

import java.util.Locale;

public interface LocaleListBackend {
    Object getLocaleList();

    Locale get();
}
