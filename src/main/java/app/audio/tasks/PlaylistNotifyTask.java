/*
 * Supplier whose get makes the ContextScheduler held as player schedule every context its store
 * reports active, each with the argument 1, then returns null. An empty list schedules nothing.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import resolver.Resolver;
import scheduling.ContextScheduler;
import transport.TransportTarget;

public final class PlaylistNotifyTask implements AudioServiceController.AudioServiceProvider, Resolver.Supplier {
    public final Object player;

    public PlaylistNotifyTask(Object obj) {
        this.player = obj;
    }

    @Override
    public Object get() {
        ContextScheduler initializer = (ContextScheduler) this.player;
        for (TransportTarget target : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(target, 1);
        }
        return null;
    }
}
