// Stand-in for Play Core's bind-then-request step (not served here): nothing to bind, so the
// request runs at once.
package binding;

import tasks.TaskSource;

public final class BindTask implements Runnable {
    public final ServiceBinder binder;
    public final TaskSource source;
    public final Runnable request;

    public BindTask(ServiceBinder binder, TaskSource source, Runnable request) {
        this.binder = binder;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
