/*
 * Runnable that maps a requested play mode index to a play mode and stores it under KEY_PLAY_MODE
 * in the queue manager's preferences via PlayModes.toStoredValue. It then executes a
 * CallbackDispatchTask with that mode on the queue manager's source.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import audio.engine.PlayerController;
import audio.engine.PreferencesStore;
import audio.engine.QueueManager;
import kotlin.jvm.internal.Intrinsics;
import modes.PlayModes;

public final class SetPlayModeTask implements Runnable {
    public final AudioServiceBinder service;
    public final int playModeIndex;

    public SetPlayModeTask(AudioServiceBinder audioServiceBinder, int playModeIndex) {
        this.service = audioServiceBinder;
        this.playModeIndex = playModeIndex;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Requests 1 to 5 map to themselves, and every other value falls to 4; for example, 0 or 7
        // become 4, because the last test promotes only an exact 5.
        int playMode = 1;
        int requested = this.playModeIndex;
        if (requested != 1) {
            playMode = 2;
            if (requested != 2) {
                playMode = 3;
                if (requested != 3) {
                    playMode = 4;
                    if (requested != 4 && requested == 5) {
                        playMode = 5;
                    }
                }
            }
        }
        PlayerController player = this$0.store;
        player.getClass();
        QueueManager queueManager = player.queue;
        queueManager.getClass();
        PreferencesStore preferencesStore = queueManager.preferences;
        preferencesStore.getClass();
        // apply() saves the preference in the background without blocking, so the dispatch below
        // proceeds right away.
        preferencesStore.preferences.edit().putInt("KEY_PLAY_MODE", PlayModes.toStoredValue(playMode)).apply();
        CallbackDispatchTask task = new CallbackDispatchTask(playMode, 1, queueManager);
        queueManager.source.execute(task);
    }
}
