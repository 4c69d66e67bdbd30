// Stand-in for AndroidX NotificationManagerCompat (not served here) under its real name; the same
// class as the shrunk y.q_2 that the channel helper takes.
package androidx.core.app;

import android.content.Context;

public class NotificationManagerCompat extends y.q_2 {
    public NotificationManagerCompat(Context context) {
        super(context);
    }
}
