/*
 * Runnable that updates the progress notification for one saving request. It does anything only
 * when the service's ProgressNotification is enabled. In that case it records the request id,
 * turns the progress fraction into a whole percentage between 0 and 100, and posts a notification
 * titled with the request's display name. The service's progressNotification must be set before
 * this runs.
 */
package app.service;

import com.galratec.musicplayer.savingservice.SavingService;

import kotlin.jvm.internal.Intrinsics;

import app.notification.ProgressNotification;

import requests.SaveRequestHolder;
import app.saving.SavingRequest;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class ProgressNotifier implements Runnable {
    public final SavingService service;
    public final SavingRequest request;
    public final double progress;

    public ProgressNotifier(SavingService savingService, SaveRequestHolder savingJob, double progress) {
        this.service = savingService;
        this.request = savingJob;
        this.progress = progress;
    }

    @Override
    public final void run() {
        SavingService savingService = this.service;
        Intrinsics.checkNotNullParameter(savingService, "this$0");
        SavingRequest savingRequest = this.request;
        Intrinsics.checkNotNullParameter(savingRequest, "$request");
        ProgressNotification notification = savingService.progressNotification;
        // A null notification makes the helper throw UninitializedPropertyAccessException, so the
        // throw null after it is never reached.
        if (notification == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressNotification");
            throw null;
        } else if (notification.enabled) {
            notification.currentRequestId = savingRequest.id;
            // Progress is a fraction: 0.456 becomes rint(45.6), which is 46. Out-of-range input is
            // clamped, so 1.2 gives 100 and -0.1 gives 0.
            int max = Math.max(0, Math.min((int) Math.rint(this.progress * 100.0d), 100));
            NotificationCompat.Builder builder = notification.createBuilder();
            builder.e = NotificationCompat.Builder.limitCharSequenceLength(savingRequest.getDisplayName());
            builder.c(2, true);
            builder.j = false;
            builder.l = 100;
            builder.m = max;
            builder.n = false;
            // The notification is posted with a null tag and the fixed id 101, so each update
            // replaces the one shown before under the same id.
            new NotificationManagerCompat(notification.service).notify(null, 101, builder.build());
        }
    }
}
