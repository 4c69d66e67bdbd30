/*
 * Rebuilds the search result list on every change to the query. The old list is always dismissed
 * first, and a query that is empty after trimming stops there. Otherwise a new list layout is
 * inflated into the overlay and bound to a fresh SimpleRecyclerPresenter, which is then filled by
 * a SongActionHandler whose pager searches for the text. The new presenter is stored on the
 * controller, so the next change or a collapse of the search item can dismiss it.
 */
package app.ui.search;

import android.view.LayoutInflater;
import android.view.View;

import com.galratec.musicplayer.R;

import androidx.appcompat.widget.SearchView;

import app.dialog.OverlayPresenter;
import app.library.ui.SongActionHandler;
import app.library.ui.SongPagerFactory;
import app.ui.presenter.SimpleRecyclerPresenter;

/**
 * Shows the songs matching the typed text in the overlay, replacing the previous results; an
 * empty text closes them.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final SearchMenuController controller;

    public QueryTextListener(SearchMenuController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting takes the same path as typing, so pressing search only refreshes the list for
        // the current text.
        onQueryTextChange(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        close(controller);
        // A null query is handled the same way as an empty one.
        String text = newText == null ? "" : newText.trim();
        if (text.isEmpty()) return true;
        OverlayPresenter overlay = controller.searchModel;
        View v = LayoutInflater.from(overlay.environment.activity).inflate(R.layout.layout_item_list, null);
        overlay.show(v);
        SimpleRecyclerPresenter presenter = new SimpleRecyclerPresenter(controller.getViewPresenter());
        // bind must run first, because the next lines take the layout manager and the recycler
        // view from the presenter.
        presenter.bind(v, overlay);
        SongActionHandler handler = new SongActionHandler(overlay, new SongPagerFactory(overlay, presenter.layoutManager, text));
        presenter.adapter = handler;
        presenter.recyclerView.setAdapter(handler);
        handler.scheduleUpdate();
        controller.setSearchView(presenter);
        return true;
    }

    /** Drops the shown results, if any, and hides the overlay. */
    public static void close(SearchMenuController controller) {
        SimpleRecyclerPresenter old = controller.getSearchView();
        // The controller's reference is cleared before dismiss runs, so a failing dismiss cannot
        // leave the old list stored.
        controller.setSearchView(null);
        // The overlay is hidden only when a list was shown, so closing with nothing shown does
        // nothing else.
        if (old != null) {
            old.dismiss();
            controller.searchModel.hide();
        }
    }
}
