package app.audio.callback;

import app.media.library.ItemData;
import app.media.library.PlaylistInfo;

/**
 * Client-side answer to a track query: accept gets the track at a position of a collection,
 * onTrackItem says there is none there.
 */
public interface TrackItemListener {
    void onTrackItem(PlaylistInfo collection, int position);

    void accept(PlaylistInfo collection, int position, ItemData data);
}
