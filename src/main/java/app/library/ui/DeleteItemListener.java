/*
 * Menu click listener that deletes the clicked item's track. It builds a MediaDeleter from the
 * adapter's UI environment, the item's track id and an ErrorToastCallback on that same
 * environment, then runs deleteTrack(true).
 */
package app.library.ui;

import android.view.MenuItem;

import app.dialog.ErrorToastCallback;
import app.dialog.MediaDeleter;
import app.main.UiEnv;
import app.media.library.ItemData;

public final class DeleteItemListener implements MenuItem.OnMenuItemClickListener {
    public final SimpleAdapter handler;
    public final ItemData item;

    public DeleteItemListener(SimpleAdapter handler, ItemData item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SimpleAdapter adapter = this.handler;
        ItemData item = this.item;
        UiEnv c = adapter.environment;
        ErrorToastCallback callback = new ErrorToastCallback(c);
        new MediaDeleter(c, item.trackId, callback).deleteTrack(true);
        // Returning true marks the click as consumed.
        return true;
    }
}
