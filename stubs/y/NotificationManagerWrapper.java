// Stand-in for AndroidX core NotificationManagerCompat under a renamed name (not served here).
package y;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationManagerWrapper extends NotificationManagerCompat {
    public NotificationManagerWrapper(Context context) {
        super(context);
    }
}
