/*
 * Sets up the recycler view found in the bound view, with a linear layout manager and an item
 * animator whose durations are zero. It calls three subclass hooks: onRecyclerAttached at the end
 * of bind, onRecyclerViewAttached on each attach to a window, and onRecyclerDetached from destroy.
 * bind must run first, because it sets model, layoutManager and recyclerView.
 */
package app.ui.presenter;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.Presenter;
import kotlin.jvm.internal.Intrinsics;
import com.galratec.musicplayer.R;

public abstract class RecyclerPresenter<T> extends Presenter<T> {
	public T model;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;

	/**
	 * Added in bind and removed in destroy. Detaching from a window does nothing, so cleanup
	 * happens only in destroy.
	 */
	public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
		@Override
		public final void onViewAttachedToWindow(View v) {
			Intrinsics.checkNotNullParameter(v, "v");
			RecyclerPresenter<T> presenter = RecyclerPresenter.this;
			RecyclerView rv = presenter.recyclerView;
			if (rv == null) return;
			presenter.onRecyclerViewAttached(rv);
		}

		@Override
		public final void onViewDetachedFromWindow(View v) {
			Intrinsics.checkNotNullParameter(v, "v");
		}
	};

	public RecyclerPresenter(Presenter<?> presenter) {
		super(presenter);
	}

	@Override
	public final void destroy() {
		RecyclerView recyclerView = this.recyclerView;
		if(recyclerView != null) {
			recyclerView.removeOnAttachStateChangeListener(attachStateListener);
			onRecyclerDetached(recyclerView);
		}
		// Cleared even when no view was bound, so destroy can safely run twice; the second call
		// skips the listener and hook.
		this.recyclerView = null;
		this.model = null;
	}

	@Override
	public void bind(View view, T model) {
		Intrinsics.checkNotNullParameter(view, "v");
		this.model = model;
		view.getContext();
		this.layoutManager = new LinearLayoutManager(1);
		View rv_ = view.findViewById(R.id.recyclerView);
		Intrinsics.checkNotNull(rv_);
		RecyclerView rv = (RecyclerView)rv_;
		rv.addOnAttachStateChangeListener(attachStateListener);
		rv.setLayoutManager(layoutManager);
		// animator with its durations set to zero
		RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
		animator.c = 0;
		animator.e = 0;
		animator.d = 0;
		rv.setItemAnimator(animator);
		// Until this is set, the attach listener added above returns without calling
		// onRecyclerViewAttached.
		this.recyclerView = rv;
		onRecyclerAttached(rv);
	}

	public abstract void onRecyclerDetached(RecyclerView view);
	public abstract void onRecyclerAttached(RecyclerView view);
	public abstract void onRecyclerViewAttached(RecyclerView view);
}
