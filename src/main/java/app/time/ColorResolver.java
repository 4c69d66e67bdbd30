/*
 * Splits a signed millisecond count into its sign, minutes, seconds and milliseconds, and formats
 * those parts as text.
 */
package app.time;

import java.util.Locale;

import player.ui.ParsedTime;

/** Millisecond durations as parts and as text ("m:ss.mmm", with a leading "-" when negative). */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static ParsedTime parseDuration(long durationMs) {
        long abs = Math.abs(durationMs);
        // Example: -125042 gives negative, 2 minutes, 5 seconds and 42 ms, which formats as
        // "-2:05.042". Minutes are not capped at 59.
        return new ParsedTime(durationMs < 0, abs / 60000, abs / 1000 % 60, abs % 1000);
    }

    public static String formatDuration(long durationMs) {
        ParsedTime t = parseDuration(durationMs);
        // Locale.US keeps the digits and separators the same on every device locale.
        return String.format(Locale.US, "%s%d:%02d.%03d", t.negative ? "-" : "", t.minutes, t.seconds, t.ms);
    }
}
