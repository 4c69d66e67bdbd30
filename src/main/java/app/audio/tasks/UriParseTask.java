/*
 * Runnable with three jobs chosen by kind, which reinterprets owner and service per kind. Kind 0
 * parses a track URI string, wraps it in a MediaTrack and loads it into the binder's player. Kind
 * 1 hands a MediaTrack to a Function1 callback. Any other kind loads track details for a playback
 * position on a BaseEnvComponent and posts a ResultTask with them, possibly null, to its
 * environment's handler.
 */
package app.audio.tasks;

import android.net.Uri;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import callback.ResultCallback;
import audio.engine.MediaTrack;
import audio.engine.PlaybackPosition;
import audio.engine.PlayerController;
import audio.engine.TrackSeedJsonMapper;
import kotlin.jvm.internal.Intrinsics;
import player.ui.BaseEnvComponent;
import player.TrackDetails;
import results.ResultTask;

public final class UriParseTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object service;

    public UriParseTask(int kind, Object owner, Object service) {
        this.kind = kind;
        this.owner = owner;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String trackUri = (String) this.owner;
                Intrinsics.checkNotNullParameter(trackUri, "$trackUri");
                AudioServiceBinder this$0 = (AudioServiceBinder) this.service;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A parse failure is printed and leaves uri null, so a MediaTrack with a null uri
                // is still built and loaded.
                Uri uri = null;
                try {
                    uri = Uri.parse(trackUri);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                MediaTrack track = new MediaTrack(uri);
                PlayerController player = this$0.store;
                player.getClass();
                player.load(new TrackSeedJsonMapper(track, null, 0L), true);
                return;
            case 1:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.owner;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke((MediaTrack) this.service);
                return;
            default:
                BaseEnvComponent this$02 = (BaseEnvComponent) this.service;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                PlaybackPosition playerTrack = (PlaybackPosition) this.owner;
                TrackDetails details = null;
                // A null position skips the loader, and a loader error is printed. In both cases
                // details stays null and the ResultTask is still posted, so the component always
                // gets a reply.
                if (playerTrack != null) {
                    try {
                        details = this$02.detailsLoader.load(playerTrack);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
                this$02.env.handler.post(new ResultTask(2, this$02, details));
                return;
        }
    }
}
