/*
 * Database task that stores one saving request as a new SavedFiles row and then notifies the
 * manager's listener on the dispatcher through a kind-0 ServiceRunnable.
 */
package app.savedfiles;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.saving.SavingRequestData;

public final class InsertRequestLambda extends Lambda implements Function1 {
	public final SavingManager manager;
	public final SavingRequestData request;

	public InsertRequestLambda(SavingRequestData savingRequestData, SavingManager savingManager) {
		super(1);
		this.request = savingRequestData;
		this.manager = savingManager;
	}

	@Override
	public final Object invoke(Object obj) {
		SavedFilesDatabase savedFilesDatabase = (SavedFilesDatabase) obj;
		Intrinsics.checkNotNullParameter(savedFilesDatabase, "it");
		SavingRequestData savingRequestData = this.request;
		Intrinsics.checkNotNullParameter(savingRequestData, "request");
		// Pruning runs before every insert; its failures are only logged, so the insert still goes
		// ahead.
		try {
			savedFilesDatabase.pruneOldEntries();
		} catch (Throwable error) {
			error.printStackTrace();
		}
		ContentValues contentValues = new ContentValues();
		// normalizeState accepts only 1, 2 or 3 and throws for any other value, which aborts both
		// the insert and the notification.
		contentValues.put("state", Integer.valueOf(StateCodec.normalizeState(savingRequestData.state)));
		contentValues.put("date_added", Long.valueOf(savingRequestData.dateAdded));
		contentValues.put("request_data", savingRequestData.requestData);
		contentValues.put("status_data", savingRequestData.statusData);
		SQLiteDatabase writableDatabase = savedFilesDatabase.getWritableDatabase();
		SavingManager savingManager = this.manager;
		// The id column is left out, so SQLite assigns it as the INTEGER PRIMARY KEY, which makes
		// newer rows come first under the cursor's id DESC order.
		writableDatabase.insert("SavedFiles", null, contentValues);
		savingManager.dispatcher.dispatch(new ServiceRunnable(0, savingManager));
		return Unit.INSTANCE;
	}
}
