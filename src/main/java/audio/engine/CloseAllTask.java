package audio.engine;

import events.SessionHandler;
import session.AudioSession;

import java.util.ArrayList;

public final class CloseAllTask implements AudioEventLoop.Task {
    @Override
    public final void execute(final AudioSession session) {
        // handlers must hold only SessionHandler items, or the loop throws ClassCastException.
        for (final SessionHandler handler : (ArrayList<SessionHandler>) session.handlers) {
            handler.close();
        }

    }
}
