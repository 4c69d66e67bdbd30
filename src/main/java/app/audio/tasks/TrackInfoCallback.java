/*
 * Kotlin Function1 callback that applies fetched TrackDetails to PlayerInfo only while its
 * requestId still equals PlayerInfo.requestId.
 */
package app.audio.tasks;

import player.TrackDetails;

public final class TrackInfoCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PlayerInfo info;
    public final long requestId;

    public TrackInfoCallback(PlayerInfo playerInfo, long requestId) {
        super(1);
        this.info = playerInfo;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackDetails trackInfo = (TrackDetails) obj;
        PlayerInfo playerInfo = this.info;
        // Stale results are dropped: a callback for request 5 that arrives after requestId has
        // moved to 6 changes nothing. Null details for the current id still pass and reset the
        // track fields.
        if (playerInfo.requestId == this.requestId) {
            playerInfo.applyTrack(trackInfo);
        }
        return kotlin.Unit.INSTANCE;
    }
}
