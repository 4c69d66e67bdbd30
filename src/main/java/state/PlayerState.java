/*
 * A static flag, volatile so each thread reads the latest write.
 */
package state;

/** Whether the player plays, shared by the player bars so both show the same play/pause icon. */
public final class PlayerState {
    public static volatile boolean isPlaying;

    private PlayerState() {
    }
}
