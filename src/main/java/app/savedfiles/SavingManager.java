/*
 * Holds the context, the result dispatcher, the completion listener and the shared cursor that the
 * saved-files task lambdas use. withDatabase posts a task to the shared database executor, where
 * the task receives the singleton database; the tasks then send their results back through the
 * dispatcher.
 */
package app.savedfiles;

import android.content.Context;

import com.google.android.gms.internal.ads.SerialExecutor;

import kotlin.Unit;
import dispatch.CommandDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SavingManager {
	public final Context context;
	public final CommandDispatcher dispatcher;
	public final Callback listener;
	/**
	 * Shared by the count, load and clear tasks; the constructor sets it, and each of those tasks
	 * still checks for null.
	 */
	public CursorHolder helper;

	public interface Callback {
		void onFinished();
	}

	public SavingManager(Context context, CommandDispatcher dispatcher, Callback listener) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.helper = new CursorHolder();
	}

	public final void withDatabase(Function1<? super SavedFilesDatabase, Unit> function1) {
		Context context = this.context;
		Intrinsics.checkNotNullParameter(context, "context");
		((SerialExecutor) DatabaseExecutorHolder.executor.g).post(new ActionRunnable(0, new DatabaseConsumerLambda(function1), context));
	}
}
