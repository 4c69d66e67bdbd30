package player.ui;

import app.audio.listener.AudioServiceListenerAdapter;

import app.main.UiEnv;

import com.google.android.gms.internal.ads.TrackDetailsLoader;

/**
 * Base class for components that listen to the audio service and use the env.
 * Holds the env and a track-details loader created from its activity.
 */
public abstract class BaseEnvComponent extends AudioServiceListenerAdapter {
    public final UiEnv env;
    public final TrackDetailsLoader detailsLoader;

    /**
     * The loader is built once here from env.activity, for artwork of at most 48 dp.
     */
    public BaseEnvComponent(UiEnv env) {
        this.env = env;
        this.detailsLoader = new TrackDetailsLoader(env.activity, 48);
    }
}
