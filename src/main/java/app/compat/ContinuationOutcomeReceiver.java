/*
 * Bridges a platform OutcomeReceiver callback to a coroutine continuation, resuming it with the
 * result or with a failure that wraps the error. The inherited AtomicBoolean flag starts false and
 * is set by the first callback, so only the first outcome resumes the continuation and any later
 * callback is dropped.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {

    public final Continuation<R> continuation;

    public ContinuationOutcomeReceiver(CancellableContinuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override // android.os.OutcomeReceiver
    public final void onError(E error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the first of repeated or concurrent callbacks gets past this check.
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    @Override // android.os.OutcomeReceiver
    public final void onResult(R result) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
