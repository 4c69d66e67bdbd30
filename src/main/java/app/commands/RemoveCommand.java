package app.commands;

import android.os.RemoteException;

import com.galratec.iservice.isavingservice.ISavingService;

import app.service.connector.ServiceConsumer;

/**
 * Asks the saving service to drop one saved-files entry (ISavingService code 4): a running save
 * is cancelled, any other entry removed.
 */
public final class RemoveCommand implements ServiceConsumer<ISavingService> {
    public final long id;

    public RemoveCommand(long id) {
        this.id = id;
    }

    @Override
    public void accept(ISavingService service) throws RemoteException {
        service.enqueue(id);
    }
}
