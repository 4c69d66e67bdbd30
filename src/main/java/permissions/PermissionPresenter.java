/*
 * Switches a panel between a permission prompt and a tabbed library. refresh reads the grant from
 * the helper and sets the grant button's visibility. It then tears the library down when the grant
 * is missing, or builds it on the first granted pass. showLibrary builds a tab bar over a page
 * frame, attaches it to the root and opens tab 0. A tab click goes through showPage, which
 * dismisses the current page presenter and binds a new one to a freshly inflated list. library,
 * pageFrame and page are all null whenever the library is hidden.
 */
package permissions;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galratec.musicplayer.R;
import com.google.android.material.tabs.TabLayout;

import app.consent.SignUpPage;
import app.dialog.OverlayPresenter;
import app.playlist.FiveColumnLayout;
import app.playlist.FourColumnLayout;
import app.playlist.PlaylistMenuLayout;
import app.playlist.ThreeColumnLayout;
import core.PermissionsHelper;
import core.Presenter;
import tabs.TabBar;

/**
 * The library panel: while the media-read permission is missing it shows the grant button; once
 * granted it shows the library tabs (playlists, albums, artists, genres), one page at a time.
 */
public final class PermissionPresenter {
    /**
     * The order here fixes the position each tab passes to showPage: 0 playlists, 1 albums, 2
     * artists, 3 genres.
     */
    public static final SignUpPage[] pages = {
            new SignUpPage(R.string.library_playlists, R.drawable.ic_collection_2),
            new SignUpPage(R.string.library_albums, R.drawable.ic_collection_3),
            new SignUpPage(R.string.library_artists, R.drawable.ic_collection_4),
            new SignUpPage(R.string.library_genres, R.drawable.ic_collection_5),
    };

    public final OverlayPresenter host;
    public final ViewGroup root;
    public final Presenter<?> owner;
    /** True while the library (not the grant button) is shown. */
    public boolean shown;
    public LinearLayout library;
    public FrameLayout pageFrame;
    public Presenter<OverlayPresenter> page;

    /**
     * v must be a ViewGroup because the library is added into it, otherwise the cast throws
     * ClassCastException.
     */
    public PermissionPresenter(OverlayPresenter host, View v, Presenter<?> owner) {
        this.host = host;
        this.root = (ViewGroup) v;
        this.owner = owner;
    }

    /**
     * Shows the library when the permission is granted, the grant button otherwise; initial marks
     * the first pass after binding, which starts from the hidden state.
     */
    public void refresh(boolean initial, PermissionsHelper helper) {
        Activity activity = host.environment.activity;
        // The grant is read again on every call, so a grant or revocation made outside the app
        // shows up on the next refresh.
        boolean granted = helper.isGranted(activity);
        root.findViewById(R.id.confirmPermButton).setVisibility(granted ? View.GONE : View.VISIBLE);
        shown = granted;
        // Checking library for null keeps a second granted refresh from stacking another library
        // on the first; hideLibrary copes with nothing being shown.
        if (!granted) hideLibrary();
        else if (library == null) showLibrary(activity);
    }

    public void showLibrary(Activity activity) {
        library = new LinearLayout(activity);
        library.setOrientation(LinearLayout.VERTICAL);
        TabBar tabs = new TabBar(activity);
        tabs.setId(R.id.tabs);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the tab bar spans the width at its own
        // height.
        library.addView(tabs, new LinearLayout.LayoutParams(-1, -2));
        pageFrame = new FrameLayout(activity);
        // Height 0 with weight 1 gives the page frame all the height left under the tabs.
        library.addView(pageFrame, new LinearLayout.LayoutParams(-1, 0, 1f));
        for (SignUpPage p : pages) {
            TabLayout.Tab tab = tabs.newTab();
            tab.text = activity.getText(p.titleResId);
            tab.icon = activity.getDrawable(p.iconResId);
            tab.view.update();
            // The click handler selects the tab and loads its page, and addTab with false below
            // leaves selection to this handler and to the explicit first selection.
            tab.view.setOnClickListener(v -> {
                tabs.selectTab(tab, true);
                showPage(tab.position);
            });
            tabs.addTab(tab, false);
        }
        // Index 0 places the library beneath the root's existing children, such as the grant
        // button.
        root.addView(library, 0, new FrameLayout.LayoutParams(-1, -1));
        // Tab 0 is selected and shown only after every tab exists and the library is attached.
        tabs.selectTab(tabs.getTabAt(0), true);
        showPage(0);
    }

    public void hideLibrary() {
        // The page is dropped first, so its presenter is dismissed before its views leave the
        // hierarchy.
        dropPage();
        if (library != null) root.removeView(library);
        library = null;
        pageFrame = null;
    }

    /** Replaces the shown page with the list of the tab at this position. */
    public void showPage(int position) {
        // The old page is dismissed and its views removed before the new one binds, so at most one
        // page presenter is live.
        dropPage();
        switch (position) {
            case 0: page = new PlaylistMenuLayout(owner); break;
            case 1: page = new ThreeColumnLayout(owner); break;
            case 2: page = new FourColumnLayout(owner); break;
            // Position 3, and any other number, falls here.
            default: page = new FiveColumnLayout(owner); break;
        }
        // The view is inflated with pageFrame only for its layout params, then added below.
        // pageFrame must be non-null, so showPage only works while the library is shown.
        View v = LayoutInflater.from(pageFrame.getContext()).inflate(R.layout.layout_item_list, pageFrame, false);
        pageFrame.addView(v);
        // The view is bound after it is in the frame.
        page.bind(v, host);
    }

    public void dropPage() {
        if (page != null) page.dismiss();
        page = null;
        if (pageFrame != null) pageFrame.removeAllViews();
    }
}
