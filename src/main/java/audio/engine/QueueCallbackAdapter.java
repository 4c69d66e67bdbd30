/*
 * Relays PlaybackController callbacks to a caller's listener by posting tasks to the queue
 * manager's command dispatcher, so the listener is reached through the dispatcher and not called
 * directly from the callback.
 */
package audio.engine;

import app.audio.tasks.UriParseTask;

public final class QueueCallbackAdapter implements PlaybackController.ControllerCallback {
    public final QueueManager queue;
    public final kotlin.jvm.functions.Function1<MediaTrack, kotlin.Unit> listener;

    public QueueCallbackAdapter(QueueManager queue, kotlin.jvm.functions.Function1<MediaTrack, kotlin.Unit> listener) {
        this.queue = queue;
        this.listener = listener;
    }

    @Override
    public final void onFinished() {
        this.queue.source.post(new DispatchRunnable(1, this.listener));
    }

    @Override
    public final void onTrackLoaded(MediaTrack mediaTrack) {
        // The loaded track is handed together with the listener to the posted task.
        this.queue.source.post(new UriParseTask(1, this.listener, mediaTrack));
    }
}
