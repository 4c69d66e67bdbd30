/*
 * Placeholder worker that does no work. The event loop creates one with a null listener as its
 * first current worker, and with a null listener start and cancel do nothing.
 */
package audio.engine;

import com.google.android.gms.internal.ads.TaskQueue;
import session.AudioSession;

/** Worker that does no work; it only reports start and cancel to its listener. */
public final class NullAudioWorker implements PlaybackEngine {
    public final PlaybackListener listener;

    public NullAudioWorker(final TaskQueue listener) {
        this.listener = listener;
    }

    @Override
    public final int getDelayMillis() {
        // This is 100000 ms, so the loop sleeps up to 100 s between empty runs unless a post or a
        // Signaler wakes it.
        return 100000;
    }

    @Override
    public final void start(final AudioSession session,
                            final WakeupSignal.Signaler signaler) {
        final PlaybackListener listener = this.listener;
        if (listener != null) {
            listener.onTrackChanged(null);
        }
    }

    @Override
    public final void cancel() {
        final PlaybackListener listener = this.listener;
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public final void attachHandle(final PlaybackState2 request) {
    }

    @Override
    public final void seekTo(final long position) {
    }

    @Override
    public final void run() {
    }

    @Override
    public final void onError(final Throwable throwable) {
        // Errors are reported the same way as a cancel, through onStop.
        cancel();
    }

    @Override
    public final void stop() {
    }
}
