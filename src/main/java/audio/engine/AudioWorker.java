package audio.engine;

import session.AudioSession;

import java.io.IOException;

/**
 * Unit of work driven by the {@link AudioEventLoop} on its thread.
 */
public interface AudioWorker {
    /**
     * Called once when the worker becomes the active one.
     */
    void start(AudioSession session, WakeupSignal.Signaler wake);

    /**
     * Sleep delay before running the worker again.
     *
     * @return A delay (in milliseconds) after which the task
     * should be run again.
     */
    int getDelayMillis();

    /**
     * Called repeatedly by the event loop to do the work.
     */
    void run() throws IOException;

    /**
     * Called when the worker is replaced or the loop ends.
     */
    void cancel();

    /**
     * Handle an error.
     * @param error the error occurred
     */
    void onError(final Throwable error);
}
