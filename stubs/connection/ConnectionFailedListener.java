// Stand-in for GMS common OnConnectionFailedListener (not served here).
package connection;

public interface ConnectionFailedListener {
}
