package latch;

import android.os.Handler;

/** An action posted to a handler at most once at a time (checked by ServiceTask kind 3). */
public final class LatchController {
    public final Handler handler;
    public final Runnable action;
    public Latch.State state = Latch.State.IDLE;

    public LatchController(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }
}
