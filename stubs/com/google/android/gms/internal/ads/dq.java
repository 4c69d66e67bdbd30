// Stand-in for a Play Core internal (not served here): the completion listener that a review
// service binder adds to each pending request, dropping the request from the binder's pending
// list once its task ends.
package com.google.android.gms.internal.ads;

import binding.ServiceBinder;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

public final class dq implements CompletionListener {
    private final ServiceBinder binder;
    private final TaskSource source;

    public dq(int kind, ServiceBinder binder, TaskSource source) {
        this.binder = binder;
        this.source = source;
    }

    @Override
    public void onComplete(PendingTask task) {
        synchronized (binder.lock) {
            binder.pendingSources.remove(source);
        }
    }
}
