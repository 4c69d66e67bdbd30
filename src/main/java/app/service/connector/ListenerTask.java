/*
 * Runs one of two deferred updates. Kind 0 prunes cleared weak references from a CallbackRegistry
 * and appends the new client, completing CallbackRegistry.register on the handler's thread. Any
 * other kind applies a new playback position to a PlayerInfo. A null position clears the track;
 * otherwise the details are fetched asynchronously under a fresh request id. Both paths reset
 * position to zero and notify every listener.
 */
package app.service.connector;

import app.audio.tasks.DispatchTask;
import app.audio.tasks.PlayerInfo;
import app.audio.tasks.TrackInfoCallback;
import kotlin.jvm.internal.Intrinsics;
import audio.engine.PlaybackPosition;

import com.google.android.gms.internal.ads.TaskQueue;
import com.google.android.gms.internal.ads.TrackDetailsFetcher;
import com.google.android.gms.internal.ads.SerialExecutor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ListenerTask implements Runnable {

    // 0: adds a client reference to a CallbackRegistry; otherwise applies a track to a PlayerInfo
    public final int kind;
    public final Object target;
    public final Object argument;

    public ListenerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CallbackRegistry registry = (CallbackRegistry) this.target;
                Intrinsics.checkNotNullParameter(registry, "this$0");
                ArrayList refs = registry.weakRefs;
                // Walks backwards so removing index i leaves the lower, unvisited indices in
                // place. Example: [x, cleared, y] loses index 1 and becomes [x, y] before the new
                // entry is appended.
                int i = refs.size() - 1;
                if (i >= 0) {
                    while (true) {
                        int next = i - 1;
                        if (((WeakReference) refs.get(i)).get() == null) {
                            refs.remove(i);
                        }
                        if (next < 0) {
                            break;
                        }
                        i = next;
                    }
                }
                // Registering the same client twice adds a second entry, so forEachClient would
                // invoke it twice.
                refs.add(new WeakReference(this.argument));
                return;
            }
            default: {
                PlayerInfo playerInfo = (PlayerInfo) this.target;
                Intrinsics.checkNotNullParameter(playerInfo, "this$0");
                PlaybackPosition track = (PlaybackPosition) this.argument;
                if (track == null) {
                    playerInfo.applyTrack(null);
                } else {
                    // Each non-null track increments requestId, and the new value goes to the
                    // callback together with the request.
                    long requestId = playerInfo.requestId += 1L;
                    TrackInfoCallback callback = new TrackInfoCallback(playerInfo, requestId);
                    TrackDetailsFetcher player = playerInfo.detailsFetcher;
                    DispatchTask dispatchTask = new DispatchTask(player, track, callback, 1);
                    ((SerialExecutor) ((TaskQueue) player.queue).g).post(dispatchTask);
                }
                // Position is reset and listeners are told right away, without waiting for the
                // fetched details.
                playerInfo.position = 0L;
                for (PlayerInfo.PlayerInfoListener listener : (ArrayList<PlayerInfo.PlayerInfoListener>) playerInfo.listeners) {
                    listener.onPositionChanged(playerInfo, true);
                }
                return;
            }
        }
    }
}
