/*
 * Runnable that performs one of six unrelated jobs chosen by kind, casting target to the type that
 * job needs. A kind and its target must therefore be paired correctly, or the cast throws. The
 * jobs cover clearing the app-open loading flag, restoring player state, unbinding the audio
 * service, advancing a latch, cancelling saving tasks and starting the saving service's check.
 */
package ads;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;

import app.audio.listener.AudioServiceManager;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.savingservice.SavedFilesManager;
import com.galratec.musicplayer.savingservice.SavingService;

import latch.Latch;
import latch.LatchController;
import latch.LatchTask;

import audio.engine.DelegatingPlaybackListener;
import audio.engine.PlayerControls;
import audio.engine.PlayerController;
import playback.StateSnapshot;
import audio.engine.PlaybackPosition;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AppOpenAdManager manager = (AppOpenAdManager) this.target;
                // Lets the next AppOpenAdManager.loadAd call start a new request after a failed
                // load.
                manager.isLoading = false;
                return;
            case 1:
                AudioServiceBinder binder = (AudioServiceBinder) this.target;
                PlayerController store = binder.store;
                DelegatingPlaybackListener clock = store.clock;
                PlaybackPosition track = clock.track;
                PlayerControls delegate = clock.delegate;
                delegate.setPosition(track);
                // The call order differs by clock.ready: when ready, paused is set before shuffle;
                // otherwise shuffle is set before unpausing.
                if (clock.ready) {
                    delegate.setPaused(true);
                    delegate.setShuffle(clock.playing);
                } else {
                    delegate.setShuffle(clock.playing);
                    delegate.setPaused(false);
                }
                long position = clock.position;
                delegate.updateState(clock.trackIndex, position, true);
                delegate.setRepeatMode(clock.mode);
                StateSnapshot snapshot = new StateSnapshot();
                // Posted only after every delegate setter has run.
                store.notifications.post(snapshot);
                return;
            case 2:
                AudioServiceManager audioServiceManager = (AudioServiceManager) this.target;
                audioServiceManager.unbind();
                audioServiceManager.restartPending = true;
                return;
            case 3:
                LatchController controller = (LatchController) this.target;
                // Only a CAUGHT latch re-arms and fires; any other state, including ARMED, falls
                // back to IDLE.
                if (controller.state == Latch.State.CAUGHT) {
                    controller.state = Latch.State.ARMED;
                    Handler handler = controller.handler;
                    handler.post(controller.action);
                    // Both go to the same handler, so action runs before the LatchTask queued
                    // after it.
                    handler.post(new LatchTask(0, controller));
                    return;
                }
                controller.state = Latch.State.IDLE;
                return;
            case 4:
                int marker = SavingService.defaultId;
                SavingService service = (SavingService) this.target;
                service.cancelTasks();
                return;
            default:
                SavedFilesManager filesManager = (SavedFilesManager) this.target;
                Intent intent = new Intent("com.galratec.audio.reverse.music.audio.player.CHECK");
                // An explicit component is needed because Android rejects implicit intents passed
                // to startService since API 21.
                intent.setComponent(new ComponentName(filesManager.context, (Class<?>) SavingService.class));
                filesManager.context.startService(intent);
                return;
        }
    }
}
