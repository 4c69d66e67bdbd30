/*
 * Service command that sends id, extra and payload, all fixed at construction, to
 * IAudioService.setItemField when accepted.
 */
package app.audio.listener;

import app.audio.service.IAudioService;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadCall implements ServiceConsumer {
    public final int id;
    public final int extra;
    public final String payload;

    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        IAudioService svc = (IAudioService) serviceInterface;
        String json = this.payload;
        // A null payload fails this check, and the service is never called.
        Intrinsics.checkNotNullParameter(json, "$payload");
        svc.setItemField(this.id, this.extra, json);
    }

    public PayloadCall(int id, int extra, String payload) {
        this.id = id;
        this.extra = extra;
        this.payload = payload;
    }
}
