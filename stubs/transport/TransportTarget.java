// Stand-in for datatransport TransportContext (not served here), under the name this code uses.
package transport;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
