/*
 * Runnable that fetches one item of a PlaylistInfo and passes it on. It asks the controller's
 * manager for the item at position, then submits a BitmapTask to the controller's tasks. The
 * BitmapTask carries the factory, the info, the position, that item and 0.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import app.database.ItemInflater;
import app.media.library.PlaylistInfo;

import consent.ConsentUpdateListener;

import kotlin.jvm.internal.Intrinsics;

public final class TrackInfoTask implements Runnable {
    public final AudioServiceController service;
    public final PlaylistInfo trackChange;
    public final int position;
    public final AudioServiceController.AudioServiceFactory callback;

    /**
     * The ConsentUpdateListener argument is stored as the AudioServiceFactory callback.
     */
    public TrackInfoTask(AudioServiceController audioServiceController, PlaylistInfo playlistInfo, int i, ConsentUpdateListener consentUpdateListener) {
        this.service = audioServiceController;
        this.trackChange = playlistInfo;
        this.position = i;
        this.callback = consentUpdateListener;
    }

    @Override
    public final void run() {
        AudioServiceController audioServiceController = this.service;
        Intrinsics.checkNotNullParameter(audioServiceController, "this$0");
        PlaylistInfo playlistInfo = this.trackChange;
        Intrinsics.checkNotNullParameter(playlistInfo, "$tci");
        AudioServiceController.AudioServiceFactory audioServiceFactory = this.callback;
        Intrinsics.checkNotNullParameter(audioServiceFactory, "$cb");
        ItemInflater itemInflater = audioServiceController.manager;
        int i = this.position;
        // getItem runs on whatever thread executes this task; BitmapTask only receives its result.
        audioServiceController.tasks.submit(new BitmapTask(audioServiceFactory, playlistInfo, i, itemInflater.getItem(playlistInfo, i), 0));
    }
}
