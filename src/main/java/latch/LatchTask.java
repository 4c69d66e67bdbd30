package latch;

/**
 * Posted after a latched action: if it was requested again meanwhile it runs once more followed
 * by this check, otherwise the latch goes back to idle (the same step as ServiceTask kind 3).
 */
public final class LatchTask implements Runnable {
    public final int kind;
    public final LatchController controller;

    public LatchTask(int kind, LatchController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        LatchController c = controller;
        if (c.state == Latch.State.CAUGHT) {
            c.state = Latch.State.ARMED;
            c.handler.post(c.action);
            c.handler.post(new LatchTask(kind, c));
        } else {
            c.state = Latch.State.IDLE;
        }
    }
}
