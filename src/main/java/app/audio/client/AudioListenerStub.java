/*
 * Converts raw track and volume callbacks from the audio service binder into app objects and hands
 * them to the owning connector. onTrackChanged builds a MediaTrack in one of two ways. It uses an
 * id and a collection type when z is set, or a URI string otherwise. It then wraps the track with
 * j3 in a PlaybackPosition and posts a TaskRunnable. onVolumeChanged accepts only values 1 to 5
 * and posts a CollectionTypeTask. Both methods post through owner.postIfCurrent with this stub's
 * connection.
 */
package app.audio.client;

import android.net.Uri;
import android.util.Log;

import collections.CollectionTypeTask;
import app.audio.listener.AudioServiceManager;
import app.audio.listener.TaskRunnable;
import app.audio.service.AudioServiceListener;
import app.media.library.PlaylistInfo;
import app.service.connector.BaseServiceConnector;

import audio.engine.MediaTrack;
import audio.engine.PlaybackPosition;

public abstract class AudioListenerStub extends AudioServiceListener.Stub {
    @Override
    public final void onTrackChanged(boolean z, long j, String str, int i, long j2, int i2, long j3) {
        PlaylistInfo playlistInfo;
        PlaybackPosition playbackPosition;
        MediaTrack mediaTrack;
        // When z is true the track is built from i2, j and an optional PlaylistInfo. Otherwise str
        // is parsed as a URI, and a null str gives no track.
        if (z) {
            int collectionType;
            // Only 1 to 5 pass through unchanged; any other i becomes 0, meaning no PlaylistInfo.
            // Example: i = 7 gives collectionType 0, so playlistInfo is null, but the MediaTrack
            // is still built.
            switch (i) {
                case 1 : {
                    collectionType = 1;
                    break;
                }
                case 2 : {
                    collectionType = 2;
                    break;
                }
                case 3 : {
                    collectionType = 3;
                    break;
                }
                case 4 : {
                    collectionType = 4;
                    break;
                }
                case 5 : {
                    collectionType = 5;
                    break;
                }
                default : {
                    collectionType = 0;
                }
            }
            if (collectionType != 0) {
                playlistInfo = new PlaylistInfo(collectionType, j2);
            } else {
                playlistInfo = null;
            }
            mediaTrack = new MediaTrack(i2, j, playlistInfo);
        } else if (str != null) {
            // Any Throwable from parsing is printed and becomes a null track, so a bad string
            // never escapes this binder callback.
            try {
                Uri parse = Uri.parse(str);
                if (parse != null) {
                    mediaTrack = new MediaTrack(parse);
                } else {
                    mediaTrack = null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                mediaTrack = null;
            }
        } else {
            mediaTrack = null;
        }
        // A null track gives a null PlaybackPosition, and that null is still posted in the
        // TaskRunnable.
        if (mediaTrack != null) {
            playbackPosition = new PlaybackPosition(mediaTrack, j3);
        } else {
            playbackPosition = null;
        }
        // The cast requires this instance to be an AudioServiceManager.AudioServiceListenerStub;
        // any other subclass fails here with ClassCastException. owner and connection are read
        // from it.
        AudioServiceManager.AudioServiceListenerStub audioServiceListenerStub = (AudioServiceManager.AudioServiceListenerStub) this;
        BaseServiceConnector baseServiceConnector = audioServiceListenerStub.owner;
        baseServiceConnector.postIfCurrent(audioServiceListenerStub.connection, new TaskRunnable(0, audioServiceListenerStub.owner, playbackPosition));
    }

    @Override
    public final void onVolumeChanged(int i) {
        boolean z;
        // Same 1 to 5 filter as above. Example: i = 9 becomes 0, which is logged with a fresh
        // Exception for its stack trace, and nothing is posted.
        switch (i) {
            case 1 : {
                i = 1;
                break;
            }
            case 2 : {
                i = 2;
                break;
            }
            case 3 : {
                i = 3;
                break;
            }
            case 4 : {
                i = 4;
                break;
            }
            case 5 : {
                i = 5;
                break;
            }
            default : {
                i = 0;
            }
        }
        if (i == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Log.e("AudioServiceClient", "invalid collection type", new Exception());
        }
        if (i != 0) {
            AudioServiceManager.AudioServiceListenerStub audioServiceListenerStub = (AudioServiceManager.AudioServiceListenerStub) this;
            BaseServiceConnector baseServiceConnector = audioServiceListenerStub.owner;
            // The validated value goes to CollectionTypeTask together with 2 and the connector
            // itself.
            baseServiceConnector.postIfCurrent(audioServiceListenerStub.connection, new CollectionTypeTask(i, 2, baseServiceConnector));
        }
    }
}
