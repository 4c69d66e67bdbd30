package app.service;

import android.os.RemoteException;

import app.saving.ProgressListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a numeric result to the listener as an int, dropping any fraction.
 */
public final class ProgressCallbackFunction extends Lambda implements Function1 {
    public final ProgressListener progressListener;

    public ProgressCallbackFunction(ProgressListener progressListener) {
        super(1);
        this.progressListener = progressListener;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        try {
            this.progressListener.onValue(intValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
