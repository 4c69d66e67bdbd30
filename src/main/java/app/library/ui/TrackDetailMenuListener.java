/*
 * Menu click handler that passes its stored track handle to the owning adapter's onPlayClick and
 * consumes the click; its code matches TrackInfoMenuListener.
 */
package app.library.ui;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.WeakIdMap;

public final class TrackDetailMenuListener implements MenuItem.OnMenuItemClickListener {
	public final MediaItemAdapter owner;
	public final WeakIdMap.Handle item;

	public TrackDetailMenuListener(MediaItemAdapter owner, WeakIdMap.Handle item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem it) {
		MediaItemAdapter owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		// The handle, not a list position, identifies the track.
		owner.onPlayClick(item);
		return true;
	}
}
