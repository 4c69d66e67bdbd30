/*
 * Remote task that sends a Bundle and a ResultCallback to the owner's IAudioServiceListener. It
 * passes true to the base constructor and answers the callback with null on failure.
 */
package app.remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class BundleCallTask extends RemoteTask {

    public final MeasurementManager owner;

    public final Bundle extras;
    public final ResultCallback callback;

    public BundleCallTask(MeasurementManager owner, Bundle input, ResultCallback callback) {
        super(owner, true);
        this.owner = owner;
        this.extras = input;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        IAudioServiceListener service = owner.service;
        Preconditions.checkNotNull(service);
        // checkNotNull throws before the call when owner.service is null. The inherited flag is
        // sent together with the bundle and callback.
        service.sendBundle(extras, callback, this.flag);
    }

    @Override
    public final void onFailure() {
        // On failure the callback is still answered, with null.
        callback.onResult(null);
    }

}
