/*
 * Database task that counts the rows of the shared cursor, opening it if needed, and sends the
 * count to a callback through the dispatcher in a kind-0 ModeRunnable.
 */
package app.savedfiles;

import android.database.Cursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.service.ProgressCallbackFunction;

public final class CountLambda extends Lambda implements Function1 {
	public final SavingManager manager;
	public final Function1<Integer, Unit> callback;

	public CountLambda(SavingManager savingManager, ProgressCallbackFunction progressCallbackFunction) {
		super(1);
		this.manager = savingManager;
		this.callback = progressCallbackFunction;
	}

	@Override
	public final Object invoke(Object obj) {
		SavedFilesDatabase savedFilesDatabase = (SavedFilesDatabase) obj;
		Intrinsics.checkNotNullParameter(savedFilesDatabase, "it");
		SavingManager savingManager = this.manager;
		CursorHolder cursorHolder = savingManager.helper;
		int count = 0;
		if (cursorHolder != null) {
			try {
				Cursor openCursor = cursorHolder.openCursor(savedFilesDatabase);
				// openCursor returns null when its query fails, so this check throws, and the
				// catch then closes the cursor and leaves the count at 0.
				Intrinsics.checkNotNull(openCursor);
				count = openCursor.getCount();
			} catch (Throwable error) {
				error.printStackTrace();
				cursorHolder.closeCursor();
			}
		}
		// The callback always runs, and it receives 0 both after a failure and when the holder is
		// null.
		savingManager.dispatcher.dispatch(new ModeRunnable(count, 0, this.callback));
		return Unit.INSTANCE;
	}
}
