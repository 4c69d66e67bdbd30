/*
 * Presents the tracks of one playlist, chosen by the PlaylistInfo given at construction. When the
 * AdapterPresenter base asks for an adapter, this class builds a PlaylistPagerFactory for that
 * playlist and wraps it in a PlaylistActionHandler.
 */
package app.playlist;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.library.ui.BaseTrackAdapter;
import app.library.ui.PlaylistPagerFactory;
import app.library.ui.PlaylistActionHandler;

import app.media.library.PlaylistInfo;

import app.dialog.OverlayPresenter;

import app.ui.presenter.AdapterPresenter;

import core.Presenter;

public final class SharePopup extends AdapterPresenter {
    public final PlaylistInfo collectionIdentifier;

    public SharePopup(Presenter<?> presenter, PlaylistInfo collectionIdentifier) {
        super(presenter);
        Intrinsics.checkNotNullParameter(collectionIdentifier, "collectionIdentifier");
        // The constructor rejects a null identifier, so createAdapter can rely on it.
        this.collectionIdentifier = collectionIdentifier;
    }

    @Override
    public final BaseTrackAdapter createAdapter(OverlayPresenter overlay, LinearLayoutManager layoutManager) {
        PlaylistInfo identifier = this.collectionIdentifier;
        Intrinsics.checkNotNullParameter(identifier, "collectionIdentifier");
        // The factory is bound to both the overlay and the layout manager, and the handler reuses
        // the same overlay, so both act on the same screen.
        PlaylistPagerFactory factory = new PlaylistPagerFactory(overlay, layoutManager, identifier);
        return new PlaylistActionHandler(overlay, factory);
    }
}
