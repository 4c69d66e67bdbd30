/*
 * Runnable that reports one metadata item of a collection to a remote callback. It takes the
 * callback from the owner of the ReleaseTask passed as the observer, the shape
 * RegisterPlaybackCallbackTask builds. With no document it reports the position as changed. With a
 * document it sends that document's collection type code, id and display name.
 */
package app.audio.tasks;

import android.os.RemoteException;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import app.checks.Checks;
import app.audio.service.IAudioServiceCollectionMetadataItemCallback;
import kotlin.jvm.internal.Intrinsics;
import app.media.library.Document;
import app.media.library.PlaylistInfo;
import types.CollectionTypes;

public final class ReportStatusTask implements Runnable {
    public final int collectionType;
    public final AudioServiceController.AudioServiceObserver callback;
    public final Document info;
    public final int value;

    public ReportStatusTask(AudioServiceController.AudioServiceObserver audioServiceObserver, int collectionType, int value, Document document) {
        this.callback = audioServiceObserver;
        this.collectionType = collectionType;
        this.value = value;
        this.info = document;
    }

    @Override
    public final void run() {
        AudioServiceController.AudioServiceObserver cb = this.callback;
        Intrinsics.checkNotNullParameter(cb, "$cb");
        int ct = this.collectionType;
        Checks.checkIntParam("$ct", ct);
        // The observer must be a ReleaseTask whose owner is the item callback, or the cast throws.
        IAudioServiceCollectionMetadataItemCallback ccb = (IAudioServiceCollectionMetadataItemCallback) ((ReleaseTask) cb).owner;
        Intrinsics.checkNotNullParameter(ccb, "$ccb");
        int position = this.value;
        Document tci = this.info;
        try {
            if (tci == null) {
                ccb.onMetadataItemChanged(CollectionTypes.toCode(ct), position);
            } else {
                PlaylistInfo playlistInfo = tci.info;
                // Both the outer collection type and the item's own PlaylistInfo type are
                // converted with CollectionTypes.toCode before sending.
                int type = CollectionTypes.toCode(playlistInfo.type);
                long id = playlistInfo.id;
                ccb.onMetadataItem(CollectionTypes.toCode(ct), position, type, id, tci.displayName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
