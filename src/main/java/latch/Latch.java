/*
 * Holds only the shared three-state enum; the private constructor prevents instances.
 */
package latch;

/**
 * States of a coalescing latch: IDLE (nothing pending), ARMED (the action was just posted),
 * CAUGHT (another trigger came while armed, so the action runs once more).
 */
public final class Latch {
    private Latch() {
    }

    public enum State {
        IDLE, ARMED, CAUGHT
    }
}
