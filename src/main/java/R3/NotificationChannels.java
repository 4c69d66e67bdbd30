package R3;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * Creates the low-importance channel a service posts its notification to (API 26 and up).
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static void create(NotificationManagerCompat manager, String id, String name) {
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        manager.b.createNotificationChannel(channel);
    }
}
