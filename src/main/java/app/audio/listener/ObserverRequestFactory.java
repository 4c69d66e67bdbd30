/*
 * Kotlin one-argument function that builds a new MediaStoreObserverManager on each call. It uses
 * the context's ContentResolver, the stored handler and the Function0 it is invoked with.
 */
package app.audio.listener;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserverRequestFactory extends Lambda implements Function1 {
    public final Context context;
    public final Handler handler;

    public ObserverRequestFactory(Context context, Handler handler) {
        super(1);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a Function0 throws ClassCastException, and a null argument fails
        // the not-null check.
        Function0 it = (Function0) value;
        Intrinsics.checkNotNullParameter(it, "it");
        ContentResolver contentResolver = this.context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        return new MediaStoreObserverManager(contentResolver, this.handler, it);
    }
}
