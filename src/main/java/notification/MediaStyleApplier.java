/*
 * Builds a platform Notification.MediaStyle and installs it on the wrapped builder, setting which
 * actions appear in compact view only when compactActions is set.
 */
package notification;

import android.app.Notification;

import notificationcompat.NotificationStyle;
import notificationcompat.StyleBuilder;

public final class MediaStyleApplier extends NotificationStyle {
    public int[] compactActions;

    @Override
    public final void applyStyle(StyleBuilder builder) {
        Notification.Builder notificationBuilder = builder.builder;
        Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
        int[] actions = this.compactActions;
        // When this is null, the compact-view actions are left at the platform default.
        if (actions != null) {
            mediaStyle.setShowActionsInCompactView(actions);
        }
        notificationBuilder.setStyle(mediaStyle);
    }
}
