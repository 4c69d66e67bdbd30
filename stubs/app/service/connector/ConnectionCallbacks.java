// Stand-in for GMS common GoogleApiClient.ConnectionCallbacks (not served here), under the name
// this code uses.
package app.service.connector;

/**
 * Declares no methods, unlike the GMS interface, which has onConnected and onConnectionSuspended.
 */
public interface ConnectionCallbacks {
}
