/*
 * Holds the handler, the action and the mutable state that DebounceRunnable reads and advances; a
 * new task starts IDLE.
 */
package app.debounce;

import android.os.Handler;

/**
 * An action posted to a handler at most once at a time; changes that arrive meanwhile are caught
 * and run it once more (see DebounceRunnable).
 */
public final class DebounceTask {
    public final Handler handler;
    public final Runnable action;
    public Debounce.State state = Debounce.State.IDLE;

    public DebounceTask(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }
}
