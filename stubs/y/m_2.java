// Stand-in for AndroidX core NotificationCompat.Builder under its shrunk name y.m_2 (not served
// here), building a framework Notification. Fields as called: e title, f text, j show-when,
// l progress max, m progress, n indeterminate, notification (icon and flags), contentIntent,
// priority; b(text) caps a text's length, c(flag, on) sets a flag, e(style) sets the style,
// a() builds.
package y;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import notificationcompat.NotificationStyle;
import notificationcompat.StyleBuilder;

public class m_2 {
    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public CharSequence e;
    public CharSequence f;
    public boolean j = true;
    public int l;
    public int m;
    public boolean n;
    public PendingIntent contentIntent;
    public int priority;
    private NotificationStyle style;

    public m_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    public void c(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }

    public void e(NotificationStyle style) {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setShowWhen(j)
                .setSmallIcon(notification.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setProgress(l, m, n);
        if (style != null) {
            style.applyStyle(new StyleBuilder(builder));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
