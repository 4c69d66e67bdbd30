/*
 * Each final override in Stub receives a call under its wire name and passes the same arguments,
 * unchanged, to an abstract method with a different name. A concrete service therefore implements
 * only registerCallback, requestCount, enqueue, refresh and requestItem and never the wire names.
 */
package com.galratec.iservice.isavingservice;

import app.saving.ClientCallback;
import app.saving.ProgressListener;
import app.saving.ResultCallback;
import app.saving.ServiceStubBase;

import callback.IBaseServiceCallback;

/**
 * The saving service's binder contract; the wire format is ServiceStubBase's. The service side
 * names its methods after what they do: registerListener registers a client, the count request
 * counts the saved rows, setTimeout carries the id of the item to cancel or remove (enqueue) and
 * clearSavedItems re-posts the progress state (refresh).
 */
public interface ISavingService extends ServiceStubBase {

    /**
     * Making the wire-named overrides final stops a subclass from overriding them and skipping the
     * renamed methods.
     */
    abstract class Stub extends ServiceStubBase.ServiceStub implements ISavingService {
        public abstract void registerCallback(ClientCallback listener, IBaseServiceCallback callback);

        public abstract void requestCount(ProgressListener listener);

        public abstract void enqueue(long id);

        public abstract void refresh();

        @Override
        public final void registerListener(ClientCallback listener, IBaseServiceCallback callback) {
            registerCallback(listener, callback);
        }

        @Override
        public final void registerItemsCountCallback(ProgressListener listener) {
            requestCount(listener);
        }

        @Override
        public final void setTimeout(long id) {
            enqueue(id);
        }

        @Override
        public final void clearSavedItems() {
            refresh();
        }

        /**
         * Unlike the other calls, requestItem gets no renamed bridge, so the service implements it
         * under its wire name.
         */
        @Override
        public abstract void requestItem(int index, ResultCallback callback);
    }
}
