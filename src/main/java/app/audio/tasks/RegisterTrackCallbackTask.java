/*
 * Runnable that requests track information for a playlist at an index on behalf of a remote
 * track-item callback. It wraps the callback in a ConsentUpdateListener and posts a TrackInfoTask
 * onto the executor in the controller's playerRef. BitmapTask's kind-0 branch reads the callback
 * back out of such a listener's owner to report added or removed items.
 */
package app.audio.tasks;

import com.google.android.gms.internal.ads.SerialExecutor;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import consent.ConsentUpdateListener;
import app.audio.service.AudioCollectionTrackItemCallback;
import kotlin.jvm.internal.Intrinsics;
import app.media.library.PlaylistInfo;

public final class RegisterTrackCallbackTask implements Runnable {
    public final int index;
    public final AudioCollectionTrackItemCallback callback;
    public final AudioServiceBinder service;
    public final PlaylistInfo trackInfo;

    public RegisterTrackCallbackTask(AudioServiceBinder audioServiceBinder, PlaylistInfo playlistInfo, int index, AudioCollectionTrackItemCallback audioCollectionTrackItemCallback) {
        this.service = audioServiceBinder;
        this.trackInfo = playlistInfo;
        this.index = index;
        this.callback = audioCollectionTrackItemCallback;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PlaylistInfo tci = this.trackInfo;
        Intrinsics.checkNotNullParameter(tci, "$tci");
        AudioCollectionTrackItemCallback ccb = this.callback;
        Intrinsics.checkNotNullParameter(ccb, "$ccb");
        // The ConsentUpdateListener acts as a carrier, and its owner must be this callback for
        // BitmapTask's later cast to work.
        ConsentUpdateListener listener = new ConsentUpdateListener(ccb);
        AudioServiceController controller = this$0.controller;
        controller.getClass();
        TrackInfoTask task = new TrackInfoTask(controller, tci, this.index, listener);
        ((SerialExecutor) controller.playerRef.g).post(task);
    }
}
