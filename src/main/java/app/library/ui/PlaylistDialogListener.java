/*
 * Opens an add-to-playlist dialog from a menu tap. The list layout is inflated, wrapped in a frame
 * with 8dp margins and set as the dialog's view. The adapter's download presenter is hooked to
 * both dismiss and cancel, bound to that view, and given the dialog and the stored id before the
 * dialog is shown.
 */
package app.library.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.alert.DialogBuilder;
import app.dialog.OverlayPresenter;
import app.main.DialogClickHandler;
import app.ui.presenter.CancelListener;
import app.ui.presenter.DismissListener;
import app.ui.presenter.DownloadPresenter;
import app.util.DensityUtils;
import com.galratec.musicplayer.R;

public final class PlaylistDialogListener implements MenuItem.OnMenuItemClickListener {
    public final SimpleAdapter handler;
    public final long playlistId;

    public PlaylistDialogListener(SimpleAdapter handler, long downloadId) {
        this.handler = handler;
        this.playlistId = downloadId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SimpleAdapter adapter = this.handler;
        DownloadPresenter presenter = adapter.downloadPresenter;
        OverlayPresenter pageEnv = adapter.overlayPresenter;
        Activity ac = pageEnv.environment.activity;
        LayoutInflater from = LayoutInflater.from(ac);
        // The layout is inflated without a parent, so its layout params are set by hand below:
        // full width and wrapped height.
        View downloadDialog = from.inflate(R.layout.layout_item_list, null);

        int margin = DensityUtils.dpToPx(ac, 8);
        FrameLayout container = new FrameLayout(ac);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.setMargins(margin, margin, margin, margin);
        downloadDialog.setLayoutParams(params);

        container.addView(downloadDialog);

        DialogBuilder builder = new DialogBuilder(ac);
        builder.setTitle(R.string.add_to_playlist);
        AlertController.AlertParams alertParams = builder.params;
        alertParams.mView = container;
        builder.setNegativeButton(R.string.cancel, new DialogClickHandler(2));
        alertParams.mOnDismissListener = new DismissListener(presenter);
        alertParams.mOnCancelListener = new CancelListener(presenter);
        // The presenter is bound and given the dialog and id after create and before show, so it
        // is fully set up when the dialog appears.
        AlertDialog dialog = builder.create();
        presenter.bind(downloadDialog, pageEnv);
        presenter.dialog = dialog;
        presenter.downloadId = this.playlistId;
        dialog.show();
        return true;
    }
}
