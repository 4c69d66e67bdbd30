// Stand-in for AndroidX core NotificationManagerCompat under a renamed name (not served here).
package compat;

import android.content.Context;

public class NotificationManagerCompat extends y.q_2 {
    public NotificationManagerCompat(Context context) {
        super(context);
    }
}
