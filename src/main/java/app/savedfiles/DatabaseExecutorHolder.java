/*
 * Single shared task queue where the saved-files database work is posted.
 */
package app.savedfiles;

import com.google.android.gms.internal.ads.TaskQueue;

public final class DatabaseExecutorHolder {
	public static final TaskQueue executor = new TaskQueue("SavingService_DatabaseTasksExecutor", 0);
}
