/*
 * Bundles a handler, an action and the latch state, which starts IDLE; the stepping logic lives in
 * the ServiceTask that LatchTask runs.
 */
package latch;

import android.os.Handler;

/**
 * Runs action on handler at most once per pass however often it is triggered in between; see
 * LatchTask.
 */
public final class LatchController {
    public final Handler handler;
    public final Runnable action;
    public Latch.State state = Latch.State.IDLE;

    public LatchController(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }
}
