// Stand-in for AndroidX core NotificationCompat.InboxStyle under its shrunk name y.n_2 (not served
// here): b holds the lines, shown through the framework InboxStyle.
package y;

import android.app.Notification;

import java.util.ArrayList;

import notificationcompat.NotificationStyle;
import notificationcompat.StyleBuilder;

public class n_2 extends NotificationStyle {
    public final ArrayList<CharSequence> b = new ArrayList<>();

    @Override
    public void applyStyle(StyleBuilder builder) {
        Notification.InboxStyle style = new Notification.InboxStyle(builder.builder);
        for (CharSequence line : b) {
            style.addLine(line);
        }
    }
}
