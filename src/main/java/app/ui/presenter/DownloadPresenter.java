/*
 * Lists tracks and, on a play click, downloads that track under the presenter's downloadId, but
 * only while a dialog is open. Success shows a toast, dismisses the dialog and clears dialog and
 * downloadId, while an error only shows a toast. If a permission is needed, an
 * ActivityResultListener is appended under request code 301 before the retry task runs, so the
 * result restarts the download once. Closing the presenter opens the create-playlist dialog.
 */
package app.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.DownloadManager;
import app.dialog.OverlayPresenter;
import app.dialog.PermissionRetryTask;
import app.dialog.PlaylistCreation;
import app.dialog.WeakIdMap;
import app.library.ui.TrackListAdapter;
import app.main.UiEnv;
import items.ItemWrapper;
import core.Presenter;
import core.RequestsHandler;
import app.media.library.Document;
import kotlin.jvm.internal.Intrinsics;
import com.galratec.musicplayer.R;

public final class DownloadPresenter extends ItemListPresenter {
	/**
	 * onPlayClick does nothing while this is null; showSavedToast dismisses it and sets it back to
	 * null.
	 */
	public androidx.appcompat.app.AlertDialog dialog;
	/**
	 * Passed with the track id to every startDownload call, both here and in the retry; reset to 0
	 * after a save.
	 */
	public long downloadId;

	public DownloadPresenter(Presenter presenter) {
		super(presenter);
	}

	@Override
	public final void onPlayClick(WeakIdMap.Handle<ItemWrapper<Document>> item) {
		OverlayPresenter x = (OverlayPresenter) super.model;
		if (x==null) return;
		UiEnv env = x.environment;
		if (env==null) return;
		if (item==null) return;
		ItemWrapper<Document> dw = (ItemWrapper) item.value;
		if (dw==null) return;
		Document d = dw.item;
		if (d==null) return;
		androidx.appcompat.app.AlertDialog dialog = this.dialog;
		if(dialog==null) {
			return;
		}
		long id = d.track.id;
		long did = this.downloadId;
		DownloadManager.DownloadCallback dc = new DownloadManager.DownloadCallback() {
			@Override
			public final void onError(DownloadManager.DownloadError error) {
				showErrorToast(DownloadPresenter.this, item, error);
			}
			@Override
			public final void onSuccess(Uri uri) {
				DownloadPresenter.showSavedToast(DownloadPresenter.this, item);
			}
			@Override
			public final void onPermissionNeeded(PermissionRetryTask retry) {
				// retry once the permission request returns
				RequestsHandler rh = env.activityResults;
				ActivityResultListener arc = new ActivityResultListener(DownloadPresenter.this, item);
				// Appended before retry.run(), so a result for code 301 finds the listener already
				// in place.
				rh.callbacks.append(301, arc);
				retry.run();
			}
		};
		DownloadManager.startDownload(env.activity, id, did, dc);
	}

	/**
	 * Replaces the empty base behaviour, so closing this presenter opens the create-playlist
	 * dialog.
	 */
	@Override
	public final void onDismiss() {
		OverlayPresenter x = (OverlayPresenter) super.model;
		if (x==null) return;
		UiEnv env = x.environment;
		if (env==null) return;
		Activity ac = env.activity;
		if (ac==null) return;
		PlaylistCreation.showCreatePlaylistDialog(ac);
	}

	@Override
	public final TrackListAdapter createItemAdapter(UiEnv env, LinearLayoutManager layoutManager) {
		Intrinsics.checkNotNullParameter(env, "env");
		return new TrackListAdapter(env, layoutManager, 2, 1, R.drawable.ic_collection_2, this, false);
	}

	/**
	 * Static, so both the inline callback and DownloadCallbackAdapter can call it. Builds
	 * "<error>[: <no permissions>.] <not added> <title>", adding the permission part only for
	 * PERMISSION errors. The handle must still hold an item, or checkNotNull throws.
	 */
	public static final void showErrorToast(DownloadPresenter owner, WeakIdMap.Handle item, DownloadManager.DownloadError error) {
		OverlayPresenter x = (OverlayPresenter) owner.model;
		if (x==null) return;
		UiEnv env = x.environment;
		if (env==null) return;
		Context ac = env.activity;
		if (ac==null) return;
		String msg = ac.getString(R.string.error);
		Intrinsics.checkNotNullExpressionValue(msg, "ac.getString(R.string.error)");
		if (error == DownloadManager.DownloadError.PERMISSION) msg = ((((msg + ": ") + ac.getString(R.string.noPermissions)) + "."));
		String brief = ac.getString(R.string.not_added);
		Object obj = item.value;
		Intrinsics.checkNotNull(obj);
		ItemWrapper dw = (ItemWrapper) obj;
		Document track = (Document)dw.item;
		String track_title = track.title;
		String separator = " ";
		String msg2 = msg + separator + brief + separator + track_title;
		// 0 is Toast.LENGTH_SHORT.
		Toast.makeText(ac, msg2, 0).show();
	}

	/**
	 * Shows the added text and the track title, then closes the dialog and resets downloadId, so
	 * the next play needs a new dialog. Any exception while dismissing is printed and swallowed,
	 * and the toast still shows.
	 */
	public static final void showSavedToast(DownloadPresenter owner, WeakIdMap.Handle item) {
		OverlayPresenter x = (OverlayPresenter) owner.model;
		if (x==null) return;
		UiEnv env = x.environment;
		if (env==null) return;
		Context ac = env.activity;
		if(ac==null) return;
		String saved = ac.getString(R.string.added_to_playlist);
		Object obj = item.value;
		Intrinsics.checkNotNull(obj);
		Document track = (Document)((ItemWrapper)obj).item;
		String msg = saved + " " + track.title;
		Toast.makeText(ac, msg, 0).show();
		try {
			androidx.appcompat.app.AlertDialog current = owner.dialog;
			if(current!=null) {current.dismiss();}
			owner.dialog = null;
			owner.downloadId = 0;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
