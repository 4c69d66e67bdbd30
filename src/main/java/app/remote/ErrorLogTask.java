package app.remote;

import android.os.RemoteException;

/**
 * Fire-and-forget error report; there is no failure override, so a failed send is dropped.
 */
public final class ErrorLogTask extends RemoteTask {

    public final MeasurementManager owner;

    public final String message;
    public final Object data;

    public ErrorLogTask(MeasurementManager owner, Object input) {
        super(owner, false);
        this.owner = owner;
        // Fixed message; only the attached data varies between reports.
        this.message = "Error with data collection. Data lost.";
        this.data = input;
    }

    @Override
    public final void execute() throws RemoteException {
        IAudioServiceListener authenticator = owner.service;
        E1.l_2.d(authenticator);
        // Only the first wrapped slot carries data; the other two are always sent wrapped around
        // null.
        authenticator.reportError(message, new K1.b_2<>(data), new K1.b_2<>(null), new K1.b_2<>(null));
    }

}
