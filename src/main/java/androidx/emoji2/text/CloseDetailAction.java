package androidx.emoji2.text;

import app.dialog.OverlayPresenter;
import app.ui.presenter.ItemListPresenter;
import core.Presenter;

/**
 * The app's own action that R8 merged into this package: kind 1 runs when the toolbar leaves a
 * collection's detail view, closing its share popup and the overlay that shows it.
 */
public final class CloseDetailAction implements Runnable {
    public final int kind;
    public final Object receiver;

    public CloseDetailAction(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        ItemListPresenter presenter = (ItemListPresenter) receiver;
        Presenter<?> popup = presenter.popup;
        presenter.popup = null;
        if (popup != null) {
            popup.dismiss();
        }
        ((OverlayPresenter) presenter.model).hide();
    }
}
