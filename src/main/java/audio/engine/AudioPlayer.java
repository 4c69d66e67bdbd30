package audio.engine;

import android.media.AudioTrack;
import app.audio.engine.AudioTempoProcessor;
import app.cache.AudioDecoder;
import app.cache.FixedSizeSink;
import app.cache.LoopState;
import app.cache.AudioTrackState;
import app.cache.ReversePlaybackStream;
import app.cache.AudioTrackSink;
import app.main.ByteSource;
import media.decode.AudioFormat;
import media.decode.SampleSource;
import session.AudioSession;
import session.TrackMaker;

import kotlin.ranges.RangesKt;

/**
 * Holds the state of an active playback session.
 *
 * <p>
 *   The player includes the following components:
 * </p>
 * <ol>
 *     <li>{@link SampleSource}:
 *         The source of PCM samples. It is used to seek to a new
 *         playback position and to retrieve the PCM format of the
 *         audio stream.
 *     <li>{@link AudioTempoProcessor}:
 *         The pipeline which applies tempo, pitch, rate and effect
 *         settings to the audio.
 *     <li>{@link FixedSizeSink}:
 *         Sink for PCM audio output, writing to the {@link AudioTrack}.
 *     <li>{@link AudioTrackState}:
 *         Uses the {@link AudioTrack} playback head to determine the
 *         position actually heard, rather than the number of frames
 *         processed.
 *     <li>{@link AudioDecoder}:
 *         Moves audio from the {@link AudioTempoProcessor} to the
 *         {@link FixedSizeSink}.
 *     </li>
 * </ol>
 */
public final class AudioPlayer {
    //region Fields

    /** Source of the PCM samples. */
    public final SampleSource source;

    /** Audio track is the output for PCM audio to reach the speaker. */
    public final AudioTrack track;

    /**
     * Byte buffer of at least twice the track's minimum buffer size.
     */
    public final ByteSource buffer;

    /**
     * Output for sending PCM audio to the system audio track instance.
     */
    public final FixedSizeSink sink;

    /**
     * Used to get playback progress from the {@link #track}.
     */
    public final AudioTrackState progress;

    /**
     * Stores whether a loop range is set and what it is set to.
     */
    public final LoopState seekState;

    /**
     * Pipe which audio is fed through for transformations; holds the
     * current tempo, pitch, rate, engine type and effect settings.
     */
    public final AudioTempoProcessor pipeline;

    /**
     * The pipeline used for processing; the same instance as {@link #pipeline}.
     */
    public final AudioTempoProcessor currentPipeline;

    /**
     * Moves the processed audio into the {@link #sink}.
     */
    public final AudioDecoder pump;
    public final PlayerControlAdapter controls;

    /** Set after construction and after every reset of the playback position. */
    public boolean stale;
    //endregion
    //region Constructor & Destructor
    public AudioPlayer(final ReversePlaybackStream source,
                       final TrackMaker trackMaker,
                       final AudioSession.Options options) {
        // If the track cannot be created, the source is released and construction fails, so the
        // player never holds a half-built state.
        AudioTrack track;
        this.source = source;
        try {
            track = trackMaker.createTrack(source.format);
        }
        catch (final Throwable e) {
            e.printStackTrace();
            track = null;
        }
        if (track == null) {
            try {
                this.source.release();
            }
            catch (final Throwable e) {
                e.printStackTrace();
            }
            throw new IllegalStateException();
        }
        this.track = track;
        {
            final AudioFormat pcmFormat = this.source.getFormat();
            final int frameSize = pcmFormat.frameSize();
            final int channelMask = pcmFormat.channelMask();
            // The track is always opened with 16-bit PCM
            pcmFormat.encoding();
            final int sampleRate = pcmFormat.sampleRate;
            // Doubling the minimum track buffer gives the decoder room to write while the track
            // plays.
            int minSz = AudioTrack.getMinBufferSize(sampleRate,
                    channelMask, android.media.AudioFormat.ENCODING_PCM_16BIT);
            minSz *= 2;
            // Ensure alignment to audio-frame boundaries
            int remainder = minSz % frameSize;
            if (remainder != 0) {
                // Example: minSz 7058 with frameSize 4 leaves remainder 2, so 2 bytes are added to
                // give 7060.
                minSz += frameSize - remainder;
            }
            // Ensure room for at least 10ms of audio (80 frames minimum)
            final int bufferFrames = Math.max(80, (sampleRate / 100));
            minSz = Math.max(minSz, pcmFormat.frameSize() * bufferFrames);
            final ByteSource buffer = new ByteSource();
            buffer.data = new byte[minSz];
            buffer.position = minSz;
            this.buffer = buffer;
        }
        {
            final AudioFormat pcmFormat = this.source.getFormat();
            final AudioTrackSink writer = new AudioTrackSink(this.track);
            final int frameSize = pcmFormat.frameSize();
            final int alignment = pcmFormat.frameSize();
            final int channelMask = pcmFormat.channelMask();
            pcmFormat.encoding();
            final int sampleRate = pcmFormat.sampleRate;
            // The sink size repeats the doubling and alignment but skips the 10 ms floor, so it
            // can be smaller than the buffer.
            int minSz = AudioTrack.getMinBufferSize(sampleRate,
                    channelMask, android.media.AudioFormat.ENCODING_PCM_16BIT);
            minSz *= 2;
            // Ensure alignment to audio-frame boundaries
            int remainder = minSz % alignment;
            if (remainder != 0) {
                minSz += alignment - remainder;
            }
            sink = new FixedSizeSink(frameSize, minSz, writer);
        }
        this.progress = new AudioTrackState(
                this.track,
                this.source.getFormat());
        this.seekState = new LoopState(this.source);
        {
            final AudioFormat pcmFormat = this.source.getFormat();
            this.pipeline = new AudioTempoProcessor(
                    pcmFormat, options.engineType,
                    options.effectSettings
            );
            // Each value is stored on the pipeline and pushed into the engine so the two agree
            // from the start.
            this.pipeline.tempo = options.tempo;
            this.pipeline.engine.setTempo(this.pipeline.tempo);
            this.pipeline.pitch = options.pitch;
            this.pipeline.engine.setPitch(this.pipeline.pitch);
            this.pipeline.rate = options.rate;
            this.pipeline.engine.setRate(this.pipeline.rate);
        }
        this.currentPipeline = pipeline;
        pump = new AudioDecoder(
                currentPipeline.outputBuffer,
                currentPipeline.inputSource,
                this.sink,
                new PlaybackPositionListener(this)
        );
        this.controls = new PlayerControlAdapter(this);
        this.stale = true;
    }
    //endregion
    //region AudioPlayer Methods

    /**
     * Returns current playback position.
     *
     * @return The playback position in microseconds.
     */
    public final long getPosition() {
        final long base;
        // With a loop enabled, the base is the loop position rather than the source position.
        if (seekState.enabled) {
            base = seekState.position;
        }
        else {
            base = source.getPositionUs();
        }
        final AudioTrackState progress = this.progress;
        final long microsPerSecond = 1000000;
        final AudioFormat format = progress.format;
        // Time heard so far, limited by what was actually written
        final double played = Math.min(
                progress.playedFrames * microsPerSecond / format.sampleRate,
                progress.writtenBytes / format.frameSize() * microsPerSecond / format.sampleRate
        );
        // Heard time is scaled by tempo and rate to get source time. Example: 1 s heard at tempo
        // 1.5 and rate 1.0 adds 1.5 s.
        return base + (long) (
                currentPipeline.tempo *
                currentPipeline.rate *
                played
        );
    }

    /**
     * Seeks to specified playback position.
     *
     * @param pos Position to seek - this is a duration
     *            (relative to source-start) in <b>microseconds</b>.
     */
    public final void resetTo(final long pos) {
        // The track is paused before the flush and resumed afterwards, so the flush only happens
        // while it is not playing.
        final boolean wasPlaying = playing;
        flushed = false;
        final AudioTrack track = this.track;
        if (wasPlaying) {
            playing = false;
            track.pause();
        }
        track.flush();
        currentPipeline.engine.clear();
        currentPipeline.outputBuffer.bufferedBytes = 0;
        sink.bufferedBytes = 0;
        source.seekTo(pos);
        if (wasPlaying && !playing) {
            playing = true;
            track.play();
        }
        // The counters restart at zero because getPosition adds them to the newly seeked base.
        progress.writtenBytes = 0L;
        progress.playedFrames = 0L;
        progress.lastHeadPosition = 0;
        stale = true;
    }

    public final void release() {
        final AudioTrack track = this.track;
        // Each release step is tried separately, so a failure in one does not stop the rest.
        try {
            source.release();
        }
        catch (final Throwable e) {
            e.printStackTrace();
        }
        try {
            track.stop();
        }
        catch (final Throwable e) {
            e.printStackTrace();
        }
        try {
            track.release();
        }
        catch (final Throwable e) {
            e.printStackTrace();
        }
        try {
            currentPipeline.release();
        }
        catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /** Player state started playing */
    public boolean playing;

    public boolean stopped;

    public boolean flushed;

    /**
     * Enables or disables the loop range given by `startTime`
     * and `endTime` (both in <b>microseconds</b>); when enabled,
     * playback restarts at `pos` clamped to the range.
     *
     * @param startTime Start of range.
     * @param endTime End of range.
     */
    public final void setRange(final boolean state,
                               final long startTime,
                               final long endTime,
                               final long pos) {
        seekState.enabled = state;
        // Start and end are ordered, so the range is valid even if the arguments are given in
        // reverse.
        seekState.start = Math.min(startTime, endTime);
        seekState.end = (Math.max(startTime, endTime));
        seekState.position = RangesKt.coerceIn(pos,
                seekState.start, seekState.end);
        // The wrap and frame counters restart with every new range.
        seekState.wrapped = false;
        seekState.readFrames = 0L;
        seekState.writtenFrames = 0L;
        if (state) resetTo(seekState.position);
    }
    //endregion
}
