// Stand-in for GMS common GmsClient (not served here): what a client describes about its service.
package client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.service.connector.ConnectionCallbacks;
import connection.ConnectionFailedListener;
import feature.Feature;

public abstract class GmsClient extends BaseGmsClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;

    /**
     * Settings and both listeners are ignored; GmsClient keeps them to report connection events.
     */
    protected GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    /**
     * Fixed at 0 here; BaseGmsClient returns the Play services version code it requires.
     */
    public int getMinApkVersion() {
        return 0;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    public Bundle getGetServiceRequestExtraArgs() {
        return new Bundle();
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public boolean getUseDynamicLookup() {
        return false;
    }
}
