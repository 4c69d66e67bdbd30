// Stand-in for AndroidX work SystemForegroundService (not served here): a framework Service whose
// j is the NotificationManager its foreground work posts to.
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SystemForegroundService extends Service {
    public NotificationManager j;

    @Override
    public void onCreate() {
        super.onCreate();
        j = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
