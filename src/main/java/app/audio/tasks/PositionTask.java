/*
 * Runnable that stores a new position in PlayerInfo and then passes it to each listener with the
 * seeking flag. MediaSessionManager receives that flag as schedule and uses it to decide whether
 * to republish playback state.
 */
package app.audio.tasks;

import java.util.ArrayList;

public final class PositionTask implements Runnable {
    public final PlayerInfo owner;
    public final long position;
    public final boolean seeking;

    public PositionTask(PlayerInfo playerInfo, long position, boolean seeking) {
        this.owner = playerInfo;
        this.position = position;
        this.seeking = seeking;
    }

    @Override
    public final void run() {
        PlayerInfo playerInfo = this.owner;
        playerInfo.position = this.position;
        ArrayList arrayList = playerInfo.listeners;
        for (PlayerInfo.PlayerInfoListener listener : (ArrayList<PlayerInfo.PlayerInfoListener>) arrayList) {
            listener.onPositionChanged(playerInfo, this.seeking);
        }
    }

}
