package player.ui;

import app.audio.listener.AudioServiceListenerAdapter;

import app.main.UiEnv;

import com.google.android.gms.internal.ads.TrackDetailsLoader;

/**
 * Base class for components that listen to the audio service and use the env.
 * Holds the env and a bridge created from its activity.
 */
public abstract class BaseEnvComponent extends AudioServiceListenerAdapter {
    public final UiEnv env;
    public final TrackDetailsLoader bridge;

    /**
     * The bridge is built once here from env.activity, with the fixed argument 48.
     */
    public BaseEnvComponent(UiEnv env) {
        this.env = env;
        this.bridge = new TrackDetailsLoader(env.activity, 48);
    }
}
