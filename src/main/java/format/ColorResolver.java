/*
 * Floors the magnitude before splitting into minutes and seconds: -75.4 gives -1:15, -0.5 gives
 * -0:00, and minutes are never capped.
 */
package format;

import java.util.Locale;

/** A time in seconds as "m:ss" (with a leading "-" when negative), for the seek bar's labels. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static String format(float seconds) {
        long total = (long) Math.floor(Math.abs(seconds));
        return String.format(Locale.US, "%s%d:%02d", seconds < 0 ? "-" : "", total / 60, total % 60);
    }
}
