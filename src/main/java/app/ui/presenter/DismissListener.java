/*
 * Forwards a dialog's dismissal to the owning DownloadPresenter's dismiss(), so the presenter
 * closes however the dialog goes away.
 */
package app.ui.presenter;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
	public final DownloadPresenter owner;

	public DismissListener(DownloadPresenter owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		DownloadPresenter presenter = this.owner;
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		presenter.dismiss();
	}
}
