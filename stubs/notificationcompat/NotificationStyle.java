// Stand-in for AndroidX core NotificationCompat.Style under a renamed name (not served here): a
// style applies itself to the framework builder when the notification is built.
package notificationcompat;

public abstract class NotificationStyle {
    public abstract void applyStyle(StyleBuilder builder);
}
