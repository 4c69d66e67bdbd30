/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 reports a content change by calling
 * the ContentObserverRegistry owner's callback, with value as the collection type. Any other kind
 * casts owner to TaskQueue and calls onState(value) on its h field, cast to PlaybackListener.
 */
package app.audio.listener;

import com.google.android.gms.internal.ads.TaskQueue;

import audio.engine.PlaybackListener;

import app.checks.Checks;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final int value;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ContentObserverRegistry It = (ContentObserverRegistry) owner;
                Intrinsics.checkNotNullParameter(It, "this$0");
                int collectionType = value;
                Checks.checkIntParam("$collectionType", collectionType);
                It.callback.onObserverChanged(collectionType);
                break;
            default:
                TaskQueue listenerWrapper = (TaskQueue) owner;
                Intrinsics.checkNotNullParameter(listenerWrapper, "this$0");
                ((PlaybackListener) listenerWrapper.h).onState(value);
                break;
        }
    }

    /**
     * The value comes first: new NotifyRunnable(type, 0, registry) sets value to type and kind to
     * 0.
     */
    public NotifyRunnable(int resId, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.value = resId;
    }
}
