/*
 * Changes no state, only rebroadcasts it: the range first, then tempo, then the equalizer.
 */
package playback;

import audio.engine.AudioEventLoop;
import session.AudioSession;

/** Sends every effect's state from the audio thread, so a client that just bound gets it. */
public final class StateSnapshot implements AudioEventLoop.Task {
    @Override
    public final void execute(AudioSession session) {
        session.rangeEffect.sender.sendState();
        session.tempoPrefs.commands.sendState();
        // The equalizer is null when the session had no usable id or its creation failed, and is
        // skipped then.
        if (session.equalizer != null) session.equalizer.stateCommand.sendState();
    }
}
