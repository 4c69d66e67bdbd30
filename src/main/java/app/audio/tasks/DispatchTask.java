/*
 * Runnable with two jobs chosen by kind. Kind 0, which RegisterCallbackTask builds, registers a
 * service listener with the binder's CallbackRegistry under a fresh cookie and marks it active. It
 * then hands the client an AudioServiceBinderCallback bound to that cookie through onRegistered.
 * Any other kind loads track details for a playback position through a TrackDetailsFetcher and
 * posts the result, possibly null, to its result dispatcher as a CallbackTask.
 */
package app.audio.tasks;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.TrackDetailsFetcher;
import com.google.android.gms.internal.ads.TrackDetailsLoader;
import com.galratec.musicplayer.audioservice.AudioServiceBinder;
import com.galratec.musicplayer.audioservice.AudioServiceBinderCallback;

import callback.IBaseServiceCallback;
import callback.ResultCallback;
import helpers.CallbackRegistry;
import dispatch.CommandDispatcher;
import audio.engine.PlaybackPosition;
import app.audio.service.AudioServiceListener;
import kotlin.jvm.internal.Intrinsics;
import player.TrackDetails;
import scheduling.CallbackTask;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object request;
    public final Object callback;

    public DispatchTask(Object owner, Object request, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioServiceBinder this$0 = (AudioServiceBinder) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AudioServiceListener ccb = (AudioServiceListener) this.request;
                Intrinsics.checkNotNullParameter(ccb, "$ccb");
                IBaseServiceCallback cOnRegisteredCb = (IBaseServiceCallback) this.callback;
                Intrinsics.checkNotNullParameter(cOnRegisteredCb, "$cOnRegisteredCb");
                // A new Object serves as a unique cookie. The same instance goes into
                // AudioServiceBinderCallback so that later setActive calls, such as
                // NotifyCookieTask's, can find this registration.
                Object cookie = new Object();
                CallbackRegistry registry = this$0.listeners;
                // Registration and activation both finish before onRegistered, so the client
                // receives its handle only after the listener is registered and marked active.
                registry.callbacks.register(ccb, cookie);
                registry.setActive(cookie, true);
                try {
                    cOnRegisteredCb.onRegistered(new AudioServiceBinderCallback(this$0, cookie));
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                TrackDetailsFetcher this$02 = (TrackDetailsFetcher) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                PlaybackPosition playerTrack = (PlaybackPosition) this.request;
                Intrinsics.checkNotNullParameter(playerTrack, "$playerTrack");
                kotlin.jvm.functions.Function1 resultCallback = (kotlin.jvm.functions.Function1) this.callback;
                Intrinsics.checkNotNullParameter(resultCallback, "$callback");
                TrackDetails details;
                // Any Throwable from the loader becomes a null result, so a CallbackTask is posted
                // to the dispatcher even when loading fails.
                try {
                    details = ((TrackDetailsLoader) this$02.loader).load(playerTrack);
                } catch (Throwable th) {
                    th.printStackTrace();
                    details = null;
                }
                CallbackTask task = new CallbackTask(1, resultCallback, details);
                ((CommandDispatcher) this$02.resultDispatcher).post(task);
                return;
        }
    }
}
