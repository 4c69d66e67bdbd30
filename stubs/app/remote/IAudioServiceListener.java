// Stand-in for the GMS measurement service interface (not served here), under the name this code
// uses: the calls the measurement tasks send.
package app.remote;

import android.os.Bundle;
import android.os.RemoteException;

import app.binder.RemoteObject;

public interface IAudioServiceListener {
    void sendBundle(Bundle extras, ResultCallback callback, boolean blocking) throws RemoteException;

    void reportError(String message, RemoteObject data, RemoteObject extra1, RemoteObject extra2) throws RemoteException;

    void requestValues(String key, String value, boolean throwOnError, ResultCallback callback) throws RemoteException;
}
