/*
 * Menu click handler that removes a saved track from the list by queuing a RemoveCommand with the
 * file's id on the data source's hub. Unlike DeleteTrackMenuListener, it never touches the media
 * file itself.
 */
package app.library.ui;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import content.ContentDataSource;
import app.commands.RemoveCommand;
import app.savedfiles.SavedFile;

public final class RemoveTrackMenuListener implements MenuItem.OnMenuItemClickListener {
	public final MediaItemAdapter owner;
	public final SavedFile data;

	public RemoveTrackMenuListener(SavedFile data, MediaItemAdapter owner) {
		this.data = data;
		this.owner = owner;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem it) {
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(data, "$data");
		Intrinsics.checkNotNullParameter(it, "it");
		ContentDataSource commands = owner.pager.dataSource;
		commands.getClass();
		long id = data.id;
		RemoveCommand command = new RemoveCommand(id);
		commands.hub.enqueueCallable(true, command);
		// True consumes the click.
		return true;
	}
}
