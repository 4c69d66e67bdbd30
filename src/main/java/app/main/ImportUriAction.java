/*
 * Callback handed to the audio service connector by ImportPermissionAction. Given the service
 * context, it queues a UriChangeCall for the stored URI on that context's hub.
 */
package app.main;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.audio.listener.ServiceContext;
import app.audio.listener.UriChangeCall;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ImportUriAction extends Lambda implements Function1 {
    public final Uri uri;

    /** Executes the stored action. */
    @Override
    public final Object invoke(Object p1) {
        ServiceContext sc = (ServiceContext) p1;
        Intrinsics.checkNotNullParameter(sc, "it");

        UriChangeCall process = new UriChangeCall(uri);
        // This is the same call ResultUriAction makes for kind 0, so both paths reach the service
        // the same way.
        sc.hub.enqueueCallable(true, process);
        return Unit.INSTANCE;
    }

    public ImportUriAction(Uri uri) {
        super(1);
        this.uri = uri;
    }
}
