// Stand-in for AndroidX core NotificationBuilderWithBuilderAccessor under a renamed name (not
// served here): gives a style the framework Notification.Builder being built.
package notificationcompat;

import android.app.Notification;

public class StyleBuilder {
    public final Notification.Builder builder;

    public StyleBuilder(Notification.Builder builder) {
        this.builder = builder;
    }
}
