package app.ui.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ViewBinding;
import app.dialog.OverlayPresenter;
import app.library.ui.BaseTrackAdapter;
import app.library.ui.MediaItemAdapter;
import base.Presenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Its adapter needs the loader from the environment, which is taken in bind().
 */
public final class ListPresenter extends AdapterPresenter {
	public ViewBinding binding;

	public ListPresenter(Presenter presenter) {
		super(presenter);
	}
	
	@Override
	public final BaseTrackAdapter createAdapter(OverlayPresenter model, LinearLayoutManager layoutManager) {
		ViewBinding loader = binding;
		Intrinsics.checkNotNull(loader);
		return new MediaItemAdapter(model, layoutManager, loader);
	}
	
	@Override
	public final void bind(View v, Object model) {
		OverlayPresenter arg = (OverlayPresenter)model;
		Intrinsics.checkNotNullParameter(v, "v");
		Intrinsics.checkNotNullParameter(arg, "arg");
		// Must be set before super.bind, because that calls createAdapter, which needs the
		// binding.
		this.binding = arg.environment.getLoader();
		super.bind(v, arg);
	}
}
