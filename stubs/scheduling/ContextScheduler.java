// Stand-in for datatransport's work initializer (not served here): the event store's active
// contexts and the scheduler that uploads them.
package scheduling;

import transport.TransportTarget;

public final class ContextScheduler {
    public final Store store;
    public final Scheduler scheduler;

    public ContextScheduler(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        Iterable<TransportTarget> loadActiveContexts();
    }

    public interface Scheduler {
        void schedule(TransportTarget target, int attempt);
    }
}
