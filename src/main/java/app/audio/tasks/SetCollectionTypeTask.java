/*
 * Runnable that passes a collection type through Checks.checkIntParam. It then posts a
 * CollectionTypeTask carrying the type and the argument 1 onto the executor in the binder
 * controller's playerRef, so the change is applied there rather than on the calling thread.
 */
package app.audio.tasks;

import com.google.android.gms.internal.ads.SerialExecutor;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import collections.CollectionTypeTask;
import app.checks.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class SetCollectionTypeTask implements Runnable {
    public final AudioServiceBinder service;
    public final int collectionType;

    public SetCollectionTypeTask(AudioServiceBinder audioServiceBinder, int collectionType) {
        this.service = audioServiceBinder;
        this.collectionType = collectionType;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AudioServiceController controller = this$0.controller;
        // getClass() only serves as a null check on the controller.
        controller.getClass();
        int ct = this.collectionType;
        Checks.checkIntParam("collectionType", ct);
        CollectionTypeTask task = new CollectionTypeTask(ct, 1, controller);
        ((SerialExecutor) controller.playerRef.g).post(task);
    }
}
