/*
 * Runs on the task's handler after its action; for example a CAUGHT task is set to ARMED and both
 * the action and a new check are posted, so if nothing else arrives the next check sees ARMED and
 * sets IDLE.
 */
package app.debounce;

/**
 * Posted after the action: a caught change runs the action again followed by this check; else
 * the task goes back to idle.
 */
public final class DebounceRunnable implements Runnable {
    public final int kind;
    public final DebounceTask task;

    public DebounceRunnable(int kind, DebounceTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        DebounceTask t = task;
        if (t.state == Debounce.State.CAUGHT) {
            t.state = Debounce.State.ARMED;
            t.handler.post(t.action);
            t.handler.post(new DebounceRunnable(kind, t));
        } else {
            t.state = Debounce.State.IDLE;
        }
    }
}
