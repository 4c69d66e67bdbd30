/*
 * Runnable that asks for the item count of a collection type on behalf of a remote callback. It
 * passes the type through Checks.checkIntParam and wraps the callback in a BillingResultListener.
 * It then posts a CollectionCountTask onto the executor in the controller's playerRef.
 * DispatchCodeTask later unwraps that listener's owner to deliver the count through
 * onMetadataCount.
 */
package app.audio.tasks;

import com.google.android.gms.internal.ads.SerialExecutor;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import collections.CollectionCountTask;
import app.checks.Checks;
import app.audio.service.IAudioServiceCollectionMetadataCountCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterRemoteCallbackTask implements Runnable {
    public final IAudioServiceCollectionMetadataCountCallback callback;
    public final int collectionType;
    public final AudioServiceBinder service;

    public RegisterRemoteCallbackTask(AudioServiceBinder audioServiceBinder, int collectionType, IAudioServiceCollectionMetadataCountCallback iAudioServiceCollectionMetadataCountCallback) {
        this.service = audioServiceBinder;
        this.collectionType = collectionType;
        this.callback = iAudioServiceCollectionMetadataCountCallback;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int ct = this.collectionType;
        Checks.checkIntParam("$ct", ct);
        IAudioServiceCollectionMetadataCountCallback ccb = this.callback;
        Intrinsics.checkNotNullParameter(ccb, "$ccb");
        // The BillingResultListener carries the callback in its owner field. DispatchCodeTask
        // depends on this exact wrapper type when it casts.
        BillingResultListener billingResultListener = new BillingResultListener(ccb);
        AudioServiceController controller = this$0.controller;
        controller.getClass();
        CollectionCountTask task = new CollectionCountTask(ct, 1, controller, billingResultListener);
        ((SerialExecutor) controller.playerRef.g).post(task);
    }
}
