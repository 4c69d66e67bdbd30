/*
 * A service call object: when it is handed the bound saving service stub, it calls clearSavedItems
 * on it. A RemoteException from that call propagates to whoever invoked accept.
 */
package app.tasks;

import android.os.RemoteException;

import app.saving.ServiceStubBase;
import app.service.connector.ServiceConsumer;

/** Sent to the saving service once a save has been started: it re-posts its progress state. */
public final class SaveStartedCallable implements ServiceConsumer<ServiceStubBase> {
    @Override
    public void accept(ServiceStubBase service) throws RemoteException {
        service.clearSavedItems();
    }
}
