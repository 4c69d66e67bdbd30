/*
 * Reports the outcome of a download retried by ActivityResultListener, passing errors and success
 * to DownloadPresenter's static toast helpers for the held track. Unlike the callback built in
 * DownloadPresenter.onPlayClick, it registers no further result listener, so a permission request
 * on the retry ends the attempt.
 */
package app.ui.presenter;

import android.net.Uri;

import app.dialog.DownloadManager;
import app.dialog.PermissionRetryTask;
import app.dialog.WeakIdMap;
import items.ItemWrapper;
import app.media.library.Document;

public final class DownloadCallbackAdapter implements DownloadManager.DownloadCallback {
	public final DownloadPresenter owner;
	public final WeakIdMap.Handle<ItemWrapper<Document>> item;

	public DownloadCallbackAdapter(DownloadPresenter owner, WeakIdMap.Handle<ItemWrapper<Document>> item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onError(DownloadManager.DownloadError error) {
		DownloadPresenter.showErrorToast(this.owner, this.item, error);
	}

	@Override
	public final void onSuccess(Uri uri) {
		DownloadPresenter.showSavedToast(this.owner, this.item);
	}

	@Override
	public final void onPermissionNeeded(PermissionRetryTask task) {
		// reports an error instead of asking for the permission again
		onError(DownloadManager.DownloadError.UNKNOWN);
	}
}
