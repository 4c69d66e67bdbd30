/*
 * Row actions for a playlist or collection list. A tap plays the track through the adapter's
 * collection source, passing the row id and the collection info. The popup adds a remove entry
 * only for collections of type 2.
 */
package app.library.ui;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.audio.listener.ProgressCall;
import app.audio.listener.ServiceContext;
import items.ItemWrapper;
import app.dialog.OverlayPresenter;
import app.dialog.WeakIdMap;
import app.media.library.ItemData;
import app.media.library.PlaylistInfo;
import app.thumbnail.CollectionThumbnailAdapter;
import com.galratec.musicplayer.R;

public final class PlaylistActionHandler extends SimpleAdapter<CollectionThumbnailAdapter> {
    @Override
    public final void onItemClick(WeakIdMap.Handle h) {
        if (h == null) {
            return;
        }
        ItemWrapper value = (ItemWrapper) h.value;
        ItemData itemData = value != null ? (ItemData) value.item : null;
        if (itemData == null) return;
        CollectionThumbnailAdapter adapter = this.adapter;
        ServiceContext call = adapter.collectionSource;
        PlaylistInfo info = adapter.collectionId;
        ProgressCall request = new ProgressCall(h.id, itemData.trackId, info);
        call.hub.enqueueCallable(true, request);
    }

    @Override
    public final void addMenuItems(MenuBuilder popup, WeakIdMap.Handle h) {
        if (h == null) {
            return;
        }
        ItemWrapper value = (ItemWrapper) h.value;
        ItemData itemData = value != null ? (ItemData) value.item : null;
        if (itemData == null) return;
        PlaylistInfo info = this.adapter.collectionId;
        long id = info.id;
        // Only type 2 collections offer removal. The listener gets the item's own id rather than
        // its track id, because removal deletes the member row by _id.
        if (info.type == 2) {
            MenuItem removeItem = popup.add(R.string.remove_from_playlist);
            removeItem.setOnMenuItemClickListener(new RemoveFromPlaylistListener(this, id, itemData.id));
        }
    }

    public PlaylistActionHandler(OverlayPresenter overlayPresenter, kotlin.jvm.functions.Function1 factory) {
        super(overlayPresenter, factory);
    }
}
