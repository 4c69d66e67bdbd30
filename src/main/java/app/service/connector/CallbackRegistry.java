/*
 * Keeps weak references to client objects created from listeners, and queues calls that need the
 * service. register creates a client and posts a task that prunes cleared references and appends
 * the new one. Clients to drop go into pendingClients and are removed lazily before the next
 * forEachClient pass. enqueueCallable posts a ServiceCallableTask that reads the service through
 * interfaceGetter. The task either runs the callable or, if asked to, parks it in
 * pendingCallables. None of the collections is synchronized.
 */
package app.service.connector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

public abstract class CallbackRegistry<S extends IInterface, C, L> {

    public final Handler handler;
    public final Function0<S> interfaceGetter;
    /**
     * Weak references let a client that nothing else references be collected. Cleared entries are
     * skipped in forEachClient and pruned on registration.
     */
    public final ArrayList<WeakReference<C>> weakRefs;
    public final LinkedList<C> pendingClients;
    public LinkedList<ServiceConsumer<S>> pendingCallables;
    public boolean connected;

    public CallbackRegistry(Handler handler_, Function0<? extends S> interfaceGetter_) {
        Intrinsics.checkNotNullParameter(handler_, "handler");
        Intrinsics.checkNotNullParameter(interfaceGetter_, "interfaceGetter");
        this.handler = handler_;
        this.interfaceGetter = (Function0<S>) (Function0) interfaceGetter_;
        this.weakRefs = new ArrayList<>();
        this.pendingClients = new LinkedList<>();
        this.pendingCallables = new LinkedList<>();
    }

    public abstract void resetState();

    public abstract void release();

    public abstract C createClient(L p0);

    public final void enqueueCallable(boolean retryIfMissing, ServiceConsumer<S> callable) {
        ServiceCallableTask task = new ServiceCallableTask(this, callable, retryIfMissing);
        this.handler.post(task);
    }

    // drops the references of clients queued for removal
    public final void removePendingClients() {
        LinkedList<C> pending = this.pendingClients;
        while(true) {
            C client = pending.pollFirst();
            if (client == null) {
                return;
            }

            ArrayList refs = this.weakRefs;
            // Scans from the end so removing index i never shifts entries still to be visited, and
            // every matching entry is removed. Example: with refs [a, b, a] and client a, indices
            // 2 and 0 are removed, leaving [b].
            int i = refs.size() - 1;
            if (i >= 0) {
                while(true) {
                    int next = i - 1;
                    if (((WeakReference)refs.get(i)).get() == client) {
                        refs.remove(i);
                    }

                    if (next < 0) {
                        break;
                    }

                    i = next;
                }
            }
        }
    }

    public final C register(L arg) {
        C client = createClient(arg);
        // The client is returned at once but joins weakRefs only when the posted task runs, so a
        // forEachClient before then does not reach it.
        ListenerTask task = new ListenerTask(0, this, client);
        handler.post(task);

        return client;
    }

    public final void forEachClient(Function1<? super C, Unit> block) {
        // Pending removals are applied first, so a client queued for removal is not invoked.
        removePendingClients();
        for (WeakReference<C> reference : weakRefs) {
            C client = reference.get();
            if (client != null) {
                block.invoke(client);
            }
        }
    }

}
