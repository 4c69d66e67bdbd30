// Stand-in for AndroidX core NotificationManagerCompat (not served here): b is the framework
// NotificationManager (the library's own field, under its shrunk name), notify(tag, id,
// notification) posts a notification.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    public final NotificationManager b;

    public NotificationManagerCompat(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(String tag, int id, Notification notification) {
        b.notify(tag, id, notification);
    }
}
