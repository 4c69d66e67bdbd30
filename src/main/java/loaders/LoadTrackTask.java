/*
 * Chooses the index to play within a collection, loads its item, and reports either a MediaTrack
 * or onFinished to the request's callback. Auto-play draws indexes from a shuffled pool, fade
 * wraps the index around the list, and otherwise the index is used as given.
 */
package loaders;

import app.database.ItemInflater;
import app.media.library.ItemData;

import audio.engine.MediaTrack;
import audio.engine.PlayTrackRequest;
import audio.engine.PlaybackController;
import audio.engine.ShuffledIntPool;

import com.galratec.musicplayer.audioservice.AudioServiceController;

/**
 * Finds the next track of a collection on the service's executor and reports it, or null, to the
 * request's callback.
 */
public final class LoadTrackTask implements Runnable {
    public final int kind;
    public final PlayTrackRequest request;
    public final AudioServiceController service;

    public LoadTrackTask(int kind, PlayTrackRequest request, AudioServiceController service) {
        this.kind = kind;
        this.request = request;
        this.service = service;
    }

    @Override
    public final void run() {
        PlayTrackRequest r = this.request;
        ItemInflater manager = this.service.manager;
        int count = manager.getItemCount(r.track);
        int index = r.index;
        // autoPlay takes precedence over fade when both are set; an empty collection skips both
        // branches, so the lookup below finds nothing.
        if (count > 0 && r.autoPlay) {
            // Shuffle: the next index comes from the pool, rebuilt when the collection size changed.
            PlaybackController controller = r.controller;
            ShuffledIntPool pool = controller.pool;
            // The pool is rebuilt from the current index when the count differs, and refilled once
            // its cursor passes the end, so every draw has a value to take.
            if (pool.size != count) {
                pool = new ShuffledIntPool(count, index);
                controller.pool = pool;
            } else if (pool.cursor >= pool.values.length) {
                pool.refill(index);
            }
            index = pool.values[pool.cursor++];
        } else if (count > 0 && r.fade) {
            // Wraps around both ends of the list.
            index = ((index % count) + count) % count;
        }
        // Any index outside [0, count) yields no item and ends with onFinished; a null item from
        // the manager ends the same way.
        ItemData item = index >= 0 && index < count ? manager.getItem(r.track, index) : null;
        if (item == null) {
            r.callback.onFinished();
        } else {
            r.callback.onTrackLoaded(new MediaTrack(index, item.trackId, r.track));
        }
    }
}
