package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import audio.engine.MediaTrack;
import audio.engine.PlayerController;
import audio.engine.TrackSeedJsonMapper;
import kotlin.jvm.internal.Intrinsics;
import app.media.library.PlaylistInfo;

/**
 * Loads a track whose playlist comes from mode and size, then starts it with argument true.
 */
public final class SetRepeatModeTask implements Runnable {
    public final int flags;
    public final int mode;
    public final long position;
    public final long size;
    public final AudioServiceBinder service;

    public SetRepeatModeTask(int mode, long size, AudioServiceBinder audioServiceBinder, long position, int flags) {
        this.mode = mode;
        this.size = size;
        this.service = audioServiceBinder;
        this.position = position;
        this.flags = flags;
    }

    @Override
    public final void run() {
        PlaylistInfo playlistInfo;
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int type = 0;
        int requested = this.mode;
        // Only 1–5 give a playlist; any other mode leaves type 0 and the track gets no playlist,
        // e.g. mode 7 gives null.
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
            playlistInfo = new PlaylistInfo(type, this.size);
        }
        MediaTrack track = new MediaTrack(this.flags, this.position, playlistInfo);
        PlayerController player = this$0.store;
        player.getClass();
        // The mapper gets no extra data and offset 0.
        player.load(new TrackSeedJsonMapper(track, null, 0L), true);
    }
}
