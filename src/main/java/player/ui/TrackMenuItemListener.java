/*
 * Opens the export dialog for one resolved track when its menu item is clicked. It passes the
 * host's env, the bottom bar view and a playback state, then reports the click as handled by
 * returning true.
 */
package player.ui;

import android.view.MenuItem;

import app.export.ExportController;

import requests.SaveRequestHolder;

public final class TrackMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final BottomBarController host;
    public final ResolvedTrack track;

    public TrackMenuItemListener(BottomBarController host, ResolvedTrack track) {
        this.host = host;
        this.track = track;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BottomBarController controller = this.host;
        ResolvedTrack resolvedTrack = this.track;

        // The state is fetched on each click rather than at construction, so the dialog gets the
        // playback state current at that moment.
        SaveRequestHolder.PlaybackState state = controller.stateHolder.invoke();
        ExportController dialog = new ExportController(
                controller.env,
                resolvedTrack,
                true,
                controller.bar,
                state
        );
        dialog.showExportDialog();

        return true;
    }
}
