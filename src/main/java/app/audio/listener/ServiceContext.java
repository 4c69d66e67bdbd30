/*
 * Per-client bundle of the owning callback registry, the handler that callbacks are posted to and
 * the AudioServiceListener they reach; the Binder stubs read handler from it and the function
 * actions read service.
 */
package app.audio.listener;

import android.os.Handler;
import app.audio.service.IAudioService;
import kotlin.jvm.internal.Intrinsics;
import app.service.connector.CallbackRegistry;

public final class ServiceContext {
    public final CallbackRegistry<IAudioService, ServiceContext, AudioServiceListener> hub;
    public final Handler handler;
    public final AudioServiceListener service;

    public ServiceContext(
            CallbackRegistry<IAudioService, ServiceContext, AudioServiceListener> serviceHub,
            Handler handler,
            AudioServiceListener service
    ) {
        Intrinsics.checkNotNullParameter(serviceHub, "hub");
        // Only the registry and the handler are checked for null here; the listener is stored as
        // given.
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.hub = serviceHub;
        this.handler = handler;
        this.service = service;
    }
}
