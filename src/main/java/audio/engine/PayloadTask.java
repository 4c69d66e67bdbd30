/*
 * Loop task that forwards a what, arg and payload triple to the session's messenger on the audio
 * thread.
 */
package audio.engine;

import session.AudioSession;

public final class PayloadTask implements AudioEventLoop.Task {
    public PayloadTask(final int what, final int arg, final String payload) {
        this.what = what;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void execute(final AudioSession session) {
        final int what = this.what;
        final int arg = this.arg;
        final String payload = this.payload;

        // The loop does not catch task exceptions, so a failed send is printed here instead of
        // ending runLoop.
        try {
            session.messenger.send(what, arg, payload);
        } catch (final Throwable error) {
            error.printStackTrace();
        }

    }

    public final int what;
    public final int arg;
    public final String payload;
}
