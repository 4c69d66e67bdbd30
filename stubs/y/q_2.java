// Stand-in for AndroidX core NotificationManagerCompat under its shrunk name y.q_2 (not served
// here): b is the framework NotificationManager, b(tag, id, notification) posts a notification.
package y;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class q_2 {
    public final NotificationManager b;

    public q_2(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void b(String tag, int id, Notification notification) {
        b.notify(tag, id, notification);
    }
}
