/*
 * Loop task that calls close on every handler in the session's handlers collection, in iteration
 * order.
 */
package audio.engine;

import events.SessionHandler;
import session.AudioSession;

public final class CloseAllTask implements AudioEventLoop.Task {
    @Override
    public final void execute(final AudioSession session) {
        for (final SessionHandler handler : session.handlers) {
            handler.close();
        }

    }
}
