/*
 * Runnable that does one of three things depending on kind. Kind 0 reports a track item added to
 * or removed from a collection through an AudioCollectionTrackItemCallback. Kind 1 hands a
 * playlist, position and item to a TrackItemListener. Any other kind installs a loaded Bitmap into
 * a thumbnail adapter's cached holder. The first constructor takes kind from its argument, while
 * the Bitmap constructor always takes the thumbnail path. owner, request and payload are
 * reinterpreted per kind, so they must carry the types that kind casts them to.
 */
package app.audio.tasks;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.lang.ref.Reference;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import items.ItemWrapper;
import consent.ConsentUpdateListener;
import app.dialog.WeakIdMap;
import app.audio.service.AudioCollectionTrackItemCallback;
import kotlin.jvm.internal.Intrinsics;
import app.media.library.ItemData;
import app.media.library.PlaylistInfo;
import app.audio.callback.TrackItemListener;
import app.thumbnail.AbstractThumbnailAdapter;
import types.CollectionTypes;

public final class BitmapTask implements Runnable {
    public final int id;
    /**
     * Selects the branch in run. Values 0 and 1 come only from the first constructor, and the
     * Bitmap constructor fixes kind at 2, which falls to the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object request;

    public BitmapTask(Object obj, PlaylistInfo playlistInfo, int id, ItemData itemData, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.request = playlistInfo;
        this.id = id;
        this.payload = itemData;
    }

    public BitmapTask(AbstractThumbnailAdapter adapter, int id, Object obj, Bitmap bitmap) {
        this.kind = 2;
        this.owner = adapter;
        this.id = id;
        this.request = obj;
        this.payload = bitmap;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioServiceController.AudioServiceFactory this$0 = (AudioServiceController.AudioServiceFactory) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "$cb");
                PlaylistInfo tci = (PlaylistInfo) this.request;
                Intrinsics.checkNotNullParameter(tci, "$tci");
                // The AudioServiceFactory owner is read as a ConsentUpdateListener whose own owner
                // is the track-item callback, the shape RegisterTrackCallbackTask builds.
                AudioCollectionTrackItemCallback ccb = (AudioCollectionTrackItemCallback) ((ConsentUpdateListener) this$0).owner;
                Intrinsics.checkNotNullParameter(ccb, "$ccb");
                int position = this.id;
                ItemData data = (ItemData) this.payload;
                int type = tci.type;
                try {
                    // A null item is reported as a removal at this position; otherwise the item's
                    // id, media id, title, artist and album id are sent as an addition.
                    if (data == null) {
                        ccb.notifyTrackItemRemoved(CollectionTypes.toCode(type), tci.id, position);
                    } else {
                        ccb.notifyTrackItemAdded(CollectionTypes.toCode(type), tci.id, position, data.id, data.mediaId, data.title, data.artist, data.albumId);
                    }
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                TrackItemListener this$02 = (TrackItemListener) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "$cb");
                PlaylistInfo tci2 = (PlaylistInfo) this.request;
                Intrinsics.checkNotNullParameter(tci2, "$tci");
                ItemData mst = (ItemData) this.payload;
                Intrinsics.checkNotNullParameter(mst, "$mst");
                this$02.accept(tci2, this.id, mst);
                return;
            default:
                AbstractThumbnailAdapter this$03 = (AbstractThumbnailAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Looks up the holder for this id through a weak reference. If the entry or its
                // referent is gone, nothing is updated.
                Reference weakHandle = (WeakIdMap.WeakHandle) this$03.cache.refs.get(this.id);
                WeakIdMap.Handle holder = null;
                if (weakHandle != null) {
                    holder = (WeakIdMap.Handle) weakHandle.get();
                }
                if (holder != null) {
                    ItemWrapper current = (ItemWrapper) holder.value;
                    Object currentKey = null;
                    if (current != null) {
                        currentKey = current.item;
                    }
                    Object result = this.request;
                    // Only replace the cached image when the key actually changed.
                    if (currentKey == result ? false : currentKey == null || result == null || !this$03.areContentsEqual(currentKey, result)) {
                        // A null request stores a null wrapper, which clears the holder's image.
                        ItemWrapper item = null;
                        if (result != null) {
                            item = new ItemWrapper<>(result, (Bitmap) this.payload);
                        }
                        // The holder's id must lie in 0 to itemCount-1. A holder outside the
                        // adapter's current range is left as it is, and no change is reported.
                        if (holder.id >= 0 && holder.id < this$03.itemCount) {
                            holder.value = item;
                            this$03.listener.onEntryChanged(holder);
                        }
                    }
                }
                return;
        }
    }
}
