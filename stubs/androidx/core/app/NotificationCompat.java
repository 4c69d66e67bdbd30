// Stand-in for AndroidX core NotificationCompat (not served here): its Builder and InboxStyle.
// Builder builds a framework Notification. Fields as called, the library's own fields under their
// shrunk names: e title, f text, j show-when, l progress max, m progress, n indeterminate; and
// notification (icon and flags), contentIntent, priority. limitCharSequenceLength(text) caps a
// text's length, c(flag, on) sets a flag (the library's private setFlag), setStyle(style) sets the
// style, build() builds. InboxStyle: b holds the lines (the library's own field), shown through
// the framework InboxStyle.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;

import notificationcompat.NotificationStyle;
import notificationcompat.StyleBuilder;

public class NotificationCompat {
    public static class Builder {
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

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        public static CharSequence limitCharSequenceLength(CharSequence text) {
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

        public void setStyle(NotificationStyle style) {
            this.style = style;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Only these fields reach the framework builder; every other setting the AndroidX
            // Builder carries has no counterpart here.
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

    public static class InboxStyle extends NotificationStyle {
        public final ArrayList<CharSequence> b = new ArrayList<>();

        @Override
        public void applyStyle(StyleBuilder builder) {
            // Only the lines are applied; the big content title and summary text that AndroidX's
            // InboxStyle also supports are absent.
            Notification.InboxStyle style = new Notification.InboxStyle(builder.builder);
            for (CharSequence line : b) {
                style.addLine(line);
            }
        }
    }
}
