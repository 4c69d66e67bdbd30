/*
 * Loads one saved item for a client. It wraps the session id and the client callback in a
 * ResultCallbackFunction and passes a LoadItemLambda with the same id to
 * SavingManager.withDatabase. SavingServiceBinder.requestItem posts this runnable.
 */
package app.service;

import app.savedfiles.LoadItemLambda;
import app.savedfiles.SavingManager;

import app.saving.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchCallbackRunnable implements Runnable {
    public final SavingServiceBinder binder;
    public final int sessionId;
    public final ResultCallback callback;

    public DispatchCallbackRunnable(SavingServiceBinder savingServiceBinder, int sessionId, ResultCallback resultCallback) {
        this.binder = savingServiceBinder;
        this.sessionId = sessionId;
        this.callback = resultCallback;

    }

    @Override
    public final void run() {
        SavingServiceBinder savingServiceBinder = this.binder;
        Intrinsics.checkNotNullParameter(savingServiceBinder, "this$0");
        ResultCallback resultCallback = this.callback;
        Intrinsics.checkNotNullParameter(resultCallback, "$ccb");
        // When called with a SavedFile, ResultCallbackFunction reports onItemChanged, and when
        // called with null it reports onItemRemoved. So what the lookup yields decides which
        // callback the client sees.
        ResultCallbackFunction resultCallbackFunction = new ResultCallbackFunction(this.sessionId, resultCallback);
        SavingManager savingManager = savingServiceBinder.executor;
        savingManager.getClass();
        savingManager.withDatabase(new LoadItemLambda(savingManager, this.sessionId, resultCallbackFunction));
    }


}
