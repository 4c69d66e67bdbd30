/*
 * Remote task that forwards a key, a value, a throwOnError flag and a ResultCallback to the
 * owner's IAudioServiceListener through requestValues.
 */
package app.remote;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class RemoteCallTask extends RemoteTask {

    public final MeasurementManager owner;

    public final String key;
    public final String value;
    public final boolean throwOnError;
    public final ResultCallback callback;

    public RemoteCallTask(MeasurementManager owner, String key, String value, boolean throwOnError, ResultCallback callback) {
        super(owner, true);
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.throwOnError = throwOnError;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        IAudioServiceListener service = owner.service;
        Preconditions.checkNotNull(service);
        // checkNotNull throws before the call when owner.service is null. The callback is handed
        // to the remote call to receive its answer.
        service.requestValues(key, value, throwOnError, callback);
    }

    @Override
    public final void onFailure() {
        // On failure the callback is still answered, with null rather than a value.
        callback.onResult(null);
    }

}
