// Stand-in for datatransport's uploader (not served here): the client-metrics store it resets.
package scheduling;

public final class EventUploader {
    public final MetricsStore metricsStore;

    public EventUploader(MetricsStore metricsStore) {
        this.metricsStore = metricsStore;
    }

    public interface MetricsStore {
        void reset();
    }
}
