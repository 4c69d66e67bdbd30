/*
 * Contract for the three identifier calls; AdvertisingIdProxy implements each one by forwarding it
 * over binder.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean isOptedOut() throws RemoteException;
}
