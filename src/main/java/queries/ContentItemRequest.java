/*
 * Holds a position and a callback until the connector supplies the service, then makes one
 * requestItem call. The row arrives later on the callback, and a RemoteException goes up to
 * accept's caller.
 */
package queries;

import android.os.RemoteException;

import app.saving.ServiceStubBase;
import app.service.connector.ServiceConsumer;

import content.ContentItemStub;

/**
 * Asks the saving service for the saved-file row at a position.
 */
public final class ContentItemRequest implements ServiceConsumer<ServiceStubBase> {
    public final int position;
    public final ContentItemStub callback;

    public ContentItemRequest(int position, ContentItemStub callback) {
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void accept(ServiceStubBase service) throws RemoteException {
        service.requestItem(position, callback);
    }
}
