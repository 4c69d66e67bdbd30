/*
 * Kotlin one-argument function that writes a fraction to the owning SavedTrackViewHolder's
 * progress bar and returns Unit.
 */
package app.library.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the holder's progress bar from a fraction, scaled to 0..100 and clamped.
 */
public final class ProgressUpdater extends Lambda implements Function1 {

    public final SavedTrackViewHolder holder;

    public ProgressUpdater(SavedTrackViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1) {
        // Math.rint rounds half to even: 0.125 gives 12.5 and then 12, 0.456 gives 46, 1.2 is held
        // at 100 and -0.1 at 0.
        int progress = Math.max(0, Math.min((int) Math.rint(((Number) p1).doubleValue() * 100.0f), 100));
        this.holder.progressBar.setProgress(progress);

        return Unit.INSTANCE;
    }
}
