/*
 * One-argument function that holds an enabled flag; invoking it with a ServiceContext passes the
 * flag to that context's listener through onEnabledChanged and returns Unit.
 */
package app.audio.listener;

import kotlin.Unit;
import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetEnabledAction extends Lambda implements Function1 {
    public final boolean enabled;

    public SetEnabledAction(boolean enabled) {
        // Arity 1 matches the single ServiceContext argument that invoke expects.
        super(1); /* Function argument count */
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object arg) {
        ServiceContext serviceContext = (ServiceContext) arg;
        Intrinsics.checkNotNullParameter(serviceContext, "it");
        serviceContext.service.onEnabledChanged(enabled);
        return Unit.INSTANCE;
    }
}
