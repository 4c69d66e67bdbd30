/*
 * A service consumer that carries one entry id and, when handed the saving-service stub, passes
 * that id to its setTimeout call.
 */
package app.commands;

import android.os.RemoteException;

import app.saving.ServiceStubBase;

import app.service.connector.ServiceConsumer;

/**
 * Asks the saving service to drop one saved-files entry (ISavingService code 4, setTimeout on the
 * wire, enqueue on the service side): a running save is cancelled, any other entry removed.
 */
public final class RemoveCommand implements ServiceConsumer<ServiceStubBase> {
    public final long id;

    public RemoveCommand(long id) {
        this.id = id;
    }

    @Override
    public void accept(ServiceStubBase service) throws RemoteException {
        service.setTimeout(id);
    }
}
