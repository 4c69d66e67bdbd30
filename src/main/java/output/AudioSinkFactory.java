/*
 * Picks the sink by container number.
 */
package output;

import java.io.File;

import media.decode.AudioFormat;
import media.decode.OutputFormat;
import sinks.AudioSink;

/**
 * The encoder for the export dialog's format: container 1 is AAC in MP4 at the chosen bit rate,
 * container 2 (and anything else) a 16-bit PCM WAV file.
 */
public final class AudioSinkFactory {
    public static AudioSink create(OutputFormat format, File file, AudioFormat pcm) {
        if (format.container == 1) {
            // A positive bitDepth is used as the AAC bit rate, and 0 or below falls back to
            // 256000.
            return new AacSink(file, pcm, format.bitDepth > 0 ? format.bitDepth : 256000);
        }
        return new WavSink(file, pcm);
    }
}
