/*
 * Handles an error raised while moving a track. For a RecoverableSecurityException it launches the
 * system's user-consent prompt through the activity. Any other error is reported through the
 * MoveResultCallback, which also runs that callback's cross-storage check. Each path either
 * launches the prompt or ends in exactly one onError call.
 */
package app.dialog;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.IntentSender;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRetryTask implements Runnable {

    public final Activity activity;
    public final Throwable error;
    public final MoveResultCallback callback;

    public PermissionRetryTask(Activity activity, Throwable error, MoveResultCallback callback) {
        this.activity = activity;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Throwable throwable = this.error;
        Intrinsics.checkNotNullParameter(throwable, "$t");
        MoveResultCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$cb");
        
        if (throwable instanceof RecoverableSecurityException) {
            try {
                RecoverableSecurityException recoverableException = (RecoverableSecurityException) throwable;
                IntentSender intentSender = recoverableException.getUserAction().getActionIntent().getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "throwable.userAction.actionIntent.intentSender");
                // The outcome is delivered to the activity's onActivityResult under request code
                // 301.
                activity.startIntentSenderForResult(intentSender, 301, null, 0, 0, 0, null);
                return;
            } catch (Throwable sendException) {
                // If the prompt cannot be sent, control falls through to the UNKNOWN report below.
                sendException.printStackTrace();
            }
        } else {
            throwable.printStackTrace();
            // RecoverableSecurityException is a SecurityException subclass but was handled above,
            // so only other security exceptions map to PERMISSION here.
            if (throwable instanceof SecurityException) {
                callback.onError(DownloadManager.DownloadError.PERMISSION);
                return;
            }
        }
        
        // Reached when sending the consent prompt failed or the error is not a security exception.
        callback.onError(DownloadManager.DownloadError.UNKNOWN);
    }
}
