/*
 * Holds the mutable A-B loop fields of one player next to the SampleSource they belong to. The
 * fields are read and written directly, with no checks.
 */
package app.cache;

import media.decode.SampleSource;

/**
 * The A-B loop of a player: whether it is on, its bounds and the position playback restarts from
 * (µs), and how much of the current pass was trimmed before the position and copied up to the end
 * (bytes).
 */
public final class LoopState {
    public final SampleSource source;
    public boolean enabled;
    public long start;
    public long end;
    public long position;
    public boolean wrapped;
    public long readFrames;
    public long writtenFrames;
    public boolean finished;
    public long trimmed;
    public long copied;

    /**
     * Every flag starts false and every count starts at zero, so a new LoopState describes a loop
     * that is switched off.
     */
    public LoopState(SampleSource source) {
        this.source = source;
    }
}
