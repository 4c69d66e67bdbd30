// Stand-in for AndroidX core NotificationManagerCompat under a renamed name (not served here).
package y;

import android.content.Context;

public class NotificationManagerWrapper extends q_2 {
    public NotificationManagerWrapper(Context context) {
        super(context);
    }
}
