/*
 * Holds a track seed, an optional extras string and an offset, and writes them out as one JSON
 * object: the seed's fields nested under KEY_SEED, extras under KEY_EXTRAS and the offset under
 * KEY_OFFSET. PlaybackSession reads seed to find the PCM cache entry and the track URI, and
 * prepare() parses extras for a saved loop range.
 */
package audio.engine;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import types.CollectionTypes;
import app.media.library.PlaylistInfo;

public final class TrackSeedJsonMapper {
    public final long offset;
    public final String extras;
    public final MediaTrack seed;

    public TrackSeedJsonMapper(MediaTrack playerTrackSeed, String extras, long defaultPlaybackPosition) {
        Intrinsics.checkNotNullParameter(playerTrackSeed, "playerTrackSeed");
        this.seed = playerTrackSeed;
        this.extras = extras;
        this.offset = defaultPlaybackPosition;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        MediaTrack audioTrack = this.seed;
        audioTrack.getClass();
        JSONObject seedJson = new JSONObject();
        seedJson.put("key_isFromMediaStore", audioTrack.isFromMediaStore);
        long trackId = audioTrack.trackId;
        seedJson.put("key_trackId", trackId);
        Uri uri = audioTrack.uri;
        String uriText;
        // A missing URI, or one whose string form is null, is written as an empty string.
        if (uri == null || (uriText = uri.toString()) == null) {
            uriText = "";
        }
        seedJson.put("key_uri", uriText);
        seedJson.put("key_positionInCollection", audioTrack.positionInCollection);

        int type;
        long id;
        PlaylistInfo collectionIdentifier = audioTrack.collection;
        // A seed with no collection is written with type 0 and id 0.
        if (collectionIdentifier == null) {
            type = 0;
            id = 0;
        } else {
            int identifierType = CollectionTypes.toIdentifierType(collectionIdentifier.type);
            long collectionId = collectionIdentifier.id;
            type = identifierType;
            id = collectionId;
        }

        seedJson.put("key_collectionIdentifier_type", type);
        seedJson.put("key_collectionIdentifier_id", id);
        json.put("KEY_SEED", seedJson);

        String str = this.extras;
        if (str != null) {
            // extras goes in as a string value, not as a nested object, and the key is left out
            // when it is null.
            json.put("KEY_EXTRAS", str);
        }

        json.put("KEY_OFFSET", this.offset);
        return json;
    }
}
