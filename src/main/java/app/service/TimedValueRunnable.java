/*
 * Stores a time and volume in a ProgressState and then passes the same pair to the state's
 * listener. The listener therefore runs with lastTime and lastVolume already updated.
 */
package app.service;

import kotlin.jvm.internal.Intrinsics;

public final class TimedValueRunnable implements Runnable {
    public final ProgressState state;
    public final long time;
    public final double volume;

    public TimedValueRunnable(ProgressState progressState, long time, double volume) {
        this.state = progressState;
        this.time = time;
        this.volume = volume;
    }

    @Override
    public final void run() {
        ProgressState progressState = this.state;
        Intrinsics.checkNotNullParameter(progressState, "this$0");
        progressState.lastTime = Long.valueOf(this.time);
        progressState.lastVolume = this.volume;
        progressState.listener.invoke(Long.valueOf(this.time), Double.valueOf(this.volume));
    }
}
