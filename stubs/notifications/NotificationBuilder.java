// Stand-in for AndroidX core NotificationCompat.Builder under a renamed name (not served here).
package notifications;

import android.content.Context;

public class NotificationBuilder extends y.m_2 {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
