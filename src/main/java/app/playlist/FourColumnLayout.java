/*
 * Presents an item list whose rows come from a TrackListAdapter built with the values 4 and 0, the
 * ic_collection_4 drawable, this presenter and false. The outer presenter goes to the
 * ItemListPresenter base, which asks this class for the adapter through createItemAdapter.
 */
package app.playlist;

import app.main.UiEnv;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.library.ui.TrackListAdapter;

import app.ui.presenter.ItemListPresenter;

import core.Presenter;
import com.galratec.musicplayer.R;

public final class FourColumnLayout extends ItemListPresenter {

    public FourColumnLayout(Presenter<?> outerDrawer) {
        super(outerDrawer);
    }

    @Override
    public final TrackListAdapter createItemAdapter(UiEnv env, LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(env, "env");
        return new TrackListAdapter(env, layoutManager, 4, 0, R.drawable.ic_collection_4, this, false);
    }
}
