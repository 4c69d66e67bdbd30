/*
 * Kotlin one-argument function that casts its argument to ServiceContext, calls
 * onSeekPosition(mode, position) on that context's service field and returns Unit.
 * PositionRunnable hands it to forEachClient. A null argument fails the not-null check.
 */
package app.audio.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeekPositionAction extends Lambda implements Function1 {
    public final long position;
    public final int mode;

    public SeekPositionAction(int mode, long position) {
        super(1);
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        ServiceContext it = (ServiceContext) value;
        Intrinsics.checkNotNullParameter(it, "it");
        it.service.onSeekPosition(this.mode, this.position);
        return Unit.INSTANCE;
    }
}
