package actions;

import android.os.IInterface;

import app.service.connector.BaseServiceConnection;
import app.service.connector.BaseServiceConnector;
import app.service.connector.CallbackRegistry;
import app.service.connector.ServiceConsumer;

import java.util.LinkedList;

/**
 * Kind 1, when a connection has registered with its service: if it is still the current one, the
 * connector's registry is marked connected, gets its connected hook (release) and runs the calls
 * that waited for the service.
 */
public final class ServiceReadyTask implements Runnable {
    public final int kind;
    public final BaseServiceConnector<?, ?, ?, ?, ?> connector;
    public final BaseServiceConnection<?, ?, ?> connection;

    public ServiceReadyTask(int kind, BaseServiceConnector<?, ?, ?, ?, ?> connector, BaseServiceConnection<?, ?, ?> connection) {
        this.kind = kind;
        this.connector = connector;
        this.connection = connection;
    }

    @Override
    public final void run() {
        if (connection != connector.connection) {
            return;
        }
        CallbackRegistry<IInterface, ?, ?> registry = (CallbackRegistry<IInterface, ?, ?>) connector.connector;
        registry.connected = true;
        registry.release();
        LinkedList<ServiceConsumer<IInterface>> waiting = registry.pendingCallables;
        registry.pendingCallables = new LinkedList<>();
        for (ServiceConsumer<IInterface> call : waiting) {
            registry.enqueueCallable(true, call);
        }
    }
}
