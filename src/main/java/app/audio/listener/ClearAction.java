/*
 * One-argument function object that takes a ServiceContext, rejects a null argument, calls onReady
 * on the listener held in its service field, then returns Unit.
 */
package app.audio.listener;

import kotlin.Unit;
import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object arg) {
        ServiceContext serviceContext = (ServiceContext) arg;
        Intrinsics.checkNotNullParameter(serviceContext, "it");
        serviceContext.service.onReady();
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed straight to Lambda; invoke itself always expects exactly one
     * ServiceContext.
     */
    public ClearAction(int arity) {
        super(arity);
    }
}
