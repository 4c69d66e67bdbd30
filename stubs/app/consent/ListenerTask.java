// Stand-in for the UMP consent library internals (tells a consent-update listener of success, not
// served here).
package app.consent;

import app.events.ConsentEvents;

public final class ListenerTask implements Runnable {
    public final int kind;
    public final ConsentEvents.Listener listener;

    public ListenerTask(int kind, ConsentEvents.Listener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSuccess();
    }
}
