/*
 * Keeps the callback until the service connector supplies the bound service, then registers it
 * there. A RemoteException from that binder call goes up to accept's caller.
 */
package queries;

import android.os.RemoteException;

import app.saving.ServiceStubBase;
import app.service.connector.ServiceConsumer;

import content.ContentCountStub;

/**
 * Asks the saving service how many saved-file rows there are.
 */
public final class ContentCountRequest implements ServiceConsumer<ServiceStubBase> {
    public final ContentCountStub callback;

    public ContentCountRequest(ContentCountStub callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ServiceStubBase service) throws RemoteException {
        service.registerItemsCountCallback(callback);
    }
}
