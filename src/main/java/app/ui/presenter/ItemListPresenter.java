/*
 * Base class for presenters that list tracks with a TrackListAdapter and handle per-item actions.
 * createAdapter passes the overlay's environment on to createItemAdapter. By default, a play click
 * shows the track title as the toolbar detail, inflates an item layout into the overlay and binds
 * a new SharePopup for the track to that layout. More-clicks and dismissal do nothing.
 */
package app.ui.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.emoji2.text.CloseDetailAction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.OverlayPresenter;
import app.dialog.WeakIdMap;
import app.library.ui.BaseTrackAdapter;
import app.library.ui.TrackListAdapter;
import app.main.ToolbarController;
import app.main.UiEnv;
import items.ItemWrapper;
import core.Presenter;
import app.library.ui2.MetadataViewHolder;
import app.media.library.Document;
import app.playlist.SharePopup;
import kotlin.jvm.internal.Intrinsics;
import com.galratec.musicplayer.R;

public abstract class ItemListPresenter extends AdapterPresenter implements MetadataViewHolder.MetadataActions {
	/**
	 * Holds at most one popup; onPlayClick dismisses the previous one before it binds the next.
	 */
	public SharePopup popup;
	
	public ItemListPresenter(Presenter presenter) {
		super(presenter);
	}
	
	@Override public void onMoreClick(ImageButton moreView, final WeakIdMap.Handle callback) {}
	
	@Override
	public void onPlayClick(final WeakIdMap.Handle<ItemWrapper<Document>> callback) {
		if (callback==null) return;
		final ItemWrapper<Document> dw = callback.value;
		if (dw==null) return;
		Document d = dw.item; if (d==null) return;
		OverlayPresenter x = (OverlayPresenter) model;
		if (x==null) return;
		final UiEnv env = x.environment;
		ToolbarController tc = env.toolbarController;
		CloseDetailAction watchLaterCall = new CloseDetailAction(1, this);
		tc.showDetail(d.title , watchLaterCall);
		View v = LayoutInflater.from(env.activity).inflate(R.layout.layout_item_list, null);
		Intrinsics.checkNotNullExpressionValue(v, "v");
		x.show(v);
		// replace any popup that is still open
		Presenter<?> old = popup;
		this.popup = null;
		if (old != null) old.dismiss();
		SharePopup q = new SharePopup(this, d.track);
		this.popup = q;
		q.bind(v, x);
	}
	
	@Override
	public void onDismiss() {}
	
	/**
	 * Final, so subclasses choose their adapter only through createItemAdapter.
	 */
	@Override public final BaseTrackAdapter<?> createAdapter(OverlayPresenter parent, LinearLayoutManager layoutManager) {
		return createItemAdapter(parent.environment, layoutManager);
	}

	public abstract TrackListAdapter createItemAdapter(UiEnv env, LinearLayoutManager layoutManager);
}
