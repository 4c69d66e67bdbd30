/*
 * One-argument function that turns the pager's updates listener into a SearchThumbnailAdapter. It
 * builds the adapter from the overlay presenter's UI environment, the layout manager and the sort
 * key.
 */
package app.library.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.OverlayPresenter;
import app.thumbnail.AbstractThumbnailAdapter;
import app.thumbnail.SearchThumbnailAdapter;

public final class SongPagerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayPresenter environment;
    public final LinearLayoutManager layoutManager;
    public final String sortKey;

    public SongPagerFactory(OverlayPresenter overlayPresenter, LinearLayoutManager linearLayoutManager, String sortKey) {
        super(1);
        this.environment = overlayPresenter;
        this.layoutManager = linearLayoutManager;
        this.sortKey = sortKey;
    }

    @Override
    public final Object invoke(Object updatesListener) {
        // Every call makes a new adapter with the same sort key. An argument that is not an
        // UpdatesListener fails the cast.
        AbstractThumbnailAdapter.UpdatesListener listener = (AbstractThumbnailAdapter.UpdatesListener) updatesListener;
        return new SearchThumbnailAdapter(this.environment.environment, listener, this.layoutManager, this.sortKey);
    }
}
