// Stand-in for the UMP consent library internals (a consent form for an app and config, not served here).
package app.consent;

import android.app.Application;

public final class ConsentForm {
    public final Application application;
    public final ConsentConfig config;

    public ConsentForm(Application application, ConsentConfig config) {
        this.application = application;
        this.config = config;
    }
}
