/*
 * Receives whether the app is now in the foreground, as forwarded by BaseServiceConnector.
 */
package app.service.connector;

public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
