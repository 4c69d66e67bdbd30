/*
 * run casts callback to Function1 and invokes it with result, discarding its return value. A
 * callback of another type throws ClassCastException when the task runs, not when it is built.
 */
package scheduling;

/**
 * Kind 1: hands a result to its callback (an app Function1) on the thread that runs this
 * task.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object result;

    public CallbackTask(int kind, Object callback, Object result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        ((kotlin.jvm.functions.Function1) callback).invoke(result);
    }
}
