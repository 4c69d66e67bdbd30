package app.savedfiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import app.saving.SavingRequestData;
import app.util.InstanceHolder;

/**
 * SQLite helper for the SavedFiles table; state 1, 2 and 3 are the only values it writes.
 */
public final class SavedFilesDatabase extends SQLiteOpenHelper {
	public static final SingletonHolder instance = new SingletonHolder();
	public static final String[] columns = {"id", "state", "date_added", "request_data", "status_data"};

	public static final class SingletonHolder extends InstanceHolder<SavedFilesDatabase, Context> {
	}

	public static SavingRequestData readRequest(Cursor cursor) {
		long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
		// Stored states outside 1 to 3 read back as 2, e.g. 0 or 7 give 2.
		int storedState = (int) cursor.getLong(cursor.getColumnIndexOrThrow("state"));
		int state = 1;
		if (storedState != 1) {
			state = 2;
			if (storedState != 2 && storedState == 3) {
				state = 3;
			}
		}
		long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
		String requestData = cursor.getString(cursor.getColumnIndexOrThrow("request_data"));
		// Both text columns must be non-null; a null value throws here.
		Intrinsics.checkNotNullExpressionValue(requestData, "getString(getColumnIndexOrThrow(KEY_REQUEST_DATA))");
		String statusData = cursor.getString(cursor.getColumnIndexOrThrow("status_data"));
		Intrinsics.checkNotNullExpressionValue(statusData, "getString(getColumnIndexOrThrow(KEY_STATUS_DATA))");
		return new SavingRequestData(id, state, dateAdded, requestData, statusData);
	}

	/**
	 * Runs only once there are at least 1000 rows in state 3.
	 */
	public final void pruneOldEntries() {
		String[] selectionArgs = {"3"};
		if (DatabaseUtils.queryNumEntries(getReadableDatabase(), "SavedFiles", "state = ?", selectionArgs) < 1000) {
			return;
		}
		// Takes the date of the 501st newest state-3 row; rows of any state dated before it are
		// deleted.
		Cursor query = getReadableDatabase().query("SavedFiles", new String[]{"id", "state", "date_added"}, "state = ?", selectionArgs, null, null, "date_added DESC", "1 OFFSET 500");
		if (query != null) {
			Long dateAdded = null;
			try {
				if (query.moveToFirst()) {
					dateAdded = Long.valueOf(query.getLong(query.getColumnIndexOrThrow("date_added")));
				}
			} catch (Throwable error) {
				// The cursor is closed on both the failure and the normal path.
				CloseableKt.closeFinally(query, error);
				throw error;
			}
			CloseableKt.closeFinally(query, (Throwable) null);
			if (dateAdded != null) {
				Log.v("SavedFilesDatabase", "deleted " + getWritableDatabase().delete("SavedFiles", "date_added < ?", new String[]{String.valueOf(dateAdded.longValue())}) + " from history");
			}
		}
	}

	/**
	 * Marks the row as state 3; returns false when no row has that id.
	 */
	public final boolean setStatusData(long id, String statusData) {
		Intrinsics.checkNotNullParameter(statusData, "statusData");
		ContentValues contentValues = new ContentValues();
		contentValues.put("state", 3);
		contentValues.put("status_data", statusData);
		if (getWritableDatabase().update("SavedFiles", contentValues, "id = ?", new String[]{String.valueOf(id)}) > 0) {
			return true;
		}
		return false;
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		if (database != null) {
			database.execSQL("\n\t\t\tCREATE TABLE SavedFiles(\n\t\t\t\t'id' INTEGER PRIMARY KEY,\n\t\t\t\t'state' INTEGER,\n\t\t\t\t'date_added' INTEGER,\n\t\t\t\t'request_data' TEXT,\n\t\t\t\t'status_data' TEXT\n\t\t\t)\n\t\t");
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}

	public SavedFilesDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
}
