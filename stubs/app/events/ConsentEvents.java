// Stand-in for the UMP consent library internals (consent-update listeners, not served here).
package app.events;

public final class ConsentEvents {
    public interface Listener {
        void onSuccess();
    }

    public interface FailureListener {
        void onFailure(E2.e_2 error);
    }
}
