/*
 * Builds and owns one session's effect state on the audio thread. The constructor gets a session
 * id and creates the equalizer on it when it can. It then creates the tempo store with this object
 * as its listener, the loop range, the output and the messenger, and reports the starting speed.
 * Tempo-store and range changes go to whatever Controls is attached and are dropped when none is.
 * reset detaches the player, zeroes the range and rebroadcasts every effect's state.
 */
package session;

import android.content.Context;
import android.media.AudioManager;

import app.audio.engine.EffectEvent;
import app.audio.engine.EffectSettings;
import app.audio.engine.EngineType;
import app.audio.engine.TempoPrefsStore;
import app.command.CommandMap;
import app.command.CommandModule;
import app.dispatch.IndexedApplier;
import app.equalizer.EqualizerCodecRegistry;
import app.equalizer.EqualizerEffect;
import app.tempo.effect.RangeCommands;
import app.tempo.effect.RangeEffect;
import audio.engine.PlaybackPosition;
import events.EngineCallback;
import events.SessionHandler;
import messaging.CommandCaller;

import kotlin.Unit;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * The audio thread's session: one audio session id shared by the AudioTrack (output) and the
 * equalizer, the tempo store, the loop range, and the controls of the player now playing
 * (listener). Effect commands arrive through messenger; state goes out through the callback.
 */
public class AudioSession implements TempoPrefsStore.Listener {
    public final Context context;
    public final EngineCallback callback;
    public final int sessionId;
    /**
     * Null when no positive id was generated or creation threw; every use here checks for null.
     */
    public EqualizerEffect equalizer;
    public final TempoPrefsStore tempoPrefs;
    public final RangeEffect rangeEffect;
    public final TrackMaker output;
    public PlaybackPosition position;
    /**
     * Null while no player is attached; the setters below then do nothing.
     */
    public Controls listener;
    public final ArrayList<SessionHandler> handlers = new ArrayList<>();
    public final Messenger messenger;

    public AudioSession(Context context, EngineCallback callback) {
        this.context = context;
        this.callback = callback;
        // Every effect reports its errors to the callback's onError through this caller.
        CommandCaller caller = callback::onError;
        // AUDIO_SESSION_ID_GENERATE, which is 0, stays as the id if the AudioManager call throws;
        // being not positive, it skips the equalizer below.
        int id = AudioManager.AUDIO_SESSION_ID_GENERATE;
        try {
            id = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        this.sessionId = id;
        // Only a positive id gets an equalizer; a failed creation is logged and leaves equalizer
        // null.
        if (id > 0) {
            try {
                equalizer = new EqualizerEffect(context, id, caller);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        this.tempoPrefs = new TempoPrefsStore(context, this, caller);
        // The range effect calls onRange on each change, passing enabled, start and end straight
        // through.
        this.rangeEffect = new RangeEffect((enabled, start, end) -> onRange(enabled, start, end), caller);
        this.output = new TrackMaker(id);
        // Built last because the Messenger constructor registers tempoPrefs, rangeEffect and
        // equalizer, which must already exist.
        this.messenger = new Messenger();
        // The speed reported is tempo times rate: tempo 1.5 and rate 1.2 give 1.8.
        callback.onSpeedChanged(tempoPrefs.tempo * tempoPrefs.rate);
    }

    // The range is kept in µs, as the player takes it.
    private Unit onRange(boolean enabled, long start, long end) {
        // The field is read once into a local, so the null check and the call see the same player
        // even if clear runs in between.
        Controls controls = listener;
        if (controls != null) {
            controls.setLoop(enabled, start, end);
        }
        // State is sent whether or not a player is attached, so clients see the range with nothing
        // playing.
        rangeEffect.sender.sendState();
        // The range callback is a Kotlin function type, hence the Unit return.
        return Unit.INSTANCE;
    }

    /** Detaches the player. */
    public final void clear() {
        // After this, setters and range changes reach no player until a new listener is set.
        listener = null;
        position = null;
    }

    /** Detaches the player, drops the track's loop range and sends every effect's state. */
    public final void reset() {
        clear();
        // Drops the owner and zeroes enabled, bounds and duration in place; no player gets the
        // change because clear has just detached it.
        RangeEffect range = rangeEffect;
        range.owner = null;
        range.enabled = false;
        range.start = 0L;
        range.end = 0L;
        range.duration = 0L;
        // Every effect then sends its state, in the same order as StateSnapshot: range, tempo,
        // equalizer.
        range.sender.sendState();
        tempoPrefs.commands.sendState();
        if (equalizer != null) equalizer.stateCommand.sendState();
    }

    public final void stop() {
        // stop does exactly what reset does.
        reset();
    }

    @Override
    public void setTempo(double tempo) {
        // Tempo reaches the player only while one is attached; the other setters follow the same
        // rule.
        Controls controls = listener;
        if (controls != null) controls.setTempo(tempo);
    }

    @Override
    public void setPitch(double pitch) {
        Controls controls = listener;
        if (controls != null) controls.setPitch(pitch);
    }

    @Override
    public void setRate(double rate) {
        Controls controls = listener;
        if (controls != null) controls.setRate(rate);
    }

    @Override
    public void setEngineParams(EffectSettings settings) {
        Controls controls = listener;
        if (controls != null) controls.setEffectSettings(settings);
    }

    @Override
    public void setEngineType(EngineType type) {
        Controls controls = listener;
        if (controls != null) controls.setProcessorFactory(type);
    }

    @Override
    public void setSpeed(double speed) {
        // Speed goes to the callback, not to the player, so it is reported even with no player
        // attached.
        callback.onSpeedChanged(speed);
    }

    /** Routes (key set id, key id, JSON) to the module of that key set. */
    public final class Messenger {
        /**
         * modules and targets are parallel lists: targets entry i is what module i dispatches to.
         */
        public final ArrayList<CommandModule> modules = new ArrayList<>();
        public final ArrayList<Object> targets = new ArrayList<>();

        Messenger() {
            CommandMap<Object> tempo = new CommandMap<>();
            // Each of the five tempo events gets its own IndexedApplier, indexes 2 to 6 in event
            // order.
            tempo.put(EffectEvent.TEMPO, new IndexedApplier(2));
            tempo.put(EffectEvent.PITCH, new IndexedApplier(3));
            tempo.put(EffectEvent.RATE, new IndexedApplier(4));
            tempo.put(EffectEvent.SETTINGS, new IndexedApplier(5));
            tempo.put(EffectEvent.ENGINE_TYPE, new IndexedApplier(6));
            // The tempo module targets the tempo store, and the range module targets the range
            // effect.
            add(new CommandModule(EffectEvent.INSTANCE, tempo), tempoPrefs);
            add(RangeCommands.INSTANCE, rangeEffect);
            // Without an equalizer no module is registered for its key set, so equalizer commands
            // find nothing and are ignored.
            if (equalizer != null) add(EqualizerCodecRegistry.REGISTRY, equalizer);
        }

        private void add(CommandModule module, Object target) {
            modules.add(module);
            targets.add(target);
        }

        public final void send(int what, int arg, String json) throws JSONException {
            for (int i = 0; i < modules.size(); i++) {
                // Every module whose key set id equals what gets the command, not just the first.
                // arg is the key id and json its payload, and a what with no module does nothing.
                if (modules.get(i).keySet.id == what) {
                    // A JSONException from one dispatch leaves send at once, so later modules in
                    // the list are skipped.
                    modules.get(i).dispatch(targets.get(i), arg, json);
                }
            }
        }
    }

    /** The settings a player starts with. */
    public static final class Options {
        public final double tempo;
        public final double pitch;
        public final double rate;
        public final EngineType engineType;
        public final EffectSettings effectSettings;

        public Options(double tempo, double pitch, double rate, EngineType engineType, EffectSettings effectSettings) {
            this.tempo = tempo;
            this.pitch = pitch;
            this.rate = rate;
            this.engineType = engineType;
            this.effectSettings = effectSettings;
        }
    }

    /** What the session changes on the player now playing; loop bounds in µs. */
    public interface Controls {
        void setTempo(double tempo);

        void setPitch(double pitch);

        void setRate(double rate);

        void setEffectSettings(EffectSettings settings);

        /**
         * start and end are passed even when enabled is false.
         */
        void setLoop(boolean enabled, long start, long end);

        void setProcessorFactory(EngineType type);
    }
}
