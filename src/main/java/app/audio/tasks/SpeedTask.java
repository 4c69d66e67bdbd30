/*
 * Runnable that stores a new speed in PlayerInfo and calls onSpeedChanged on each listener, which
 * makes MediaSessionManager publish a state carrying the new speed.
 */
package app.audio.tasks;

import java.util.ArrayList;

public final class SpeedTask implements Runnable {
    public final PlayerInfo owner;
    public final double speed;

    public SpeedTask(PlayerInfo playerInfo, double speed) {
        this.owner = playerInfo;
        this.speed = speed;
    }

    @Override
    public final void run() {
        PlayerInfo playerInfo = this.owner;
        playerInfo.speed = this.speed;
        ArrayList<PlayerInfo.PlayerInfoListener> arrayList = playerInfo.listeners;
        for (PlayerInfo.PlayerInfoListener listener : arrayList) {
            listener.onSpeedChanged(playerInfo);
        }
    }

}
