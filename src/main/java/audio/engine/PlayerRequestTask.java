/*
 * Runnable that hands a worker and its request through onWorkerReady to the owner's h field, used
 * as a PlaybackListener. The values are captured at construction and delivered unchanged.
 */
package audio.engine;

import com.google.android.gms.internal.ads.TaskQueue;

public final class PlayerRequestTask implements Runnable {
    public final TaskQueue owner;
    public final AudioWorker worker;
    public final boolean restart;
    public final PlaybackState2 request;
    public final int reason;

    public PlayerRequestTask(final TaskQueue listener,
                             final AudioWorker worker,
                             final boolean restart,
                             final PlaybackState2 handle,
                             final int reason) {
        this.owner = listener;
        this.worker = worker;
        this.restart = restart;
        this.request = handle;
        this.reason = reason;
    }

    @Override
    public final void run() {
        // Argument order matters: restart fills the playing parameter of onWorkerReady, and reason
        // fills its listenerState parameter.
        final TaskQueue owner = this.owner;
        final AudioWorker worker = this.worker;
        final PlaybackState2 request = this.request;
        final int reason = this.reason;
        ((PlaybackListener) (
                owner.h)).onWorkerReady(
                worker, this.restart, request, reason);
    }
}
