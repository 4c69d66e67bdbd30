/*
 * Runs one track through two phases on a worker that calls run() repeatedly, waiting
 * getDelayMillis() between calls. While pcmFile is set, each pass goes to prepare(), which writes
 * the next chunk of decoded PCM and reports negative percent progress. When the file is done,
 * prepare() hands it to TrackCache and builds an AudioPlayer on the stream from
 * createReverseStream(). From then on, run() applies play, pause and seek requests, feeds decoded
 * bytes to the player, trims them to the loop range, restarts or ends playback, and reports
 * progress. Other threads call attachHandle, seekTo, pause and stop, which only set flags under
 * the lock and wake the worker through the signaler; start must run before the first pass.
 */
package audio.engine;

import app.audio.engine.TempoPrefsStore;
import app.cache.PcmWriter;
import app.cache.ReversePlaybackStream;
import app.cache.LoopState;
import app.cache.AudioTrackState;
import app.main.ByteSource;
import session.AudioSession;
import app.tempo.effect.RangeEffect;
import media.decode.AudioFormat;
import media.decode.PcmBuffer;
import media.decode.SampleSource;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.TaskQueue;

import java.io.IOException;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PlaybackSession implements PlaybackEngine {
    public final Context context;
    /**
     * Set by every request method and consumed by run(), which copies it into firstCall so a pass
     * that found new requests asks for the next pass at once.
     */
    public boolean dirty;
    public final PlayerController.ExtrasEditor extraSaver;
    public boolean firstCall;
    /**
     * Guards wantsPlay, wasPlaying, pendingRequest, dirty, wantsLoop, pendingSeek and signaler
     * between request threads and the worker.
     */
    public final Object lock;
    /**
     * The play state last reported through onWorkerReady; a pass reports only when wantsPlay
     * differs from it.
     */
    public boolean wasPlaying;
    public final PlaybackListener listener;
    public AudioPlayer playbackEngine;
    public boolean wantsPlay;
    /**
     * Passed to onWorkerReady; reset() sets it to -1.
     */
    public int pendingListenerState;
    public PlaybackPosition trackInfo;
    /**
     * Non-null while preparation is in progress; run() uses its presence to choose prepare() over
     * playback.
     */
    public PcmWriter pcmFile;
    public final TrackSeedJsonMapper trackPreferences;
    public WakeupSignal.Signaler signaler;
    public AudioSession playRequest;
    /**
     * The last preparation percent sent, so each percent is reported once.
     */
    public int lastProgress;
    public PlaybackState2 pendingRequest;
    /**
     * Raised by each applied seek and sent with every progress report, so reports made after a
     * seek carry a higher index than earlier ones.
     */
    public int positionIndex;
    /**
     * Position in milliseconds of the last progress report, compared with the current one to limit
     * how often reports go out.
     */
    public long lastReportedMs;
    /**
     * Set by signalUpdate(); while set, run() answers a play request with pause() instead of
     * starting the track.
     */
    public boolean wantsLoop;

    /**
     * The latest seek request; a later seekTo overwrites an earlier one that has not been applied
     * yet.
     */
    public final SeekState pendingSeek;

    public PlaybackSession(Context context, TrackSeedJsonMapper trackPreferences, TaskQueue listener, PlayerController.ExtrasEditor extraSaver) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(trackPreferences, "trackPreferences");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.trackPreferences = trackPreferences;
        this.listener = listener;
        this.extraSaver = extraSaver;
        this.lock = new Object();
        this.firstCall = true;
        SeekState seekState = new SeekState();
        seekState.pending = false;
        seekState.positionMs = 0L;
        this.pendingSeek = seekState;
    }

    /**
     * The first wait is zero and later waits are 100 ms; run() sets firstCall to request an
     * immediate next pass.
     */
    @Override
    public final int getDelayMillis() {
        if (this.firstCall) {
            this.firstCall = false;
            return 0;
        }

        return 100;
    }

    @Override
    public final void start(AudioSession request, WakeupSignal.Signaler signaler) {
        Intrinsics.checkNotNullParameter(signaler, "signaler");
        // The signaler is published under the lock because request threads read it there before
        // signalling.
        synchronized (this.lock) {
            this.signaler = signaler;
        }
        MediaTrack pcmSeed = this.trackPreferences.seed;
        this.playRequest = request;

        // A cached PCM file for the same seed is reused; otherwise a new one is opened on the
        // track URI, and any failure, including a null URI, leaves it null.
        PcmWriter cachedFile = TrackCache.INSTANCE.take(pcmSeed);
        if (cachedFile == null) {
            try {
                Uri uri = pcmSeed.getUri();
                Intrinsics.checkNotNull(uri);
                cachedFile = new PcmWriter(this.context, uri, "running.pcm.tmp", true);
            } catch (Throwable th0) {
                th0.printStackTrace();
                cachedFile = null;
            }
        }

        this.pcmFile = cachedFile;
        if (cachedFile == null) {
            // Without a file the session resets, which releases everything and tells the listener
            // there is no track.
            reset();
            return;
        }

        // sourceLength is divided by 1000 here and multiplied back in prepare(), e.g. 5,000,400
        // becomes 5,000 and then 5,000,000, dropping the remainder.
        PlaybackPosition trackInfo = new PlaybackPosition(pcmSeed, cachedFile.sourceLength / 1000);
        this.trackInfo = trackInfo;
        PlaybackListener listener = this.listener;
        listener.onTrackChanged(trackInfo);
        // A negative position is the form prepare() uses for preparation percent; -1 is the
        // smallest value it sends.
        listener.onTrackProgress(this.positionIndex, -1L, true);
    }

    @Override
    public final void cancel() {
        AudioPlayer player;

        // The player and the PCM file are released in separate try blocks, so a failure releasing
        // the first still lets the second be released, and onStop() is reached either way.
        try {
            player = this.playbackEngine;
            if (player != null) {
                player.release();
            }
        } catch (Throwable th0) {
            th0.printStackTrace();
        }

        try {
            PcmWriter pcmFile = this.pcmFile;
            if (pcmFile != null) {
                pcmFile.release();
            }
        } catch (Throwable th1) {
            th1.printStackTrace();
        }

        this.playbackEngine = null;
        this.listener.onStop();
    }

    @Override
    public final void attachHandle(PlaybackState2 request) {
        Intrinsics.checkNotNullParameter(request, "request");
        WakeupSignal.Signaler signaler;
        synchronized (this.lock) {
            // Marks playback as wanted and keeps the request, which the next pass hands to
            // onWorkerReady if the play state changed.
            this.wantsPlay = true;
            this.pendingRequest = request;
            signaler = this.signaler;
            this.dirty = true;
        }
        // The signaler is copied under the lock and signalled after the lock is released, so the
        // wakeup does not run while the lock is held.
        if (signaler != null) {
            signaler.signal();
        }
    }

    @Override
    public final void seekTo(long positionMs) {
        WakeupSignal.Signaler signaler;
        synchronized (this.lock) {
            SeekState seekState = this.pendingSeek;
            // Only the millisecond position and the flag are stored here; run() converts the
            // position to microseconds when it applies it.
            seekState.positionMs = positionMs;
            seekState.pending = true;
            signaler = this.signaler;
            this.dirty = true;
        }
        if (signaler != null) {
            signaler.signal();
        }
    }

    @Override
    public final void run() throws IOException {
        // While a PCM file is still being written, the whole pass goes to prepare(); the playback
        // logic below runs only after prepare() has cleared pcmFile.
        if (this.pcmFile != null) {
            prepare();
            return;
        }

        boolean wantsPlay;
        boolean wantsLoop;
        boolean dirty;
        boolean pendingSeek;
        long seekMs;
        PlaybackState2 pendingRequest;
        boolean shouldNotify;
        // Takes one consistent snapshot of the request flags. A change between wantsPlay and
        // wasPlaying produces one onWorkerReady call carrying the pending request, and dirty and
        // the seek flag are consumed so each request is handled once.
        synchronized (this.lock) {
            pendingRequest = null;
            if (this.wasPlaying != this.wantsPlay) {
                boolean requested = this.wantsPlay;
                this.wasPlaying = requested;
                pendingRequest = this.pendingRequest;
                shouldNotify = true;
                wantsPlay = requested;
            } else {
                shouldNotify = false;
                wantsPlay = this.wantsPlay;
            }
            wantsLoop = this.wantsLoop;
            dirty = this.dirty;
            this.dirty = false;

            SeekState state = this.pendingSeek;
            seekMs = state.positionMs;
            pendingSeek = state.pending;
            state.pending = false;
        }
        // A pass that found new requests makes getDelayMillis() return 0, so the follow-up pass
        // runs without the 100 ms wait.
        this.firstCall = dirty;

        if (shouldNotify) {
            this.listener.onWorkerReady(this, wantsPlay, pendingRequest, this.pendingListenerState);
        }

        AudioPlayer player = this.playbackEngine;
        if (player == null) {
            // With no player, play is switched off; if it had been on, the next pass sees the
            // change and reports it through onWorkerReady.
            pause();
            return;
        }

        if (pendingSeek) {
            this.positionIndex++;
            // seekMs is in milliseconds and the player takes microseconds, e.g. 2,500 becomes
            // 2,500,000.
            long seekUs = 1000 * seekMs;
            try {
                LoopState range = player.seekState;
                boolean loop = range.enabled;
                // With a loop range enabled, the range's own enabled flag, start and end are
                // passed back together with the new position; otherwise resetTo is used.
                if (loop) {
                    player.setRange(loop, range.start, range.end, seekUs);
                } else {
                    player.resetTo(seekUs);
                }
            } catch (Throwable th0) {
                th0.printStackTrace();
                // A failed seek resets the session, and the rest of the pass is skipped.
                reset();
                return;
            }
        }

        // The state captured here decides the play and pause steps and whether the next pass runs
        // at once; decoding further down reads player.playing afresh.
        boolean playing = player.playing;
        if (wantsPlay && !playing) {
            // wantsLoop is set once playback has ended or the session was reset, and from then on
            // a play request is withdrawn through pause() instead of starting the track.
            if (wantsLoop) {
                pause();
            } else {
                try {
                    // The field is read again and playing is rechecked, so play() is called only
                    // on a player that is still present and not yet marked as playing.
                    AudioPlayer player2 = this.playbackEngine;
                    if (player2 != null && !player2.playing) {
                        player2.playing = true;
                        player2.track.play();
                    }
                } catch (Throwable th1) {
                    th1.printStackTrace();
                    reset();
                    return;
                }
            }
        }

        if (!wantsPlay && playing) {
            try {
                AudioPlayer player3 = this.playbackEngine;
                if (player3 != null && player3.playing) {
                    player3.playing = false;
                    player3.track.pause();
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                reset();
                return;
            }
        }

        // While the track was playing at the start of this pass, the next pass is requested at
        // once so decoding keeps feeding the output.
        if (playing) {
            this.firstCall = true;
        }

        // Decoding and draining happen only while playing and before the end-of-track flag is set.
        if (player.playing && !player.flushed) {
            LoopState range = player.seekState;
            boolean ended = range.source.isEnded();

            // Each pass decodes one step and passes on at most one output buffer, until the source
            // ends or the loop range is complete.
            if (!ended && !range.finished) {
                player.stopped = false;
                SampleSource source = range.source;
                source.decodeStep();
                PcmBuffer buffer = source.takeOutputBuffer();
                if (buffer != null && range.enabled) {
                    AudioFormat format = source.getFormat();
                    // drop bytes that lie before the current loop position
                    long skipBytes = (range.position - source.getPositionUs()) * format.sampleRate / 1000000L * format.bytesPerFrame() - range.trimmed;
                    // The time gap is turned into bytes. With range.position at 1,000,000 µs, the
                    // source at 900,000 µs, 44,100 Hz and 4 bytes per frame, 100,000 × 44,100 /
                    // 1,000,000 gives 4,410 frames, or 17,640 bytes, less what trimmed already
                    // holds. No more than the buffer's remaining bytes are skipped.
                    if (skipBytes > 0L) {
                        int skipped = Math.min((int) skipBytes, buffer.remaining());
                        buffer.position += skipped;
                        range.trimmed += (long) skipped;
                    }
                    // cut the buffer at the loop end
                    long remainingBytes = (range.end - range.position) * format.sampleRate / 1000000L * format.bytesPerFrame() - range.copied;
                    // remainingBytes is the byte length from position to end, less what has
                    // already been copied; zero or less means the range is full, so the buffer is
                    // emptied.
                    if (remainingBytes <= 0L) {
                        range.finished = true;
                        buffer.position = 0;
                        buffer.limit = 0;
                    } else {
                        // A buffer longer than what remains is cut to fit and ends the range, e.g.
                        // with 1,000 bytes left and 1,500 in the buffer the excess is 500, so
                        // 1,000 are kept.
                        long excess = buffer.remaining() - remainingBytes;
                        if (excess >= 0L) {
                            range.finished = true;
                            buffer.limit -= (int) excess;
                        }
                    }
                    // copied counts only the bytes actually passed on, after trimming and cutting.
                    range.copied += (long) buffer.remaining();
                }
                if (buffer != null) {
                    player.pump.read(buffer.data, buffer.position, buffer.remaining());
                }
            } else {
                // The stopped flag makes the pipeline flush and the pump drain happen once per
                // ending; decoding again clears it.
                if (!player.stopped) {
                    player.stopped = true;
                    player.currentPipeline.flush();
                    player.pump.drain();
                }

                ByteSource byteSource = player.buffer;
                int bytes = byteSource.position;

                // player.buffer holds position valid bytes, and these are passed to the sink on
                // every pass through this branch.
                player.sink.read((byte[]) byteSource.data, 0, bytes);

                AudioTrackState progress = player.progress;
                int headPosition = progress.track.getPlaybackHeadPosition();
                // The head position is turned into a change since the last read, and that change
                // is added to playedFrames.
                int advanced = headPosition - progress.lastHeadPosition;
                progress.lastHeadPosition = headPosition;
                long playedFrames = progress.playedFrames += (long) advanced;
                AudioFormat format = progress.format;

                // everything written so far has been played out
                if (playedFrames * 1000000L / format.sampleRate >= progress.writtenBytes / format.bytesPerFrame() * 1000000L / format.sampleRate) {
                    // Both sides are compared in microseconds. At 44,100 Hz with 4 bytes per
                    // frame, 176,400 written bytes are 44,100 frames, or 1,000,000 µs, and that is
                    // reached once playedFrames gets to 44,100. A looped range then restarts from
                    // its start, and otherwise the player is marked flushed and paused.
                    if (range.enabled) {
                        player.resetTo(range.start);
                        range.position = range.start;
                        range.finished = false;
                        // trimmed and copied restart at zero, so the byte arithmetic for the next
                        // lap starts from the range start.
                        range.trimmed = 0L;
                        range.copied = 0L;
                    } else {
                        player.flushed = true;
                        if (player.playing) {
                            player.playing = false;
                            player.track.pause();
                        }
                    }
                }
            }
        }

        // Once flushed, every pass calls signalUpdate(), which keeps the worker awake and sets
        // wantsLoop.
        if (player.flushed) {
            signalUpdate();
        }

        // getPosition() is divided by 1000 and clamped at zero, e.g. 1,234,567 gives 1,234 and a
        // negative value gives 0.
        long positionMs = Math.max(player.getPosition() / 1000, 0L);
        // The stale flag is cleared as it is read, so each time it is set it forces at most one
        // report.
        boolean stale = player.stale;
        player.stale = false;
        // Progress is reported after a seek, after a stale flag, or after a move of more than
        // 100 ms.
        if (pendingSeek || stale || Math.abs(positionMs - this.lastReportedMs) > 100L) {
            this.lastReportedMs = positionMs;
            this.listener.onTrackProgress(this.positionIndex, positionMs, stale);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Any worker error ends the session the same way as a failed setup step.
        reset();
    }

    public final void signalUpdate() {
        WakeupSignal.Signaler signaler;
        synchronized (this.lock) {
            // Only sets flags and wakes the worker; the next pass acts on them.
            this.wantsLoop = true;
            signaler = this.signaler;
            this.dirty = true;
        }

        if (signaler != null) {
            signaler.signal();
        }
    }

    public final void reset() {
        try {
            AudioPlayer player = this.playbackEngine;
            if (player != null) {
                player.release();
            }
        } catch (Throwable th0) {
            th0.printStackTrace();
        }

        try {
            PcmWriter pcmFile = this.pcmFile;
            if (pcmFile != null) {
                pcmFile.release();
            }
        } catch (Throwable th1) {
            th1.printStackTrace();
        }

        // Both references are cleared, so the next pass finds neither a file to prepare nor a
        // player, and run() falls back to pause().
        this.playbackEngine = null;
        this.pcmFile = null;
        signalUpdate();

        // -1 is kept for later onWorkerReady calls and also sent now through onState; the null
        // track then tells the listener there is no track.
        this.pendingListenerState = -1;
        PlaybackListener listener = this.listener;
        listener.onState(-1);
        listener.onTrackChanged(null);
    }

    public final void prepare() throws IOException {
        boolean wantsPlay;
        PlaybackState2 pendingRequest;
        boolean shouldNotify;
        // The same play-state check as in run(), but dirty and the seek request are not consumed;
        // they stay for the playback passes.
        synchronized (this.lock) {
            pendingRequest = null;
            if (this.wasPlaying != this.wantsPlay) {
                wantsPlay = this.wantsPlay;
                this.wasPlaying = wantsPlay;
                shouldNotify = true;
                pendingRequest = this.pendingRequest;
            } else {
                shouldNotify = false;
                wantsPlay = this.wantsPlay;
            }
        }

        // Every preparation pass requests the next pass without the 100 ms wait.
        this.firstCall = true;
        if (shouldNotify) {
            this.listener.onWorkerReady(this, wantsPlay, pendingRequest, this.pendingListenerState);
        }

        PcmWriter pcmFile = this.pcmFile;
        if (pcmFile == null) {
            return;
        }

        // The code treats a true return as the file being complete; on false it reports progress
        // and leaves the rest to the next pass.
        if (!pcmFile.writeNextChunk()) {
            SampleSource source = pcmFile.decoder;
            // Decoder progress becomes a percent from 1 to 100, e.g. 0.004 rounds to 0 and is
            // raised to 1, and 0.456 gives 46; with no decoder it is 100. It is sent negated, and
            // only when it changes.
            double progress = source != null ? source.getProgress() : 1.0;
            int rawPercent = MathKt.roundToInt(progress * 100);
            int percent = RangesKt.coerceIn(rawPercent, 1, 100);
            if (percent != this.lastProgress) {
                this.lastProgress = percent;
                this.listener.onTrackProgress(this.positionIndex, -percent, false);
            }
            return;
        }

        // checkNotNull throws when no reverse stream is returned, which leaves this method before
        // the file is cached.
        ReversePlaybackStream reader = pcmFile.createReverseStream();
        Intrinsics.checkNotNull(reader);
        // The finished file moves into the cache, and pcmFile is cleared so that run()
        // switches to playback.
        TrackCache.INSTANCE.store(this.trackPreferences.seed, pcmFile);
        this.pcmFile = null;
        AudioSession request = this.playRequest;
        // start() must have run first; without a request this throws.
        if (request == null) {
            throw new IllegalStateException();
        }

        AudioPlayer player;
        try {
            TempoPrefsStore prefs = request.tempoPrefs;
            // The options copy tempo, pitch, rate, engine type and engine parameters from the
            // request's tempo preferences; a failure building the player resets the session.
            AudioSession.Options settings = new AudioSession.Options(prefs.tempo, prefs.pitch, prefs.rate, prefs.engineType, prefs.engineParams);
            player = new AudioPlayer(reader, request.output, settings);
        } catch (Throwable th0) {
            th0.printStackTrace();
            player = null;
        }

        this.playbackEngine = player;
        if (player == null) {
            reset();
            return;
        }

        PlaybackPosition playbackPosition = this.trackInfo;
        // trackInfo is set by start() before any preparation pass.
        Intrinsics.checkNotNull(playbackPosition);

        PlayerControlAdapter listener = player.controls;
        PlayerController.ExtrasEditor saver = this.extraSaver;
        // extraSaver is not checked in the constructor; a null one throws here, before the request
        // is changed.
        Intrinsics.checkNotNullParameter(saver, "extraSaver");
        Intrinsics.checkNotNullParameter(listener, "listener");

        // The request is cleared and then pointed at this track and at the new player's controls.
        request.clear();
        request.position = playbackPosition;
        request.listener = listener;

        // Turns the length kept in trackInfo back into durationUs for the range effect, e.g. 5,000
        // gives 5,000,000.
        long durationUs = playbackPosition.position * 1000;
        RangeEffect effect = request.rangeEffect;

        effect.getClass();
        effect.owner = saver;
        effect.duration = durationUs;

        // restore the saved loop range from the track extras, if any
        boolean restored = false;
        // extras is a JSON string whose LoopRangeEffect entry is itself a JSON string with
        // enabled, start and end; a failure while reading extras counts as no saved range.
        try {
            TrackSeedJsonMapper trackPreferences = saver.token;
            trackPreferences.getClass();
            String str;
            try {
                String extras = trackPreferences.extras;
                if (extras != null) {
                    JSONObject extrasJson = new JSONObject(extras);
                    if (extrasJson.has("LoopRangeEffect")) {
                        str = extrasJson.getString("LoopRangeEffect");
                    } else {
                        str = null;
                    }
                } else {
                    str = null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                str = null;
            }

            if (str != null) {
                JSONObject loopJson = new JSONObject(str);
                effect.enabled = loopJson.getBoolean("enabled");
                effect.start = loopJson.getLong("start");
                effect.end = loopJson.getLong("end");
                restored = true;
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        // A failure partway through, such as a missing end, leaves restored false, so all three
        // fields are reset together to a disabled range from 0 to durationUs.
        if (!restored) {
            effect.enabled = false;
            effect.start = 0L;
            effect.end = durationUs;
        }
        // The effect is notified, and its state sent, only after all three fields are final.
        effect.notifyChanged();
        effect.sender.sendState();
        // Progress restarts at 0 with the stale flag set.
        this.lastReportedMs = 0L;
        this.listener.onTrackProgress(this.positionIndex, 0L, true);
    }

    public final void pause() {
        WakeupSignal.Signaler signaler;
        synchronized (this.lock) {
            // Withdraws play but keeps the pending request; stop() also clears it.
            this.wantsPlay = false;
            signaler = this.signaler;
            this.dirty = true;
        }
        if (signaler != null) {
            signaler.signal();
        }
    }

    @Override
    public final void stop() {
        WakeupSignal.Signaler signaler;
        synchronized (this.lock) {
            this.wantsPlay = false;
            // With the request cleared, the next onWorkerReady call carries null.
            this.pendingRequest = null;
            signaler = this.signaler;
            this.dirty = true;
        }
        if (signaler != null) {
            signaler.signal();
        }
    }

    public static final class SeekState {
        /**
         * Set by seekTo() and cleared by run() in the same locked step that reads positionMs.
         */
        public boolean pending;
        public long positionMs;
    }
}
