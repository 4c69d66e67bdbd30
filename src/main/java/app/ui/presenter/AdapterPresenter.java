package app.ui.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.OverlayPresenter;
import app.library.ui.BaseTrackAdapter;
import base.Presenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the adapter when the RecyclerView is bound and drops it again on destroy.
 */
public abstract class AdapterPresenter<AT extends BaseTrackAdapter<?>> extends RecyclerPresenter<OverlayPresenter> {

	public AT adapter;

	public AdapterPresenter(Presenter presenter) {
		super(presenter);
	}

	@Override
	public final void onRecyclerDetached(RecyclerView recyclerView) {
		// Pending work is cancelled before the reference is dropped, so late updates do not reach
		// a detached list.
		if (this.adapter != null) this.adapter.cancelPending();
		this.adapter = null;
	}

	@Override
	public final void onRecyclerAttached(RecyclerView recyclerView) {
		// Depends on bind() having set the model and the layout manager first.
		Intrinsics.checkNotNull(model);
		Intrinsics.checkNotNull(this.layoutManager);
		AT adapter = createAdapter(model, this.layoutManager);
		this.adapter = adapter;
		recyclerView.setAdapter(adapter);
	}

	@Override
	public final void onRecyclerViewAttached(RecyclerView recyclerView) {
		// Refreshes the adapter whenever the view is attached to a window again.
		if (adapter != null) adapter.scheduleUpdate();
	}

	public abstract AT createAdapter(OverlayPresenter model, LinearLayoutManager layoutManager);
}
