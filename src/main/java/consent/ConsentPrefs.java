/*
 * Opens a private SharedPreferences file named after the package plus ".AdConsentPreferences",
 * which holds the KEY_ACTIVE and KEY_PRIVACY_OPTIONS_REQUIRED flags.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentPrefs {
    public final SharedPreferences preferences;

    public ConsentPrefs(Context context) {
        preferences = context.getSharedPreferences(
                context.getPackageName() + ".AdConsentPreferences",
                Context.MODE_PRIVATE);
    }
}
