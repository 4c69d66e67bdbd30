/*
 * Runnable that sets the active flag of the listener registered under a cookie in the binder's
 * CallbackRegistry. The cookie matches the one DispatchTask creates and activates at registration,
 * and the flag switches that registration on or off.
 */
package app.audio.tasks;

import com.galratec.musicplayer.audioservice.AudioServiceBinder;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyCookieTask implements Runnable {
    public final Object cookie;
    public final boolean flag;
    public final AudioServiceBinder service;

    public NotifyCookieTask(AudioServiceBinder audioServiceBinder, Object cookie, boolean flag) {
        this.service = audioServiceBinder;
        this.cookie = cookie;
        this.flag = flag;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Object cookie = this.cookie;
        Intrinsics.checkNotNullParameter(cookie, "$cookie");
        this$0.listeners.setActive(cookie, this.flag);
    }
}
