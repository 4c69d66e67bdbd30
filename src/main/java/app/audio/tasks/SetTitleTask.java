/*
 * Runnable that posts a PayloadTask carrying two integer options and a title onto the binder's
 * PlayerController notifications queue.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import audio.engine.PayloadTask;
import audio.engine.PlayerController;
import kotlin.jvm.internal.Intrinsics;

public final class SetTitleTask implements Runnable {
    public final AudioServiceBinder service;
    public final int option1;
    public final int option2;
    public final String title;

    public SetTitleTask(AudioServiceBinder audioServiceBinder, int option1, int option2, String title) {
        this.service = audioServiceBinder;
        this.option1 = option1;
        this.option2 = option2;
        this.title = title;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String str = this.title;
        // A null title becomes an empty string, so PayloadTask never receives null.
        if (str == null) {
            str = "";
        }
        PlayerController player = this$0.store;
        // getClass() only acts as a null check on the player.
        player.getClass();
        // The options are passed through unchanged, in the order given to the constructor.
        PayloadTask update = new PayloadTask(this.option1, this.option2, str);
        player.notifications.post(update);
    }
}
