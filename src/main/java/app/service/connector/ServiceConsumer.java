/*
 * One call to make against a bound service. A RemoteException propagates to the runner, which
 * prints it.
 */
package app.service.connector;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceConsumer<S extends IInterface> {
    void accept(S service) throws RemoteException;
}
