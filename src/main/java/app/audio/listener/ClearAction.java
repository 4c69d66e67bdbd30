package app.audio.listener;

import app.core.Unit;
import app.functional.Function1;
import app.runtime.Intrinsics;
import app.runtime.Lambda;

/**
 * Function that tells a context's listener that the service is ready.
 */
public final class ClearAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object arg) {
        ServiceContext serviceContext = (ServiceContext) arg;
        Intrinsics.checkNotNullParameter(serviceContext, "it");
        // Only onReady is called; nothing else happens here.
        serviceContext.service.onReady();
        return Unit.VALUE;
    }

    public ClearAction(int arity) {
        super(arity);
    }
}
