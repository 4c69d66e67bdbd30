/*
 * Adapts the platform MeasurementManager's callback-style calls to Kotlin suspend functions.
 * getMeasurementApiStatus, registerSource and registerTrigger each wrap the caller's continuation
 * in a cancellable one and start the platform call with a DirectExecutor and a
 * ContinuationOutcomeReceiver that resumes it. Each then returns either the suspension marker or a
 * result. Since DirectExecutor does not switch threads, the receiver runs on whatever thread the
 * platform uses to deliver its callback.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.compat.ContinuationOutcomeReceiver;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * These methods return Object because, in continuation-passing form, they return either a value or
 * COROUTINE_SUSPENDED.
 */
public abstract class MeasurementManagerWrapper {
    public abstract Object getMeasurementApiStatus(Continuation<? super Integer> continuation);

    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation);

    public abstract Object registerTrigger(Uri uri, Continuation<? super Unit> continuation);

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class MeasurementApiImpl extends MeasurementManagerWrapper {

        public final MeasurementManager manager;

        public MeasurementApiImpl(Context context) {
            super();
            // getSystemService returns null when the service is unavailable, and the check below
            // then throws instead of storing null.
            Object systemService = context.getSystemService(MeasurementManager.class);
            Intrinsics.checkNotNullExpressionValue(
                  systemService, "context.getSystemService…:class.java\n            )");
            this.manager = (MeasurementManager) systemService;
        }

        @Override
        public Object getMeasurementApiStatus(Continuation<? super Integer> $completion) {
            // intercepted lets the continuation resume through the caller's dispatcher rather than
            // on the platform callback thread.
            CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
            // initCancellability ties this continuation to the caller's Job, so cancelling the
            // caller cancels the wait.
            safeContinuation.initCancellability();
            // The receiver resumes safeContinuation when the platform reports the status.
            // DirectExecutor adds no hop of its own, so any thread change comes from the
            // intercepted continuation.
            this.manager.getMeasurementApiStatus(new DirectExecutor(), new ContinuationOutcomeReceiver(safeContinuation));
            // getResult returns COROUTINE_SUSPENDED if the receiver has not fired yet, or the
            // delivered status if it already has.
            return safeContinuation.getResult();
        }

        @Override
        public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation<? super Unit> $completion) {
            CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
            safeContinuation.initCancellability();
            this.manager.registerSource(attributionSource, inputEvent, new DirectExecutor(), new ContinuationOutcomeReceiver(safeContinuation));
            Object result = safeContinuation.getResult();
            // On suspension the marker is passed up. Otherwise the platform result is replaced
            // with Unit to match the declared Unit result.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }

        @Override
        public Object registerTrigger(Uri trigger, Continuation<? super Unit> $completion) {
            CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
            safeContinuation.initCancellability();
            this.manager.registerTrigger(trigger, new DirectExecutor(), new ContinuationOutcomeReceiver(safeContinuation));
            // Same pattern as registerSource: the suspension marker is passed up and any other
            // result becomes Unit.
            Object result = safeContinuation.getResult();
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }

        public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            safeContinuation.initCancellability();
            DeletionBuilders.createDeletionBuilder();
            throw null;
        }

        public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            safeContinuation.initCancellability();
            DeletionStub.noOp();
            throw null;
        }

        public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation<? super Unit> continuation) {
            CancellableContinuationImpl safeContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            safeContinuation.initCancellability();
            RegistrationStub.noOp();
            throw null;
        }
    }
}
