/*
 * An immutable value set once in the constructor; nothing checks ranges, so seconds above 59 or
 * milliseconds above 999 are kept as given.
 */
package player.ui;

/** A duration split into minutes, seconds and milliseconds, with its sign apart. */
public final class ParsedTime {
    public final boolean negative;
    public final long minutes;
    public final long seconds;
    public final long ms;

    public ParsedTime(boolean negative, long minutes, long seconds, long ms) {
        this.negative = negative;
        this.minutes = minutes;
        this.seconds = seconds;
        this.ms = ms;
    }
}
