/*
 * Given the bound service, calls clearSavedItems, which the saving service's Stub forwards to
 * refresh. A RemoteException from the call goes back to the connector that runs this task.
 */
package content;

import android.os.RemoteException;

import app.saving.ServiceStubBase;
import app.service.connector.ServiceConsumer;

/**
 * Asks the saving service to send its progress state again.
 */
public final class ContentRequest implements ServiceConsumer<ServiceStubBase> {
    @Override
    public void accept(ServiceStubBase service) throws RemoteException {
        service.clearSavedItems();
    }
}
