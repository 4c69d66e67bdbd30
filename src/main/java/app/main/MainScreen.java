/*
 * Presenter for the main screen that, when bound with a UiEnv, creates three child presenters and
 * binds each to part of the given view: the library area, the expanding player bar and the
 * navigation side bar. It registers itself as the toolbar controller's helper and attaches a
 * search menu to the library presenter's overlay. close() later collapses the player bar and calls
 * openSavedFiles through the side bar, and it requires onBind to have run first.
 */
package app.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.TaskQueue;
import com.galratec.musicplayer.R;

import kotlin.jvm.internal.Intrinsics;
import core.Presenter;
import app.dialog.OverlayPresenter;
import app.dialog.PermissionsPresenter;
import app.ui.search.SearchMenuController;
import player.ui.PlayerBarController;

public final class MainScreen extends Presenter {
    public PermissionsPresenter libraryPresenter;
    public PlayerBarController expandedViewPresenter;
    public MainFragment sideBarViewPresenter;

    public MainScreen(Presenter presenter) {
        super(presenter);
    }

    @Override
    public final void onBind(View v, Object arg) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(arg, "arg");
        UiEnv uiEnv = (UiEnv) arg;
        PermissionsPresenter permissionsPresenter = new PermissionsPresenter(this);
        View findViewById = v.findViewById(R.id.libraryFragmentContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.libraryFragmentContainer)");
        // The library presenter is bound first because its overlay is needed by the side bar and
        // search menu below; that overlay must be non-null after bind.
        permissionsPresenter.bind(findViewById, uiEnv);
        this.libraryPresenter = permissionsPresenter;
        OverlayPresenter overlayPresenter = permissionsPresenter.overlay;
        Intrinsics.checkNotNull(overlayPresenter);
        View playerBarStub;
        // A failing lookup is logged and treated like a missing stub; the controller receives true
        // when no playerBarStub view exists.
        try {
            playerBarStub = v.findViewById(R.id.playerBarStub);
        } catch (Throwable e) {
            e.printStackTrace();
            playerBarStub = null;
        }
        PlayerBarController playerBarController = new PlayerBarController(this, playerBarStub == null);
        View findViewById2 = v.findViewById(R.id.expandingLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.expandingLayout)");
        playerBarController.bind(findViewById2, uiEnv);
        this.expandedViewPresenter = playerBarController;
        MainFragment sideBarPresenter = new MainFragment(this);
        View findViewById3 = v.findViewById(R.id.navView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "v.findViewById(R.id.navView)");
        // The side bar is bound with the overlay presenter, not with the UiEnv.
        sideBarPresenter.bind(findViewById3, overlayPresenter);
        this.sideBarViewPresenter = sideBarPresenter;
        ToolbarController toolbarController = uiEnv.toolbarController;
        toolbarController.helper = this;
        Toolbar toolbar = toolbarController.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // The toolbar must already be set on the controller, or checkNotNullExpressionValue
        // throws.
        overlayPresenter.searchMenuController = new SearchMenuController(toolbar, overlayPresenter, overlayPresenter.presenter);
    }

    /**
     * Collapses the player bar if it is expanded and calls k() on the side bar's saved-files
     * opener. Fails if onBind has not run yet.
     */
    public final void close() {
        PlayerBarController playerBarController = this.expandedViewPresenter;
        if (playerBarController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("expandedViewPresenter");
            throw null;
        } else if (playerBarController.expanded) {
            playerBarController.toggleExpanded();
        }
        MainFragment sideBarPresenter = this.sideBarViewPresenter;
        if (sideBarPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sideBarViewPresenter");
            throw null;
        }
        TaskQueue savedFilesOpener = sideBarPresenter.savedFilesOpener;
        // The opener may be null, in which case nothing is opened.
        if (savedFilesOpener != null) {
            savedFilesOpener.openSavedFiles();
        }
    }
}
