/*
 * Remote task that reports a fixed error message with the given data to the owner's
 * IAudioServiceListener, passing false to the base constructor.
 */
package app.remote;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ErrorLogTask extends RemoteTask {

    public final MeasurementManager owner;

    public final String message;
    public final Object data;

    public ErrorLogTask(MeasurementManager owner, Object data) {
        super(owner, false);
        this.owner = owner;
        this.message = "Error with data collection. Data lost.";
        this.data = data;
    }

    @Override
    public final void execute() throws RemoteException {
        IAudioServiceListener service = owner.service;
        Preconditions.checkNotNull(service);
        // The data is wrapped in an ObjectWrapper and the two remaining arguments are wrappers
        // around null. This task defines no onFailure of its own.
        service.reportError(message, new ObjectWrapper<>(data), new ObjectWrapper<>(null), new ObjectWrapper<>(null));
    }

}
