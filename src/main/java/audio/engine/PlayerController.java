package audio.engine;

import android.content.Context;

import callbacks.PlayerCallbackAdapter;
import com.google.android.gms.internal.ads.TaskQueue;
import events.EngineCallback;
import com.galratec.musicplayer.audioservice.AudioServiceController;
import dispatch.CommandDispatcher;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the current engine, its track token and the single active PlaybackState2 handle; commands
 * act only when their token or handle is still the current one.
 */
public final class PlayerController {
    public final Context context;
    public final CommandDispatcher source;
    public final DelegatingPlaybackListener clock;
    public final PreferencesStore preferences;
    public final AudioEventLoop notifications;
    public final QueueManager queue;
    public PlaybackState2 handle;
    public final TaskQueue scheduler;
    public EngineState engineState;

    public PlayerController(Context context, CommandDispatcher source, AudioServiceController service, PlayerControls notifier, EngineCallback events) {
        this.context = context;
        this.source = source;
        this.clock = new DelegatingPlaybackListener(notifier);
        this.preferences = new PreferencesStore(context);
        this.notifications = new AudioEventLoop(context, events);
        this.queue = new QueueManager(source, service, this.preferences, this.clock);

        // The handle must exist before load() below, which replaces it through acquireHandle.
        this.handle = new PlaybackState2(this.clock);
        this.scheduler = new TaskQueue(2, source, new PlayerCallbackAdapter(this, this.clock));
        this.engineState = new EngineState(new NullAudioWorker(this.scheduler), null);

        // Restores the last saved track at its saved offset without starting playback.
        load(this.preferences.loadTrack(), false);
        this.clock.setRepeatMode(this.queue.getPlayMode());
    }

    public final CommandDispatcher getSource() {
        return source;
    }

    /**
     * Edits the extras of one track's saved record; edits are dropped once another track has
     * become current.
     */
    public final class ExtrasEditor {
        public volatile TrackSeedJsonMapper currentToken;
        public final TrackSeedJsonMapper token;

        public ExtrasEditor(TrackSeedJsonMapper token) {
            this.token = token;
            this.currentToken = token;
        }

        public final PlayerController getPlayerController() {
            return PlayerController.this;
        }

        public final void putExtra(final String key, final String value) throws JSONException {
            // Reference comparison: only the exact token this editor was made for may write, so a
            // late call for an old track cannot overwrite the new track's record.
            if (this.token == PlayerController.this.engineState.token) {
                TrackSeedJsonMapper token = this.currentToken;
                String extras;
                final TrackSeedJsonMapper cacheToken;

                JSONObject jSONObject;
                try {
                    String string = token.extras;
                    if (string != null) {
                        jSONObject = new JSONObject(string);
                    } else {
                        jSONObject = null;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    jSONObject = null;
                }
                if (jSONObject == null) {
                    jSONObject = new JSONObject();
                }
                jSONObject.put(key, value);
                extras = null;
                try {
                    extras = jSONObject.toString();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                // Keeps seed and offset, so editing extras never moves the saved position.
                cacheToken = new TrackSeedJsonMapper(token.seed, extras, token.offset);
                PlayerController.this.preferences.saveTrack(cacheToken);
                this.currentToken = cacheToken;
            }
        }
    }

    public final void stop() {
        // Takes a fresh non-playing handle first; passing false pauses the previous one if it was
        // playing.
        acquireHandle(false);
        PlaybackEngine engine = this.engineState.engine;
        PlaybackSession session = engine instanceof PlaybackSession ? (PlaybackSession) engine : null;
        if (session != null) {
            ExtrasEditor extra = session.extraSaver;
            Long position = Long.valueOf(this.clock.position);
            final ExtrasEditor outer = extra;
            // Remember where playback stopped, but only for the track that is still current.
            if (outer.token == this.engineState.token) {
                TrackSeedJsonMapper token = outer.currentToken;
                // Keeps seed and extras and records only the clock's position as the new offset.
                TrackSeedJsonMapper cacheToken = new TrackSeedJsonMapper(token.seed, token.extras, position.longValue());
                this.preferences.saveTrack(cacheToken);
                outer.currentToken = cacheToken;
            }
        }
        this.engineState.engine.stop();
    }

    public final void pause() {
        // A fresh handle is taken even when no track is loaded.
        PlaybackState2 state = acquireHandle(false);
        if (this.engineState.token != null) {
            // acquireHandle(false) always returns a non-playing handle, so this branch always
            // runs.
            if (!state.playing) {
                state.playing = true;
                state.listener.setPaused(true);
            }
            this.engineState.engine.attachHandle(state);
        }
    }

    /**
     * Picks the next or previous track from the queue according to play mode; the result is
     * applied only if playbackState2 is still the active handle when the queue answers.
     */
    public final void skip(final PlaybackState2 playbackState2, boolean backward, boolean userRequested, final boolean resume) {
        TrackSeedJsonMapper current = this.engineState.token;
        final MediaTrack seed = current != null ? current.seed : null;

        // Applies the track chosen by the queue, unless another handle has taken over meanwhile.
        final class TrackChangeCallback implements kotlin.jvm.functions.Function1<MediaTrack, kotlin.Unit> {
            @Override
            public kotlin.Unit invoke(final MediaTrack mediaTrack) {
                PlayerController playerController = PlayerController.this;
                if (playbackState2 == playerController.handle) {
                    TrackSeedJsonMapper token = playerController.engineState.token;
                    if (token == null) {
                        token = playerController.preferences.loadTrack();
                    }
                    // Same track restarted from offset 0.
                    TrackSeedJsonMapper restartToken = token != null ? new TrackSeedJsonMapper(token.seed, token.extras, 0L) : null;
                    if (mediaTrack == null) {
                        // With no next track, resume clears the player; otherwise the current or
                        // saved track is reloaded from the start, paused.
                        playerController.load(!resume ? restartToken : null, false);
                    } else {
                        playerController.applyTrack(new TrackSeedJsonMapper(mediaTrack, null, 0L));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        final TrackChangeCallback trackChangeCallback = new TrackChangeCallback();
        final QueueManager queue = this.queue;
        if (seed == null) {
            trackChangeCallback.invoke(null);
        } else {
            // In mode 5 the position is not stepped, so the queue chooses from the current index.
            final boolean shuffle = queue.getPlayMode() == 5;
            final int position = seed.positionInCollection;
            final int nextPosition = !shuffle ? position + (backward ? -1 : 1) : position;
            boolean wrapAround = false;
            // Automatic advance honours the play mode: 1 stops, 4 repeats the current track (or
            // clears it when resume is set), 3 wraps around the list; user skips always wrap.
            if (!userRequested) {
                if (queue.getPlayMode() == 1) {
                    trackChangeCallback.invoke(null);
                    return;
                }
                if (queue.getPlayMode() == 4) {
                    MediaTrack mediaTrack = null;
                    if (!resume) {
                        mediaTrack = seed;
                    }
                    trackChangeCallback.invoke(mediaTrack);
                    return;
                }
                if (queue.getPlayMode() == 3) {
                    wrapAround = true;
                }
            } else {
                wrapAround = true;
            }
            queue.loadQueue(seed.collection, nextPosition, wrapAround, shuffle, trackChangeCallback);
        }
    }

    /**
     * Replaces the active handle so callbacks holding the old one are ignored. true moves the
     * playing flag to the new handle; false pauses the old one and returns a non-playing handle.
     */
    public final PlaybackState2 acquireHandle(final boolean b) {
        PlaybackState2 state;
        if (b) {
            final PlaybackState2 handle = this.handle;
            state = new PlaybackState2(handle.listener);
            state.playing = handle.playing;
            handle.playing = false;
        }
        else {
            final PlaybackState2 previous = this.handle;
            if (previous.playing) {
                previous.playing = false;
                previous.listener.setPaused(false);
            }
            state = new PlaybackState2(previous.listener);
        }
        this.handle = state;
        return state;
    }

    public final void load(final TrackSeedJsonMapper trackSeedJsonMapper, final boolean b) {
        final PlaybackController controller = this.queue.queue;
        // Resets the queue's shuffle pool so a newly loaded track starts a new order.
        controller.pool = new ShuffledIntPool(0, null);
        final PlaybackState2 acquireHandle = this.acquireHandle(false);
        // b asks for playback to start once the track is applied.
        if (b && !acquireHandle.playing) {
            acquireHandle.playing = true;
            acquireHandle.listener.setPaused(true);
        }
        this.applyTrack(trackSeedJsonMapper);
    }

    /**
     * Persists the token, builds a matching engine (NullAudioWorker when null), hands it to the
     * event loop and restores its offset and playing state.
     */
    public final void applyTrack(final TrackSeedJsonMapper trackSeedJsonMapper) {
        this.preferences.saveTrack(trackSeedJsonMapper);
        final TaskQueue scheduler = this.scheduler;
        PlaybackEngine engine;
        if (trackSeedJsonMapper == null) {
            engine = new NullAudioWorker(scheduler);
        }
        else {
            engine = new PlaybackSession(this.context, trackSeedJsonMapper, scheduler, new ExtrasEditor(trackSeedJsonMapper));
        }
        this.engineState = new EngineState(engine, trackSeedJsonMapper);
        final AudioEventLoop notifications = this.notifications;
        final WakeupSignal sync = notifications.sync;
        final ReentrantLock lock = sync.lock;
        // The pending engine is set and waiters woken under the loop's lock so the change is not
        // missed by a waiting thread.
        lock.lock();
        try {
            notifications.pending = engine;
            sync.condition.signalAll();
        }
        finally {
            lock.unlock();
        }
        if (trackSeedJsonMapper != null) {
            this.engineState.engine.seekTo(trackSeedJsonMapper.offset);
        }
        final PlaybackState2 handle = this.handle;
        // Only a playing handle is attached; a paused one leaves the new engine idle.
        if (handle.playing) {
            this.engineState.engine.attachHandle(handle);
        }
    }

    /**
     * Pairs an engine with the token it was built for; replaced as a whole so both are always read
     * together.
     */
    public static final class EngineState {
        public final PlaybackEngine engine;
        public final PlaybackEngine player;
        public final TrackSeedJsonMapper token;

        public EngineState(final PlaybackEngine engine, final TrackSeedJsonMapper token) {
            this.engine = engine;
            this.player = engine;
            this.token = token;
        }
    }
}
