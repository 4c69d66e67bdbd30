/*
 * Runnable that requests one metadata item of a collection for a remote callback. It passes the
 * type through Checks.checkIntParam and wraps the callback in a ReleaseTask. It then posts a
 * QueueItemLoader for the type and index onto the executor in the controller's playerRef.
 * ReportStatusTask later unwraps the callback from such a ReleaseTask to send onMetadataItem or
 * onMetadataItemChanged.
 */
package app.audio.tasks;

import com.google.android.gms.internal.ads.SerialExecutor;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import app.checks.Checks;
import app.audio.service.IAudioServiceCollectionMetadataItemCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterPlaybackCallbackTask implements Runnable {
    public final IAudioServiceCollectionMetadataItemCallback callback;
    public final int index;
    public final int collectionType;
    public final AudioServiceBinder service;

    public RegisterPlaybackCallbackTask(AudioServiceBinder audioServiceBinder, int collectionType, int index, IAudioServiceCollectionMetadataItemCallback iAudioServiceCollectionMetadataItemCallback) {
        this.service = audioServiceBinder;
        this.collectionType = collectionType;
        this.index = index;
        this.callback = iAudioServiceCollectionMetadataItemCallback;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ct = this.collectionType;
        Checks.checkIntParam("$ct", ct);
        IAudioServiceCollectionMetadataItemCallback ccb = this.callback;
        Intrinsics.checkNotNullParameter(ccb, "$ccb");
        // The callback travels in the ReleaseTask's owner field, the shape ReportStatusTask
        // expects when it casts it back out.
        ReleaseTask releaseTask = new ReleaseTask(ccb);
        AudioServiceController controller = this$0.controller;
        controller.getClass();
        QueueItemLoader loader = new QueueItemLoader(controller, ct, this.index, releaseTask);
        ((SerialExecutor) controller.playerRef.g).post(loader);
    }
}
