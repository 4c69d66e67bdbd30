/*
 * Stateless one-argument function that only requires a non-null ServiceContext with a non-null
 * listener; because it keeps no fields, the shared INSTANCE can serve every caller.
 */
package app.audio.listener;

import kotlin.Unit;
import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharedIdleAction extends Lambda implements Function1 {
    public static final SharedIdleAction INSTANCE = new SharedIdleAction(1);

    public SharedIdleAction(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object arg) {
        ServiceContext serviceContext = (ServiceContext) arg;
        Intrinsics.checkNotNullParameter(serviceContext, "it");
        // Called only for the NullPointerException it throws on a null listener; nothing else
        // happens.
        serviceContext.service.getClass();
        return Unit.INSTANCE;
    }
}
