// Stand-in for the UMP consent library internals (consent-update listeners, not served here).
package app.events;

import com.google.android.ump.FormError;

public final class ConsentEvents {
    public interface Listener {
        void onSuccess();
    }

    public interface FailureListener {
        void onFailure(FormError error);
    }
}
