/*
 * Runnable with two behaviours chosen by kind; the three Object fields are cast according to that
 * kind. Kind 0 counts a PlaylistInfo's items through the controller's manager and submits a
 * SafTask carrying that count. Any other kind handles a Throwable on behalf of an Activity. It
 * launches the platform's user action when the exception is recoverable. Otherwise it reports an
 * ErrorType to the DialogCallback.
 */
package app.audio.tasks;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.IntentSender;

import com.galratec.musicplayer.audioservice.AudioServiceController;

import app.dialog.DialogCallback;
import app.dialog.ErrorType;
import app.main.SafTask;
import app.media.library.PlaylistInfo;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFallback implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object callback;

    /**
     * Parameters follow the field order, with kind last.
     */
    public DeleteFallback(Object owner, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AudioServiceController audioServiceController = (AudioServiceController) owner;
                Intrinsics.checkNotNullParameter(audioServiceController, "this$0");
                PlaylistInfo playlistInfo = (PlaylistInfo) payload;
                Intrinsics.checkNotNullParameter(playlistInfo, "$tci");
                AudioServiceController.AudioServiceRequest audioServiceRequest = (AudioServiceController.AudioServiceRequest) callback;
                Intrinsics.checkNotNullParameter(audioServiceRequest, "$cb");
                // getItemCount runs inside run() before submission; SafTask receives the count, 1,
                // the request callback and the PlaylistInfo.
                audioServiceController.tasks.submit(new SafTask(audioServiceController.manager.getItemCount(playlistInfo), 1, audioServiceRequest, playlistInfo));
                return;
            }
            default: {
                Activity activity = (Activity) owner;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Throwable th = (Throwable) payload;
                Intrinsics.checkNotNullParameter(th, "$t");
                DialogCallback dialogCallback = (DialogCallback) callback;
                Intrinsics.checkNotNullParameter(dialogCallback, "$cb");
                // RecoverableSecurityException is a subclass of SecurityException, so it must be
                // tested first; otherwise it would be reported as PERMISSION.
                boolean z = th instanceof RecoverableSecurityException;
                // UNKNOWN covers every non-SecurityException and also a recoverable one whose
                // intent could not be started.
                ErrorType errorType = ErrorType.UNKNOWN;
                if (!z) {
                    th.printStackTrace();
                    if (th instanceof SecurityException) {
                        dialogCallback.onError(ErrorType.PERMISSION);
                        return;
                    }
                } else {
                    try {
                        IntentSender intentSender = ((RecoverableSecurityException) th).getUserAction().getActionIntent().getIntentSender();
                        Intrinsics.checkNotNullExpressionValue(intentSender, "throwable.userAction.actionIntent.intentSender");
                        // On success the result returns to the activity under request code 302,
                        // and no error callback is made.
                        activity.startIntentSenderForResult(intentSender, 302, null, 0, 0, 0, null);
                        return;
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
                dialogCallback.onError(errorType);
                return;
            }
        }
    }
}
