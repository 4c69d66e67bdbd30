/*
 * Executes one queued service call on the registry's handler. It reads the service through
 * interfaceGetter, runs the callable when a service is present and prints anything the callable
 * throws. When the service is absent, the call is dropped, or appended to pendingCallables if
 * retryIfMissing is set.
 */
package app.service.connector;

import kotlin.jvm.internal.Intrinsics;

import android.os.IInterface;

public final class ServiceCallableTask implements Runnable {

    public final CallbackRegistry owner;
    public final ServiceConsumer callable;
    public final boolean retryIfMissing;

    public ServiceCallableTask(CallbackRegistry owner, ServiceConsumer callable, boolean retryIfMissing) {
        this.owner = owner;
        this.callable = callable;
        this.retryIfMissing = retryIfMissing;
    }

    @Override
    public final void run() {
        CallbackRegistry registry = this.owner;
        Intrinsics.checkNotNullParameter(registry, "this$0");
        ServiceConsumer callable_ = this.callable;
        boolean retryIfMissing_ = this.retryIfMissing;
        Intrinsics.checkNotNullParameter(callable_, "$callable");
        IInterface service = (IInterface) registry.interfaceGetter.invoke();
        if (service == null) {
            if (retryIfMissing_) {
                registry.pendingCallables.add(callable_);
                return;
            }
            return;
        }
        try {
            // Catching Throwable keeps a failing call from propagating into the handler that runs
            // this task.
            callable_.accept(service);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
