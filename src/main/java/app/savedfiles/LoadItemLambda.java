/*
 * Database task that reads the row at one cursor position, builds a SavedFile from it, and hands
 * it to a result callback on the dispatcher through a kind-0 BroadcastRunnable.
 */
package app.savedfiles;

import android.database.Cursor;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.saving.SavingRequest;
import app.service.ResultCallbackFunction;

public final class LoadItemLambda extends Lambda implements Function1 {
	public final SavingManager manager;
	public final int position;
	public final Function1<SavedFile, Unit> callback;

	public LoadItemLambda(SavingManager savingManager, int position, ResultCallbackFunction resultCallbackFunction) {
		super(1);
		this.manager = savingManager;
		this.position = position;
		this.callback = resultCallbackFunction;
	}

	@Override
	public final Object invoke(Object obj) {
		SavedFilesDatabase savedFilesDatabase = (SavedFilesDatabase) obj;
		Intrinsics.checkNotNullParameter(savedFilesDatabase, "it");
		SavingManager savingManager = this.manager;
		// Stays null when the holder is missing or when any step fails, and the callback then
		// receives null.
		SavedFile savedFile = null;
		CursorHolder cursorHolder = savingManager.helper;
		if (cursorHolder != null) {
			int position = this.position;
			try {
				Cursor openCursor = cursorHolder.openCursor(savedFilesDatabase);
				Intrinsics.checkNotNull(openCursor);
				// The position indexes the cached cursor's state ASC, id DESC order; for an
				// out-of-range position the column reads below throw, and the catch handles it.
				openCursor.moveToPosition(position);
				SavingRequest request = SavingRequest.Factory.create(SavedFilesDatabase.readRequest(openCursor));
				String data = request.getData();
				boolean completed = request.isCompleted();
				Uri uri = request.getUri();
				long id = request.id;
				int state = request.state;
				int type = request.type;
				savedFile = new SavedFile(id, state, data, type, completed, uri);
			} catch (Throwable error) {
				error.printStackTrace();
				// Closing the cursor on failure makes the next load run the query again instead of
				// reusing this cursor.
				cursorHolder.closeCursor();
			}
		}
		savingManager.dispatcher.dispatch(new BroadcastRunnable(this.callback, savedFile));
		return Unit.INSTANCE;
	}
}
