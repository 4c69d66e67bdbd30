/*
 * Recycler presenter around a SimpleAdapter. This class assigns the adapter field only to null and
 * installs no adapter in onRecyclerAttached. Each attach to a window schedules an update on the
 * adapter, and destroy cancels its pending work and drops it.
 */
package app.ui.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.OverlayPresenter;
import app.library.ui.SimpleAdapter;
import app.library.ui.SongActionHandler;
import core.Presenter;

public final class SimpleRecyclerPresenter extends RecyclerPresenter<OverlayPresenter> {
	public SimpleAdapter adapter;

	public SimpleRecyclerPresenter(Presenter presenter) {
		super(presenter);
	}

	@Override
	public final void onRecyclerDetached(RecyclerView recyclerView) {
		SimpleAdapter handler = this.adapter;
		if (handler != null) handler.cancelPending();
		this.adapter = null;
	}

	@Override
	public final void onRecyclerAttached(RecyclerView recyclerView) {}

	@Override
	public final void onRecyclerViewAttached(RecyclerView recyclerView) {
		SimpleAdapter handler = this.adapter;
		if (handler != null) handler.scheduleUpdate();
	}
}
