/*
 * Applies a wake-lock hold state and, when not stopping, sends the service a NO_TASK intent. The
 * intent is tied to the token the runnable was created with: if the service's taskToken has
 * changed since then, only the wake-lock state is applied.
 */
package app.service;

import android.content.ComponentName;
import android.content.Intent;

import com.galratec.musicplayer.savingservice.SavingService;

import kotlin.jvm.internal.Intrinsics;

import helpers.WakeLockAction;

public final class StopServiceRunnable implements Runnable {
    public final WakeLockAction callback;
    public final boolean isStopping;
    public final Object token;
    public final SavingService service;

    public StopServiceRunnable(WakeLockAction wakeLockAction, boolean isStopping, Object token, SavingService savingService) {
        this.callback = wakeLockAction;
        this.isStopping = isStopping;
        this.token = token;
        this.service = savingService;
    }

    @Override
    public final void run() {
        WakeLockAction wakeLockAction = this.callback;
        Intrinsics.checkNotNullParameter(wakeLockAction, "$wla");
        Object obj = this.token;
        Intrinsics.checkNotNullParameter(obj, "$token");
        SavingService savingService = this.service;
        Intrinsics.checkNotNullParameter(savingService, "this$0");
        boolean stopping = this.isStopping;
        // The wake-lock state is set from isStopping before any check, so it changes even when the
        // rest is skipped.
        wakeLockAction.setHeld(stopping);
        // Nothing more happens when stopping, or when the service's token is no longer this same
        // object, since the comparison is by reference.
        if (stopping || obj != savingService.taskToken) {
            return;
        }
        // The intent is sent only while the service's running flag is set, and it names
        // SavingService explicitly through its component.
        if (savingService.running) {
            try {
                Intent intent = new Intent("com.galratec.audio.reverse.music.audio.player.NO_TASK");
                intent.setComponent(new ComponentName(savingService.getApplicationContext(), SavingService.class));
                savingService.startService(intent);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
