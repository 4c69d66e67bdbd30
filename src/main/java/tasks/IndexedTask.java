/*
 * run reads the SavingManager from the binder's executor field at run time. It passes withDatabase
 * a CountLambda built from that manager and the callback wrapped in a ProgressCallbackFunction.
 * Counting and replying happen inside that lambda, on whatever thread withDatabase uses.
 */
package tasks;

import app.saving.ProgressListener;
import app.savedfiles.CountLambda;
import app.savedfiles.SavingManager;
import app.service.ProgressCallbackFunction;
import app.service.SavingServiceBinder;

/**
 * Kind 3: counts the saved-file rows on the saving service's database thread and answers the
 * client's count callback.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final SavingServiceBinder binder;
    public final ProgressListener callback;

    public IndexedTask(int kind, SavingServiceBinder binder, ProgressListener callback) {
        this.kind = kind;
        this.binder = binder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SavingManager manager = binder.executor;
        manager.withDatabase(new CountLambda(manager, new ProgressCallbackFunction(callback)));
    }
}
