/*
 * Runnable that delivers one count for a collection type to a remote metadata-count callback. It
 * unwraps that callback from the BillingResultListener passed in as the provider, the wrapper that
 * RegisterRemoteCallbackTask builds around it.
 */
package app.audio.tasks;

import android.os.RemoteException;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import app.checks.Checks;
import app.audio.service.IAudioServiceCollectionMetadataCountCallback;
import kotlin.jvm.internal.Intrinsics;
import types.CollectionTypes;

public final class DispatchCodeTask implements Runnable {
    public final AudioServiceController.AudioServiceProvider callback;
    public final int collectionType;
    public final int value;

    public DispatchCodeTask(AudioServiceController.AudioServiceProvider audioServiceProvider, int collectionType, int value) {
        this.callback = audioServiceProvider;
        this.collectionType = collectionType;
        this.value = value;
    }

    @Override
    public final void run() {
        AudioServiceController.AudioServiceProvider cb = this.callback;
        Intrinsics.checkNotNullParameter(cb, "$cb");
        int ct = this.collectionType;
        Checks.checkIntParam("$ct", ct);
        // The provider must be a BillingResultListener whose owner is the count callback, or the
        // cast throws.
        IAudioServiceCollectionMetadataCountCallback ccb = (IAudioServiceCollectionMetadataCountCallback) ((BillingResultListener) cb).owner;
        Intrinsics.checkNotNullParameter(ccb, "$ccb");
        // The type is sent as its CollectionTypes code. A RemoteException from the other process
        // is printed and dropped.
        try {
            ccb.onMetadataCount(CollectionTypes.toCode(ct), this.value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
