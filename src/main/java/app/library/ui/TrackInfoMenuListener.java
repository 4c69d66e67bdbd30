/*
 * Menu click handler that passes its stored track handle to the owning adapter's onPlayClick and
 * returns true so the menu treats the click as handled; its code matches TrackDetailMenuListener.
 */
package app.library.ui;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.WeakIdMap;

public final class TrackInfoMenuListener implements MenuItem.OnMenuItemClickListener {
	public final MediaItemAdapter owner;
	public final WeakIdMap.Handle item;

	public TrackInfoMenuListener(MediaItemAdapter owner, WeakIdMap.Handle item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem it) {
		MediaItemAdapter owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		owner.onPlayClick(item);

		return true;
	}
}
