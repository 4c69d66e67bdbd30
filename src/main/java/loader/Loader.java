/*
 * Supplies the saved-files clients for the saving-service registry, so each listener gets a
 * ContentDataSource tied to this registry and its handler.
 */
package loader;

import android.os.Handler;

import app.saving.ServiceStubBase;
import app.service.connector.CallbackRegistry;

import content.ContentDataListener;
import content.ContentDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Registry of the saving service's clients in the UI (the saved-files list). Calls wait here until
 * the service is bound; clients hear when it is ready.
 */
public final class Loader extends CallbackRegistry<ServiceStubBase, ContentDataSource, ContentDataListener> {
    public Loader(Handler handler, Function0<? extends ServiceStubBase> serviceGetter) {
        super(handler, serviceGetter);
    }

    @Override
    public ContentDataSource createClient(ContentDataListener listener) {
        return new ContentDataSource(this, handler, listener);
    }

    @Override
    public void release() {
        // Tells every client's service that it is ready by calling onReady on each one.
        forEachClient(client -> {
            client.service.onReady();
            return Unit.INSTANCE;
        });
    }

    /**
     * There is no per-registry state to clear here.
     */
    @Override
    public void resetState() {
    }
}
