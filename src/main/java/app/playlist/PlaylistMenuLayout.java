/*
 * Presents the playlist list and gives each row a popup menu with a single delete entry.
 * onMoreClick walks from the row holder to its Document and PlaylistInfo, then wires the entry to
 * a PlaylistDeleteListener for that playlist's collection id. onDismiss opens the create-playlist
 * dialog, and createItemAdapter builds the row adapter. Both overrides do nothing while the model
 * is not yet an OverlayPresenter.
 */
package app.playlist;

import app.main.UiEnv;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.PlaylistCreation;
import app.dialog.WeakIdMap;
import app.dialog.OverlayPresenter;


import core.Presenter;
import items.ItemWrapper;

import app.media.library.Document;
import app.media.library.PlaylistInfo;

import app.library.ui.TrackListAdapter;

import app.ui.presenter.ItemListPresenter;
import com.galratec.musicplayer.R;

public final class PlaylistMenuLayout extends ItemListPresenter {
    public PlaylistMenuLayout(Presenter<?> drawer) {
        super(drawer);
    }

    @Override
    public final void onMoreClick(ImageButton view, WeakIdMap.Handle holder) {
        // The model is cast to OverlayPresenter; a null model means there is no overlay to delete
        // through, so nothing happens.
        OverlayPresenter env = (OverlayPresenter) this.model;
        if (env != null) {
            ItemWrapper item;
            // Each link from holder to item, document and playlist info may be null; any missing
            // link quietly skips the menu.
            if (holder == null || (item = (ItemWrapper) holder.value) == null) {
                return;
            }

            Document playlist = (Document) item.item;
            if (playlist == null) {
                return;
            }

            PlaylistInfo info = playlist.key;
            if (info == null) {
                return;
            }

            Intrinsics.checkNotNull(view);
            Context context = view.getContext();
            PopupMenu popup = new PopupMenu(context, view);
            MenuBuilder menu = popup.a;
            Intrinsics.checkNotNullExpressionValue(menu, "popup.menu");
            // The delete entry is the only item added, so the popup always has exactly one choice.
            MenuItem deleteItem = menu.add(R.string.delete);
            long id = info.collectionId;
            MenuItem.OnMenuItemClickListener listener = new PlaylistDeleteListener(env, id);
            MenuItemImpl itemImpl = (MenuItemImpl) deleteItem;
            // The listener is attached directly on the item implementation; clicking the entry
            // deletes the playlist with the id captured here.
            itemImpl.p = listener;
            MenuPopupHelper helper = popup.c;
            // Showing is attempted only when the helper does not already report success, and it
            // throws IllegalStateException if its f field is null.
            if (!helper.b()) {
                if (helper.f == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }

                helper.d(0, 0, false, false);
            }
        }
    }

    @Override
    public final void onDismiss() {
        OverlayPresenter env = (OverlayPresenter) this.model;
        if (env == null) {
            return;
        }
        // Dismissal opens the create-playlist dialog on the overlay's activity.
        PlaylistCreation.showCreatePlaylistDialog(env.environment.activity);
    }

    @Override
    public final TrackListAdapter createItemAdapter(UiEnv env, LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(env, "env");
        // Unlike the column layouts, this adapter gets 1 as its second value and true as its final
        // flag, with the ic_collection_2 drawable.
        return new TrackListAdapter(env, layoutManager, 2, 1, R.drawable.ic_collection_2, this, true);
    }
}
