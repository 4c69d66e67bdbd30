/*
 * Holds an untyped owner. get treats it as an EventUploader, resets its metrics store and returns
 * null, while ReportStatusTask reads the same field as a metadata-item callback.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import resolver.Resolver;
import scheduling.EventUploader;

public final class ReleaseTask implements AudioServiceController.AudioServiceObserver, Resolver.Supplier {
    public final Object owner;

    public ReleaseTask(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object get() {
        ((EventUploader) this.owner).metricsStore.reset();
        return null;
    }
}
