/*
 * Stateless factory that SavedFilesDatabase.SingletonHolder uses to build the database helper,
 * passing the application context rather than the caller's context.
 */
package app.savedfiles;

import android.content.Context;

import app.functional.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatabaseFactory extends Lambda implements Function1 {
	public static final DatabaseFactory INSTANCE = new DatabaseFactory(1);

	@Override
	public final Object invoke(Object obj) {
		Context context = (Context) obj;
		Intrinsics.checkNotNullParameter(context, "it");
		SavedFilesDatabase.SingletonHolder singletonHolder = SavedFilesDatabase.instance;
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
		// The file name and schema version 1 are fixed here, and onUpgrade is empty.
		return new SavedFilesDatabase(applicationContext, "SavingServiceFiles", null, 1);
	}

	public DatabaseFactory(int arity) {
		super(arity);
	}
}
