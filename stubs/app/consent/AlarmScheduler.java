// Stand-in for Google Mobile Ads internals (not served here): the holder of the callback a consent-form request reports to.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

public final class AlarmScheduler {
    public final AtomicReference<?> callback;

    public AlarmScheduler(AtomicReference<?> callback) {
        this.callback = callback;
    }
}
