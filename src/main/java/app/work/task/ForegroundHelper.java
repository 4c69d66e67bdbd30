/*
 * Static wrappers forward to Android platform calls for notification building, foreground services
 * and view attribute data.
 */
package app.work.task;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.res.TypedArray;

import android.view.View;

public final class ForegroundHelper {
	
	public static void setContextualActionsAllowed(Notification.Builder builder, boolean allowed) {
		builder.setAllowSystemGeneratedContextualActions(allowed);
	}
	
	public static void startForegroundNotification(Service service, Notification notification) {
		// Every call uses notification id 1 and type flag 2.
		service.startForeground(1, notification, 2);
	}
	
	public static void applyStyleable(View view, Context context, int[] attrs, TypedArray attributeSet) {
		// Passes a null attribute set and zero default style values.
		view.saveAttributeDataForStyleable(context, attrs, null, attributeSet, 0, 0);
	}
}
