/*
 * One-argument function that requires a non-null ServiceContext with a non-null listener,
 * otherwise does nothing, and returns Unit.
 */
package app.audio.listener;

import kotlin.Unit;
import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdleAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object arg) {
        ServiceContext serviceContext = (ServiceContext) arg;
        Intrinsics.checkNotNullParameter(serviceContext, "it");
        // getClass is called only for its side effect: a null listener throws NullPointerException
        // here.
        serviceContext.service.getClass();
        return Unit.INSTANCE;
    }

    public IdleAction(int arity) {
        super(arity);
    }
}
