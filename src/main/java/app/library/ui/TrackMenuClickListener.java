/*
 * Menu click handler for two screens, chosen by kind. Kind 0 treats owner as a MediaItemAdapter
 * and payload as a SavedFile, and queues a RemoveCommand for the file's id. Any other kind treats
 * owner as a BottomBarController and payload as a ResolvedTrack, and opens the export dialog.
 * Owner and payload must match the kind or the casts throw ClassCastException.
 */
package app.library.ui;

import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import content.ContentDataSource;
import app.commands.RemoveCommand;
import app.export.ExportController;
import app.main.UiEnv;
import app.savedfiles.SavedFile;
import requests.SaveRequestHolder;

import player.ui.BottomBarController;
import player.ui.ResolvedTrack;

public final class TrackMenuClickListener implements MenuItem.OnMenuItemClickListener {
	public final int kind;
	public final Object owner;
	public final Object payload;

	public TrackMenuClickListener(int kind, Object owner, Object payload) {
		this.owner = owner;
		this.payload = payload;
		this.kind = kind;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem it) {
		switch (this.kind) {
			case 0: {
				MediaItemAdapter owner = (MediaItemAdapter) this.owner;
				SavedFile data = (SavedFile) this.payload;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(data, "$data");
				Intrinsics.checkNotNullParameter(it, "it");
				ContentDataSource commands = owner.pager.dataSource;
				commands.getClass();
				long id = data.id;
				RemoveCommand command = new RemoveCommand(id);
				commands.hub.enqueueCallable(true, command);
				return true;
			}
			default: {
				BottomBarController owner1 = (BottomBarController) this.owner;
				ResolvedTrack resolvedTrack = (ResolvedTrack) this.payload;
				Intrinsics.checkNotNullParameter(owner1, "this$0");
				Intrinsics.checkNotNullParameter(resolvedTrack, "$resolvedTrack");
				Intrinsics.checkNotNullParameter(it, "it");
				// The playback state is read at click time, so the dialog gets the current state
				// rather than the state from when the menu was built.
				SaveRequestHolder.PlaybackState state = owner1.stateHolder.invoke();
				View bar = owner1.bar;
				UiEnv env = owner1.env;
				new ExportController(env, resolvedTrack, false, bar, state).showExportDialog();
				return true;
			}
		}
	}
}
