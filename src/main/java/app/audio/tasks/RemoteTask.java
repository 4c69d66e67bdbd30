/*
 * Runnable that sets PlayerInfo.playing and then notifies each listener through onPlayingChanged.
 * MediaSessionManager reacts by publishing a new playback state.
 */
package app.audio.tasks;

import java.util.ArrayList;

public final class RemoteTask implements Runnable {
    public final PlayerInfo owner;
    public final boolean playing;

    public RemoteTask(PlayerInfo playerInfo, boolean isPlaying) {
        this.owner = playerInfo;
        this.playing = isPlaying;
    }

    @Override
    public final void run() {
        PlayerInfo playerInfo = this.owner;
        playerInfo.playing = this.playing;
        ArrayList arrayList = playerInfo.listeners;
        for (PlayerInfo.PlayerInfoListener listener : (ArrayList<PlayerInfo.PlayerInfoListener>) arrayList) {
            listener.onPlayingChanged(playerInfo);
        }
    }

}
