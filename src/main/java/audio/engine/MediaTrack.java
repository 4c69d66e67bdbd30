/*
 * Represents one playable track in one of two forms: a MediaStore audio id with the collection and
 * position it came from, or a bare Uri. The third constructor rebuilds either form from JSON.
 * getUri turns both forms into a single Uri, building a content Uri from the id for MediaStore
 * tracks.
 */
package audio.engine;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.library.PlaylistInfo;

public final class MediaTrack {
    public final Uri uri;
    public final long trackId;
    public final PlaylistInfo collection;
    public final boolean isFromMediaStore;
    public final int positionInCollection;

    public MediaTrack(int positionInCollection, long trackId, PlaylistInfo collection) {
        this.isFromMediaStore = true;
        this.trackId = trackId;
        this.collection = collection;
        this.positionInCollection = positionInCollection;
        // MediaStore tracks keep no Uri; getUri derives it from trackId.
        this.uri = null;
    }

    public MediaTrack(Uri uri) {
        this.isFromMediaStore = false;
        this.uri = uri;
        this.trackId = 0L;
        this.collection = null;
        this.positionInCollection = 0;
    }

    public MediaTrack(JSONObject jsonObject) throws JSONException {
        // The boolean, id, position and both collection keys must be present; a missing one throws
        // JSONException out of the constructor.
        boolean z = jsonObject.getBoolean("key_isFromMediaStore");
        this.isFromMediaStore = z;

        String optString = jsonObject.optString("key_uri", "");
        // A missing or empty key_uri leaves uri null.
        this.uri = optString.length() == 0 ? null : Uri.parse(optString);

        this.trackId = jsonObject.getLong("key_trackId");
        this.positionInCollection = jsonObject.getInt("key_positionInCollection");

        int type = jsonObject.getInt("key_collectionIdentifier_type");
        long collectionId = jsonObject.getLong("key_collectionIdentifier_id");

        // Only types 1..5 are known; anything else means there is no collection.
        int collectionType = 1;
        if (type != 1) {
            collectionType = 2;
            if (type != 2) {
                collectionType = 3;
                if (type != 3) {
                    collectionType = 4;
                    if (type != 4) {
                        collectionType = 5;
                        if (type != 5) {
                            collectionType = 0;
                        }
                    }
                }
            }
        }

        // Unknown types give a null collection even when the track is a MediaStore one, while
        // trackId and position are still restored.
        this.collection = collectionType != 0 ? new PlaylistInfo(collectionType, collectionId) : null;
    }

    public final Uri getUri() {
        // For trackId 42 this yields the external audio content Uri with 42 appended as its last
        // path segment.
        return !this.isFromMediaStore ? this.uri : ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, this.trackId);
    }
}
