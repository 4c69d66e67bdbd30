/*
 * Describes processed PCM that is waiting to be read and, through TrackWriter, the sink that
 * writes it out.
 */
package app.cache;

/**
 * Processed PCM waiting to be read, and (TrackWriter) where the player's sink writes it out.
 */
public interface AudioOutput extends PcmProducer {
    interface TrackWriter extends AudioInput.ByteReader {
        int write(int length, byte[] buffer);

        @Override
        default int consume(int length, byte[] buffer) {
            // consume forwards to write with the same length and buffer, so a TrackWriter can
            // stand in wherever a ByteReader is expected.
            return write(length, buffer);
        }
    }
}
