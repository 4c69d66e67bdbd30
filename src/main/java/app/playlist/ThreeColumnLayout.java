package app.playlist;

import app.main.UiEnv;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.library.ui.TrackListAdapter;

import app.ui.presenter.ItemListPresenter;

import core.Presenter;
import com.galratec.musicplayer.R;

public final class ThreeColumnLayout extends ItemListPresenter {

    public ThreeColumnLayout(Presenter<?> outerDrawer) {
        super(outerDrawer);
    }

    @Override
    public final TrackListAdapter createItemAdapter(UiEnv env, LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(env, "env");
        // Only the 3 and the resource id differ from the four- and five-column presenters; every
        // other argument is the same.
        return new TrackListAdapter(env, layoutManager, 3, 0, R.drawable.ic_collection_3, this, false);
    }
}
