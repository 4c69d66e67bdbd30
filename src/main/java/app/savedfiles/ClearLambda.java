/*
 * Database task that closes the manager's shared cursor and then posts the completion runnable
 * through the dispatcher, so the next count or item load opens a fresh cursor.
 */
package app.savedfiles;

import kotlin.Unit;
import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLambda extends Lambda implements Function1 {
	public final SavingManager manager;
	public final Runnable onCleared;

	public ClearLambda(SavingManager savingManager, Runnable runnable) {
		super(1);
		this.manager = savingManager;
		this.onCleared = runnable;
	}

	@Override
	public final Object invoke(Object obj) {
		// The database is only null-checked; clearing does not use it.
		Intrinsics.checkNotNullParameter((SavedFilesDatabase) obj, "it");
		SavingManager savingManager = this.manager;
		CursorHolder cursorHolder = savingManager.helper;
		if (cursorHolder != null) {
			cursorHolder.closeCursor();
		}
		savingManager.dispatcher.dispatch(this.onCleared);
		return Unit.INSTANCE;
	}
}
