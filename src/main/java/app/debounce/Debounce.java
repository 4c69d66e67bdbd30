/*
 * A three-state enum shared by DebounceTask, which holds the state, and DebounceRunnable, which
 * moves it.
 */
package app.debounce;

/**
 * States of a debounced action: IDLE (nothing posted), ARMED (posted), CAUGHT (another change came
 * in meanwhile, so the action runs once more).
 */
public final class Debounce {
    public enum State { IDLE, ARMED, CAUGHT }
}
