/*
 * Posted by AudioServiceManager's stub when onShuffleChanged fires. When run, it passes a
 * SetEnabledAction carrying the flag to owner.connector.forEachClient.
 */
package app.audio.listener;

import kotlin.jvm.internal.Intrinsics;

public final class ShuffleRunnable implements Runnable {
    public final AudioServiceManager owner;
    public final boolean enabled;

    @Override
    public final void run() {
        AudioServiceManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.connector.forEachClient(new SetEnabledAction(this.enabled));
    }

    public ShuffleRunnable(AudioServiceManager owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
}
