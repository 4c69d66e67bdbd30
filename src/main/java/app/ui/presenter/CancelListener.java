/*
 * Closes the owning DownloadPresenter when its dialog is cancelled, the same way DismissListener
 * handles a dismissal.
 */
package app.ui.presenter;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
	public final DownloadPresenter owner;

	public CancelListener(DownloadPresenter owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		DownloadPresenter presenter = this.owner;
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		presenter.dismiss();
	}
}
