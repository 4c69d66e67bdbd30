/*
 * Runs one of two deferred actions chosen by kind: kind 0 opens the saved-files database for a
 * context and passes it to an action, and any other kind asks a track list adapter to request an
 * item again. The types of target and argument depend on kind, so a mismatched pair fails with a
 * ClassCastException inside run.
 */
package app.savedfiles;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.WeakIdMap;
import app.library.ui.TrackListAdapter;

public final class ActionRunnable implements Runnable {
	public final Object target;
	public final Object argument;
	public final int kind;

	public ActionRunnable(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object argument = this.argument;
		Object target = this.target;
		switch (kind) {
			case 0:
				Function1 function1 = (Function1) target;
				Intrinsics.checkNotNullParameter(function1, "$action");
				Context context = (Context) argument;
				Intrinsics.checkNotNullParameter(context, "$context");
				function1.invoke(SavedFilesDatabase.instance.getInstance(context));
				return;
			default:
				TrackListAdapter trackListAdapter = (TrackListAdapter) target;
				Intrinsics.checkNotNullParameter(trackListAdapter, "this$0");
				WeakIdMap.Handle handle = (WeakIdMap.Handle) argument;
				Intrinsics.checkNotNullParameter(handle, "$h");
				// Only handles still present in the adapter's requested map are requested again; a
				// handle that was removed in the meantime is dropped without any effect.
				if (trackListAdapter.requested.containsKey(handle)) {
					trackListAdapter.requestItem(handle);
					return;
				}
				return;
		}
	}
}
