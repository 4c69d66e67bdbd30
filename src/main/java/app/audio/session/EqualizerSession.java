package app.audio.session;

import android.content.Context;

import events.EngineCallback;
import session.AudioSession;

/** The AudioSession under the name the audio thread's runnable uses. */
public final class EqualizerSession extends AudioSession {
    public EqualizerSession(Context context, EngineCallback callback) {
        super(context, callback);
    }
}
