package G;

import modes.PlayModes;

/**
 * Play mode as sent to listeners: the same number, 1 to 5.
 */
public final class RepeatModes {
    private RepeatModes() {
    }

    public static int fromValue(int playMode) {
        return PlayModes.toStoredValue(playMode);
    }
}
