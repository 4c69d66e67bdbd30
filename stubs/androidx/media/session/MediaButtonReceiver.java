// Stand-in for AndroidX media MediaButtonReceiver (not served here): hands a media button
// broadcast to the app's service that handles android.intent.action.MEDIA_BUTTON.
package androidx.media.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
                || !intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            return;
        }
        Intent query = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        // Unlike AndroidX, which looks for a media browser service before throwing, finding no
        // MEDIA_BUTTON service throws here at once.
        if (services.size() != 1) {
            throw new IllegalStateException("Expected 1 service that handles " + Intent.ACTION_MEDIA_BUTTON
                    + ", found " + services.size());
        }
        ResolveInfo service = services.get(0);
        intent.setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
        context.startForegroundService(intent);
    }
}
