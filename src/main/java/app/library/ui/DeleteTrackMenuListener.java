/*
 * Menu click handler that removes a saved track from the list and, when the track has a content
 * URI, also deletes the media item behind it. The RemoveCommand is queued before the URI is
 * checked, so the removal happens even for tracks without a URI.
 */
package app.library.ui;

import android.content.ContentUris;
import android.net.Uri;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import content.ContentDataSource;
import app.commands.RemoveCommand;
import app.dialog.ErrorToastCallback;
import app.dialog.MediaDeleter;
import app.main.UiEnv;
import app.savedfiles.SavedFile;

public final class DeleteTrackMenuListener implements MenuItem.OnMenuItemClickListener {
	public final MediaItemAdapter owner;
	public final SavedFile data;

	public DeleteTrackMenuListener(SavedFile data, MediaItemAdapter owner) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem it) {
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(data, "$data");
		Intrinsics.checkNotNullParameter(it, "it");
		ContentDataSource commands = owner.pager.dataSource;
		// getClass() fails fast with a NullPointerException when the pager has no data source.
		commands.getClass();
		long id = data.id;
		RemoveCommand command = new RemoveCommand(id);
		commands.hub.enqueueCallable(true, command);
		Uri uri = data.uri;
		if (uri != null) {
			// ContentUris.parseId reads the trailing numeric path segment, e.g. 42 from a URI
			// ending in /42; a non-numeric segment throws NumberFormatException.
			long mediaId = ContentUris.parseId(uri);
			UiEnv env = owner.environment;
			Intrinsics.checkNotNullParameter(env, "env");
			ErrorToastCallback callback = new ErrorToastCallback(env);
			(new MediaDeleter(env, mediaId, callback)).deleteTrack(true);
		}

		// True marks the click as handled whether or not a delete was started.
		return true;
	}
}
