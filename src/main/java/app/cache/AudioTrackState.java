/*
 * Mutable bookkeeping for an AudioTrack and its PCM format, with counters for played frames,
 * written bytes and the last head position. The constructor rejects a null format but accepts a
 * null track.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;
import android.media.AudioTrack;
import media.decode.AudioFormat;

public final class AudioTrackState {
    public final AudioTrack track;
    public final AudioFormat format;
    public int lastHeadPosition;
    public long playedFrames;
    public long writtenBytes;

    public AudioTrackState(AudioTrack audioTrack, AudioFormat pcmFormat) {
        Intrinsics.checkNotNullParameter(pcmFormat, "pcmFormat");
        this.track = audioTrack;
        this.format = pcmFormat;
    }
}
