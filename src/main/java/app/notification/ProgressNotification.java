/*
 * Builds the base notification for the owning service and keeps fields that describe it: an
 * enabled flag, its id, finished titles and the current request id. createBuilder sets a fixed
 * string id, the small icon and priority 1. It also attaches a content intent that opens
 * ProxyActivity with the EXTRA_PRESENT_SAVED action.
 */
package app.notification;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import com.galratec.musicplayer.ProxyActivity;

import java.util.List;

import notifications.NotificationBuilder;
import com.galratec.musicplayer.R;

/**
 * State for the saving-service notification. The finished-titles list is non-null from
 * construction, starting as the shared empty list.
 */
public final class ProgressNotification {

    public final Service service;
    public boolean enabled;
    public int notificationId;
    public List<String> finishedTitles;
    public long currentRequestId;

    public ProgressNotification(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        finishedTitles = CollectionsKt.emptyList();
    }

    public final NotificationBuilder createBuilder() {
        Service service = this.service;
        NotificationBuilder builder = new NotificationBuilder(service, "SavingServiceNotification");
        builder.notification.icon = R.drawable.ic_notification;
        Intent intent = new Intent(service, ProxyActivity.class);
        intent.setAction("EXTRA_PRESENT_SAVED");
        // Request code 0 with the same intent yields one shared PendingIntent; the extra flag
        // value is passed only on API 31 and above, and 0 below.
        builder.contentIntent = PendingIntent.getActivity(service, 0, intent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
        builder.priority = 1;
        return builder;
    }
}
