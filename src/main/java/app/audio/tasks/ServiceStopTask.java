package app.audio.tasks;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.galratec.musicplayer.audioservice.AudioService;

import helpers.CallbackRegistry;
import app.service.connector.BaseServiceConnector;
import app.audio.service.AudioServiceListener;
import kotlin.jvm.internal.Intrinsics;
import app.audio.listener.AudioServiceManager;
import app.audio.listener.ClearAction;
import app.audio.listener.MediaStoreObserverManager;

/**
 * Runs one of two actions picked by kind: 0 stops the AudioService and tells every registered
 * listener; any other value tells the registered clients of an AudioServiceManager that the
 * engine failed (onReady). The target must match the kind or the cast fails.
 */
public final class ServiceStopTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int startId;

    public ServiceStopTask(int startId, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.startId = startId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int flags = AudioService.defaultFlags;
                AudioService audioService = (AudioService) this.target;
                Intrinsics.checkNotNullParameter(audioService, "this$0");
                try {
                    // The service is asked to stop first, so listeners hear onStopped after
                    // the stop request has been made.
                    audioService.stopSelf(this.startId);
                    CallbackRegistry tracker = audioService.activeConnectionsTracker;
                    // A missing tracker is treated as an uninitialized property and thrown, then
                    // caught below, so no listener is told.
                    if (tracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activeConnectionsTracker");
                        throw null;
                    }
                    RemoteCallbackList callbacks = tracker.callbacks;
                    // Every beginBroadcast must be paired with finishBroadcast; each listener's
                    // exception is caught, so the loop always reaches it.
                    int count = callbacks.beginBroadcast();
                    for (int index = 0; index < count; index++) {
                        try {
                            AudioServiceListener ccb = (AudioServiceListener) callbacks.getBroadcastItem(index);
                            if (ccb != null) {
                                ccb.onStopped();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    callbacks.finishBroadcast();
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                BaseServiceConnector audioServiceManager = (AudioServiceManager) this.target;
                Intrinsics.checkNotNullParameter(audioServiceManager, "this$0");
                MediaStoreObserverManager session = (MediaStoreObserverManager) audioServiceManager.connector;
                // Fails fast with a NullPointerException when the connector is null.
                session.getClass();
                session.forEachClient(new ClearAction(1));
                return;
        }
    }
}
