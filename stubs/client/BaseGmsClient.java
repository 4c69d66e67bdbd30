// Stand-in for GMS common BaseGmsClient (not served here). Google Play services are absent here,
// so the client never connects and asking for its service fails as for an unconnected client.
package client;

import android.os.IInterface;

import api.Api;

public abstract class BaseGmsClient implements Api.Client {
    public IInterface getService() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
