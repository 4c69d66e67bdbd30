/*
 * Runnable that carries out one of two deferred adapter actions chosen by kind: kind 0 re-requests
 * every pending row of a TrackListAdapter, and any other kind makes an AbstractThumbnailAdapter
 * call observeCount. TrackListAdapter.scheduleUpdate posts it with kind 0 to the UI handler, so
 * that work runs on a later message.
 */
package app.library.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import app.dialog.WeakIdMap;
import app.thumbnail.AbstractThumbnailAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class DeferredActionRunnable implements Runnable {
	/**
	 * 0 selects the TrackListAdapter branch and every other value the thumbnail branch, so target
	 * must match the kind or the cast throws ClassCastException.
	 */
	public final int kind;
	public final Object target;

	public DeferredActionRunnable(int kind, Object _this) {
		target = _this;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
                TrackListAdapter adapter = (TrackListAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Set keys = adapter.requested.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "needUpdate.keys");
                // The loop walks a copy of the keys, so it is not affected when requestItem writes
                // into the same map or when weak entries are cleared during the loop.
                ArrayList handles = (ArrayList) CollectionsKt.toMutableList((Collection) keys);
                for (final Object handle : handles) {
                   WeakIdMap.Handle localHandle = (WeakIdMap.Handle) handle;
                   Intrinsics.checkNotNullExpressionValue(localHandle, "it");
                   adapter.requestItem(localHandle);
                }
                return;
			}
			default: {
	            AbstractThumbnailAdapter adapter1 = (AbstractThumbnailAdapter) target;
	            Intrinsics.checkNotNullParameter(adapter1, "this$0");
	            adapter1.observeCount();
	            return;
			}
		}
	}
}
