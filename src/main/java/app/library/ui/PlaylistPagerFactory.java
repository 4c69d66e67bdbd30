/*
 * One-argument function that turns the pager's updates listener into a CollectionThumbnailAdapter
 * for one playlist. It uses the overlay presenter's UI environment, the layout manager and the
 * playlist info.
 */
package app.library.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.OverlayPresenter;
import app.media.library.PlaylistInfo;
import app.thumbnail.AbstractThumbnailAdapter;
import app.thumbnail.CollectionThumbnailAdapter;

public final class PlaylistPagerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OverlayPresenter environment;
    public final LinearLayoutManager layoutManager;
    public final PlaylistInfo pagerInfo;

    public PlaylistPagerFactory(OverlayPresenter overlayPresenter, LinearLayoutManager linearLayoutManager, PlaylistInfo playlistInfo) {
        // Arity 1 tells the function base class that invoke takes one argument.
        super(1);
        this.environment = overlayPresenter;
        this.layoutManager = linearLayoutManager;
        this.pagerInfo = playlistInfo;
    }

    @Override
    public final Object invoke(Object updatesListener) {
        // Each call builds a new adapter. The argument must be an UpdatesListener, or the cast
        // throws.
        AbstractThumbnailAdapter.UpdatesListener listener = (AbstractThumbnailAdapter.UpdatesListener) updatesListener;
        return new CollectionThumbnailAdapter(this.environment.environment, listener, this.layoutManager, this.pagerInfo);
    }
}
