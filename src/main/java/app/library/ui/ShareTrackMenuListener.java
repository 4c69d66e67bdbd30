/*
 * Menu click handler that offers a saved track to other apps through the system share chooser. A
 * track without a URI is skipped without any feedback, but the click is still reported as handled.
 */
package app.library.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import app.savedfiles.SavedFile;
import com.galratec.musicplayer.R;

public final class ShareTrackMenuListener implements MenuItem.OnMenuItemClickListener {
	public final SavedFile data;
	public final MediaItemAdapter owner;

	public ShareTrackMenuListener(SavedFile data, MediaItemAdapter owner) {
		this.data = data;
		this.owner = owner;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem it) {
		Intrinsics.checkNotNullParameter(data, "$data");
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");
		Uri uri = data.uri;
		if (uri != null) {
			Activity activity = owner.environment.activity;
			Intrinsics.checkNotNullParameter(activity, "activity");

			Intent extra = new Intent(Intent.ACTION_SEND);
			extra.putExtra(Intent.EXTRA_STREAM, uri);
			extra.setType("audio/*");

			String shareTrackText = activity.getString(R.string.share);

			Intent chooser = Intent.createChooser(extra, shareTrackText);
			activity.startActivity(chooser);
		}
		return true;
	}
}
