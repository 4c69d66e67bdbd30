/*
 * Retries a track download when an activity result arrives, reusing the track id and the owner's
 * downloadId from the first attempt. DownloadPresenter registers it under request code 301 when
 * the download manager asks for a permission. The retry reports through a DownloadCallbackAdapter,
 * which turns a second permission request into an error toast.
 */
package app.ui.presenter;

import android.content.Intent;

import app.dialog.DownloadManager;
import app.dialog.OverlayPresenter;
import app.dialog.WeakIdMap;
import app.main.UiEnv;
import items.ItemWrapper;
import core.RequestsHandler;
import app.media.library.Document;

public final class ActivityResultListener implements RequestsHandler.ActivityResultCallback {
	public final DownloadPresenter owner;
	public final WeakIdMap.Handle<ItemWrapper<Document>> item;
	public boolean handled;

	public ActivityResultListener(DownloadPresenter owner, WeakIdMap.Handle<ItemWrapper<Document>> item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onActivityResult(int code, Intent intent) {
		// only the first result retries the download
		if (handled) return;
		// Set before the null checks, so a result that finds the presenter, environment or item
		// gone still uses up the one retry.
		handled = true;
		OverlayPresenter x = (OverlayPresenter) owner.model;
		if (x==null) return;
		UiEnv env = x.environment;
		if (env==null) return;
		WeakIdMap.Handle c = item;
		ItemWrapper dw = (ItemWrapper) c.value;
		if (dw==null) return;
		Document d = (Document)dw.item; if (d==null) return;
		long id = d.track.id;
		long did = owner.downloadId;
		DownloadCallbackAdapter da = new DownloadCallbackAdapter(owner, c);
		DownloadManager.startDownload(env.activity, id, did, da);
	}
}
