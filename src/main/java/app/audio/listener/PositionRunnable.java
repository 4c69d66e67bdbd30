/*
 * Posted by AudioServiceManager's stub on position changes. It wraps mode and position in a
 * SeekPositionAction and passes that to owner.connector.forEachClient.
 */
package app.audio.listener;

import kotlin.jvm.internal.Intrinsics;

public final class PositionRunnable implements Runnable {
    public final AudioServiceManager owner;
    public final long position;
    public final int mode;

    @Override
    public final void run() {
        AudioServiceManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // SeekPositionAction takes mode first, the reverse of this class's constructor order.
        owner.connector.forEachClient(new SeekPositionAction(this.mode, this.position));
    }

    public PositionRunnable(AudioServiceManager owner, long position, int mode) {
        this.owner = owner;
        this.position = position;
        this.mode = mode;
    }
}
