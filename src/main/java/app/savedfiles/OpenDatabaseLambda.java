/*
 * No-argument function that, when invoked, opens the shared saved-files database for the stored
 * context and returns whatever the stored action returns, so a caller can run a query and get its
 * result directly.
 */
package app.savedfiles;

import android.content.Context;

import app.functional.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.service.SyncDbCallback;

public final class OpenDatabaseLambda extends Lambda<Object> implements Function0<Object> {
	public final Function1<SavedFilesDatabase, Object> action;
	public final Context context;

	public OpenDatabaseLambda(SyncDbCallback syncDbCallback, Context context) {
		super(0);
		this.action = syncDbCallback;
		this.context = context;
	}

	@Override
	public final Object invoke() {
		return this.action.invoke(SavedFilesDatabase.instance.getInstance(this.context));
	}
}
