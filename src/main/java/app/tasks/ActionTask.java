/*
 * The base for work items that keep an untyped observer and do their work in perform.
 */
package app.tasks;

/** A unit of work run by ServiceRunnable kind 3, which reports to its observer. */
public abstract class ActionTask {
    public final Object observer;

    protected ActionTask(Object observer) {
        this.observer = observer;
    }

    public abstract void perform();
}
