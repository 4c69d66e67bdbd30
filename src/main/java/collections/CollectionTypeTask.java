/*
 * Spreads a change in one collection type. The service-side branch clears the manager's cache
 * before it queues a CallbackDispatchTask, so clients told of the change that query again get
 * fresh rows. The client-side branch walks every client of the connector and calls
 * onCollectionType on each client's service with the same type.
 */
package collections;

import app.audio.listener.AudioServiceManager;
import app.audio.listener.ServiceContext;
import app.audio.tasks.CallbackDispatchTask;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import kotlin.Unit;

/**
 * A collection type changed (MediaStore rows of that type were added, removed or edited).
 * Kind 1, in the service on the data executor: drops the cached cursors and has every bound
 * client told. Kind 2, in the client: tells every client of the connector.
 */
public final class CollectionTypeTask implements Runnable {
    public final int collectionType;
    public final int kind;
    public final Object target;

    public CollectionTypeTask(int collectionType, int kind, Object target) {
        this.collectionType = collectionType;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 1 takes the service path, and any other kind is handled as the client path, so
        // target must be an AudioServiceController for kind 1 and an AudioServiceManager
        // otherwise, or the cast throws.
        if (kind == 1) {
            AudioServiceController controller = (AudioServiceController) target;
            controller.manager.clearCache();
            controller.tasks.post(new CallbackDispatchTask(collectionType, 0, controller));
        } else {
            ((AudioServiceManager) target).connector.forEachClient(client -> {
                ((ServiceContext) client).service.onCollectionType(collectionType);
                // The visitor is a Kotlin function type, so each call returns Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }
}
