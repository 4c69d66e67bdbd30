/*
 * Runnable that moves a listener registration onto the controller's executor. It builds a kind-0
 * DispatchTask, which does the registering and the onRegistered reply, and wraps it with the
 * controller in a ControllerRunTask. It then posts that task to the executor in the controller's
 * playerRef, so nothing is registered on the calling thread.
 */
package app.audio.tasks;

import com.google.android.gms.internal.ads.SerialExecutor;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.audioservice.AudioServiceController;

import callback.IBaseServiceCallback;
import app.audio.service.AudioServiceListener;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterCallbackTask implements Runnable {
    public final IBaseServiceCallback callback;
    public final AudioServiceListener registeredCallback;
    public final AudioServiceBinder service;

    public RegisterCallbackTask(AudioServiceBinder audioServiceBinder, AudioServiceListener audioServiceListener, IBaseServiceCallback iBaseServiceCallback) {
        this.service = audioServiceBinder;
        this.registeredCallback = audioServiceListener;
        this.callback = iBaseServiceCallback;
    }

    @Override
    public final void run() {
        AudioServiceBinder this$0 = this.service;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AudioServiceListener ccb = this.registeredCallback;
        Intrinsics.checkNotNullParameter(ccb, "$ccb");
        IBaseServiceCallback cOnRegisteredCb = this.callback;
        Intrinsics.checkNotNullParameter(cOnRegisteredCb, "$cOnRegisteredCb");
        // Kind 0 selects DispatchTask's registration branch, which casts its three arguments in
        // exactly this binder, listener, callback order.
        DispatchTask dispatchTask = new DispatchTask(this$0, ccb, cOnRegisteredCb, 0);
        AudioServiceController controller = this$0.controller;
        // getClass() only forces a null check on the controller before use.
        controller.getClass();
        ControllerRunTask task = new ControllerRunTask(0, controller, dispatchTask);
        ((SerialExecutor) controller.playerRef.g).post(task);
    }
}
