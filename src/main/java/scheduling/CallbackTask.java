package scheduling;

/**
 * Kind 1: hands a result to its callback (an app function, T3.l_2) on the thread that runs this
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
        ((T3.l_2) callback).c(result);
    }
}
