/*
 * Callback for the audio service connector, chosen by kind. Kind 0 queues a UriChangeCall for a
 * stored Uri on the service hub. Any other kind passes a stored PlaybackPosition to the service's
 * onStateChanged. FileSaveAction creates kind 0 with a file URI.
 */
package app.main;

import android.net.Uri;

import kotlin.jvm.internal.Lambda;

import app.audio.listener.ServiceContext;
import app.audio.listener.UriChangeCall;
import kotlin.jvm.functions.Function1;
import audio.engine.PlaybackPosition;

import kotlin.Unit;

public final class ResultUriAction extends Lambda implements Function1 {
    /**
     * value is a Uri for kind 0 and a PlaybackPosition otherwise; a wrong pairing throws
     * ClassCastException in invoke.
     */
    public final int kind;
    public final Object value;

    /** Executes the stored action. */
    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                ServiceContext service_c = (ServiceContext) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service_c, "it");

                UriChangeCall process = new UriChangeCall((Uri) value);
                service_c.hub.enqueueCallable(true, process);
                break;

            default:
                // This reuses the variable declared in case 0, because switch cases share one
                // scope in Java; it is assigned here before use.
                service_c = (ServiceContext) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service_c, "it");

                service_c.service.onStateChanged((PlaybackPosition) this.value);
                break;
        }
        return Unit.INSTANCE;
    }

    public ResultUriAction(int kind, Object value) {
        super(1);
        this.kind = kind;
        this.value = value;
    }
}
