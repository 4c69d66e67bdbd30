/*
 * Tap handler for song search rows. It plays the tapped track by enqueueing a call on a newly
 * built service context for the audio service connector.
 */
package app.library.ui;

import app.audio.listener.LocalSessionState;
import app.audio.listener.ProgressCall;
import app.audio.listener.MediaStoreObserverManager;
import app.audio.listener.ServiceContext;
import items.ItemWrapper;
import app.dialog.OverlayPresenter;
import app.dialog.WeakIdMap;
import app.media.library.ItemData;
import app.thumbnail.SearchThumbnailAdapter;

public final class SongActionHandler extends SimpleAdapter<SearchThumbnailAdapter> {
    @Override
    public final void onItemClick(WeakIdMap.Handle h) {
        // A missing handle, wrapper or item data ends the tap silently. The call passes 0, the
        // track id and null collection info rather than the row id.
        if (h == null) {
            return;
        }
        ItemWrapper value = (ItemWrapper) h.value;
        ItemData itemData = value != null ? (ItemData) value.item : null;
        if (itemData == null) return;
        MediaStoreObserverManager serviceContext = this.environment.getAudioServiceConnector();
        LocalSessionState sessionState = new LocalSessionState();
        ServiceContext call = new ServiceContext(serviceContext, serviceContext.handler, sessionState);
        ProgressCall request = new ProgressCall(0, itemData.trackId, null);
        call.hub.enqueueCallable(true, request);
    }

    public SongActionHandler(OverlayPresenter overlayPresenter, kotlin.jvm.functions.Function1 factory) {
        super(overlayPresenter, factory);
    }
}
