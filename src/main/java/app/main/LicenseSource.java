package app.main;

import android.app.Activity;

/** Text source for a license. */
public interface LicenseSource {
    /** Human-readable name of the license. */
    String getName();

    /** Loads the full text of the license. */
    String loadText(Activity context);
}
