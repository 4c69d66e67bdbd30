/*
 * Checks play modes; both methods return the mode unchanged, so 3 gives 3, while 0 or 6 throws
 * IllegalArgumentException.
 */
package modes;

/**
 * Play modes travel as ints 1 to 5, the same number in the preferences, on the wire and in the
 * player.
 */
public final class PlayModes {
    private PlayModes() {
    }

    public static int toStoredValue(int playMode) {
        if (playMode < 1 || playMode > 5) {
            throw new IllegalArgumentException("invalid play mode " + playMode);
        }
        return playMode;
    }

    public static int toIndex(int playMode) {
        return toStoredValue(playMode);
    }
}
