/*
 * Implements the ISavingService binder. Each incoming call is checked and turned into a Runnable,
 * which post hands to the command dispatcher. Those runnables reach back into the fields held
 * here: the callback registry, the saving manager, the saved-files manager and the progress state.
 * A null callback argument is logged with a stack trace and the call is dropped.
 */
package app.service;

import android.util.Log;

import app.savedfiles.DatabaseExecutorHolder;
import app.savedfiles.SavingManager;

import com.google.android.gms.internal.ads.TaskQueue;
import app.saving.ClientCallback;
import com.galratec.iservice.isavingservice.ISavingService;
import app.saving.ProgressListener;
import app.saving.ResultCallback;
import com.galratec.musicplayer.savingservice.SavedFilesManager;

import consent.DelayedTask;

import dispatch.CommandDispatcher;

import kotlin.jvm.internal.Intrinsics;

import callback.IBaseServiceCallback;

import helpers.CallbackRegistry;

import tasks.IndexedTask;

public final class SavingServiceBinder extends ISavingService.Stub {
    public final CommandDispatcher dispatcher;
    public final CallbackRegistry<ClientCallback> callbacks;
    public final SavingManager executor;
    public final SavedFilesManager serviceState;
    public final ProgressState progressRetainer;
    /**
     * Logs an error with a new Exception so the log shows the calling stack. It does not throw, so
     * each caller still checks for null itself.
     */
    public static void logIfNull(Object obj) {
        if (obj == null) {
            Log.e("SavingServiceBinder", "invalid argument", new Exception());
        }
    }

    public SavingServiceBinder(CommandDispatcher commandDispatcher, CallbackRegistry<ClientCallback> callbackRegistry, SavingManager savingManager, SavedFilesManager savedFilesManager, ProgressState progressState) {
        Intrinsics.checkNotNullParameter(progressState, "progressRetainer");
        // attachInterface ties this object to the interface descriptor, so a same-process
        // queryLocalInterface with that descriptor returns this object directly.
        attachInterface(this, "com.galratec.iservice.isavingservice.ISavingService");
        this.dispatcher = commandDispatcher;
        this.callbacks = callbackRegistry;
        this.executor = savingManager;
        this.serviceState = savedFilesManager;
        this.progressRetainer = progressState;
    }

    @Override
    public final void refresh() {
        post(new app.dialog.DelayedTask(1, this));
    }

    @Override
    public final void requestCount(ProgressListener progressListener) {
        logIfNull(progressListener);
        if (progressListener != null) {
            post(new IndexedTask(3, this, progressListener));
        }
    }

    @Override
    public final void requestItem(int index, ResultCallback resultCallback) {
        logIfNull(resultCallback);
        if (resultCallback != null) {
            post(new DispatchCallbackRunnable(this, index, resultCallback));
        }
    }

    @Override
    public final void registerCallback(ClientCallback clientCallback, IBaseServiceCallback iOnRegisteredCallback) {
        // Both callbacks must be non-null. If either is null it is logged and nothing is posted.
        logIfNull(clientCallback);
        if (clientCallback != null) {
            logIfNull(iOnRegisteredCallback);
            if (iOnRegisteredCallback != null) post(new DelayedTask(this, clientCallback, iOnRegisteredCallback, 1));
        }
    }

    @Override
    public final void enqueue(long id) {
        // The id is not checked here. TrackSignalRunnable adds it to the saved-files manager's
        // pending ids and wakes any waiters.
        post(new TrackSignalRunnable(this, id));
    }

    /**
     * Every binder call goes through here: it first calls wake(128) on the shared database
     * executor and then passes the runnable to the dispatcher.
     */
    public final void post(Runnable runnable) {
        TaskQueue databaseExecutor = DatabaseExecutorHolder.executor;
        databaseExecutor.wake(128);
        dispatcher.execute(runnable);
    }



}
