/*
 * A Kotlin lambda that makes a new Loader on the stored handler each time it is invoked with a
 * service getter.
 */
package loader;

import android.os.Handler;

import app.saving.ServiceStubBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the saving service's client registry for LoaderConnector.
 */
public final class LoaderRequestFactory extends Lambda<Loader> implements Function1<Function0<? extends ServiceStubBase>, Loader> {
    public final Handler handler;

    public LoaderRequestFactory(int arity, Handler handler) {
        // Arity is always 1, matching invoke's single argument, whatever value is passed in.
        super(1);
        this.handler = handler;
    }

    @Override
    public Loader invoke(Function0<? extends ServiceStubBase> serviceGetter) {
        return new Loader(handler, serviceGetter);
    }
}
