/*
 * Adapts a typed action on SavedFilesDatabase into an untyped Function1 that null-checks the
 * database, forwards it and returns Unit; SavingManager wraps each task in it before queueing.
 */
package app.savedfiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatabaseConsumerLambda extends Lambda implements Function1 {
	public final Function1<SavedFilesDatabase, Unit> action;

	public DatabaseConsumerLambda(Function1<? super SavedFilesDatabase, Unit> function1) {
		super(1);
		this.action = (Function1<SavedFilesDatabase, Unit>) function1;
	}

	@Override
	public final Object invoke(Object obj) {
		SavedFilesDatabase savedFilesDatabase = (SavedFilesDatabase) obj;
		Intrinsics.checkNotNullParameter(savedFilesDatabase, "it");
		this.action.invoke(savedFilesDatabase);
		return Unit.INSTANCE;
	}
}
