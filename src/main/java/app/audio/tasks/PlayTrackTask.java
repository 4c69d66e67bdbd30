/*
 * A Runnable that builds a MediaTrack from a track id, the track's position in a collection and an
 * optional PlaylistInfo, then passes it to the service binder's PlayerController through load with
 * true. A PlaylistInfo is made only for collection types 1 to 5. Any other type gives a track with
 * no playlist.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import audio.engine.MediaTrack;
import audio.engine.PlayerController;
import audio.engine.TrackSeedJsonMapper;
import kotlin.jvm.internal.Intrinsics;
import app.media.library.PlaylistInfo;

/**
 * Loads a track whose playlist comes from collectionType and collectionId, then starts it with
 * argument true.
 */
public final class PlayTrackTask implements Runnable {
    public final int positionInCollection;
    public final int collectionType;
    public final long trackId;
    public final long collectionId;
    public final AudioServiceBinder service;

    /**
     * The parameters come in a different order from the fields: collectionType, collectionId,
     * service, trackId, positionInCollection.
     */
    public PlayTrackTask(int collectionType, long collectionId, AudioServiceBinder audioServiceBinder, long trackId, int positionInCollection) {
        this.collectionType = collectionType;
        this.collectionId = collectionId;
        this.service = audioServiceBinder;
        this.trackId = trackId;
        this.positionInCollection = positionInCollection;
    }

    @Override
    public final void run() {
        PlaylistInfo playlistInfo;
        AudioServiceBinder this$0 = this.service;
        // Throws with this$0 as the parameter name if service is null, before any track is built.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int type = 0;
        int requested = this.collectionType;
        // Only 1–5 give a playlist; any other collectionType leaves type 0 and the track gets no
        // playlist, e.g. 7 gives null.
        if (requested == 1) {
            type = 1;
        } else if (requested == 2) {
            type = 2;
        } else if (requested == 3) {
            type = 3;
        } else if (requested == 4) {
            type = 4;
        } else if (requested == 5) {
            type = 5;
        }
        if (type == 0) {
            playlistInfo = null;
        } else {
            // For example, collectionType 3 and collectionId 42 give PlaylistInfo(3, 42).
            playlistInfo = new PlaylistInfo(type, this.collectionId);
        }
        MediaTrack track = new MediaTrack(this.positionInCollection, this.trackId, playlistInfo);
        PlayerController player = this$0.store;
        // getClass throws NullPointerException when store is null, so a missing player fails here
        // rather than inside load.
        player.getClass();
        // The mapper gets no extra data and offset 0.
        player.load(new TrackSeedJsonMapper(track, null, 0L), true);
    }
}
