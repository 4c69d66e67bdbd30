/*
 * Returns the configuration's locale list by delegating straight to the platform Configuration
 * call.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationCompat {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
