/*
 * Pushes a track's details into the player bar on the UI thread. The controller is reached through
 * the component cast to PlayerBarCallbacks, and nothing happens while the upper bar is absent.
 * Otherwise it records the track for the lower bar, then fills title, subtitle and artwork, or
 * shows the no-track text with empty fields.
 */
package results;

import player.TrackDetails;
import player.ui.BaseEnvComponent;
import player.ui.PlayerBar;
import player.ui.PlayerBarCallbacks;

/**
 * Kind 2, on the UI handler: shows the loaded details of the current track in the player bar
 * (title, artist, artwork) and selects it for the lower bar's menu; without details the bar says
 * there is no track.
 */
public final class ResultTask implements Runnable {
    public final int kind;
    public final BaseEnvComponent component;
    public final TrackDetails details;

    public ResultTask(int kind, BaseEnvComponent component, TrackDetails details) {
        this.kind = kind;
        this.component = component;
        this.details = details;
    }

    @Override
    public final void run() {
        // component must implement PlayerBarCallbacks, or this cast throws ClassCastException.
        PlayerBar bar = ((PlayerBarCallbacks) component).controller.upperBar;
        if (bar == null) {
            // Returning here also leaves the lower bar's selection unchanged.
            return;
        }
        // The lower bar's "more" menu (save, export) acts on this track.
        ((PlayerBarCallbacks) component).controller.lowerBar.selectedTrack = details == null ? null : new player.ui.ResolvedTrack(details.track, details.title);
        // The selection was set just before, so null details also clear the lower bar's track.
        if (details == null) {
            bar.trackTitle.setText(com.galratec.musicplayer.R.string.no_track);
            bar.trackSubTitle.setText("");
            bar.setTrackImage(null);
            return;
        }
        bar.trackTitle.setText(details.title);
        bar.trackSubTitle.setText(details.artist);
        // artwork may be null; the same call clears the image in the no-track branch.
        bar.setTrackImage(details.artwork);
    }
}
