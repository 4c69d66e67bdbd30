/*
 * Wires the toolbar's search item when constructed, routing expand/collapse and query-text events
 * to listener objects that each receive this controller.
 */
package app.ui.search

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import app.R
import app.dialog.OverlayPresenter
import core.Presenter
import app.ui.presenter.SimpleRecyclerPresenter

class SearchMenuController(@JvmField val toolbar: Toolbar, @JvmField val searchModel: OverlayPresenter, val viewPresenter: Presenter<*>) {
  var searchView: SimpleRecyclerPresenter? = null

  init {
    // Hook up the search menu item and the query listener of its SearchView
    val searchMenuItem = toolbar.menu.findItem(R.id.action_search)
    searchMenuItem.setOnActionExpandListener(ActionExpandListener(this))

    // The cast throws ClassCastException unless the action view is an androidx SearchView; this
    // local shadows the searchView property.
    val searchView: SearchView = searchMenuItem.actionView as SearchView
    searchView.setOnQueryTextListener(QueryTextListener(this))
  }
}
