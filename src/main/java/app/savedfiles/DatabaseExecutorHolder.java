package app.savedfiles;

import com.google.android.gms.internal.ads.Ft;

public final class DatabaseExecutorHolder {
	/**
	 * Single executor shared by all saved-files database work, so those tasks never run against
	 * the database concurrently from here.
	 */
	public static final Ft executor = new Ft("SavingService_DatabaseTasksExecutor", 0);
}
