/*
 * Deletes one playlist from the MediaStore when its menu item is clicked, and shows a short error
 * toast if the delete fails. PlaylistMenuLayout creates one listener per popup, binding the
 * overlay whose activity supplies the Context and the playlist id to remove.
 */
package app.playlist;

import app.main.UiEnv;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import app.dialog.DownloadManager;
import app.dialog.PlaylistVolumes;
import app.dialog.OverlayPresenter;
import com.galratec.musicplayer.R;

public final class PlaylistDeleteListener implements MenuItem.OnMenuItemClickListener {

    public final OverlayPresenter env;
    public final long playlistId;

    public PlaylistDeleteListener(OverlayPresenter env, long playlistId) {
        this.env = env;
        this.playlistId = playlistId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        long playlistId = this.playlistId;
        DownloadManager.DownloadError permissionError = DownloadManager.DownloadError.PERMISSION;

        OverlayPresenter env = this.env;
        // The overlay and the clicked item must be non-null; these checks throw before any delete
        // is attempted.
        Intrinsics.checkNotNullParameter(env, "$env");
        Intrinsics.checkNotNullParameter(it, "it");
        UiEnv environment = env.environment;
        Context context = environment.activity;
        // The error starts as UNKNOWN and is cleared only when the delete reports at least one
        // removed row, so zero rows deleted still counts as a failure.
        DownloadManager.DownloadError error = DownloadManager.DownloadError.UNKNOWN;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The playlist's storage volume is looked up first, so the delete goes to the content
            // URI of the volume that holds it.
            Uri playlistsUri = MediaStore.Audio.Playlists.getContentUri(PlaylistVolumes.getPlaylistVolume(context, playlistId));
            String[] selectionArgs = new String[]{String.valueOf(playlistId)};
            // Deletes the row whose _id matches the playlist id; the result is the number of rows
            // removed.
            int deleted = context.getContentResolver().delete(playlistsUri, "_id=?", selectionArgs);
            Intrinsics.checkNotNullExpressionValue(playlistsUri, "playlistsUri");
            // Listeners are notified whenever the delete call returns, even when it removed
            // nothing.
            PlaylistVolumes.notifyPlaylistChanged(context);
            if (deleted > 0) {
                error = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (e instanceof SecurityException) {
                error = permissionError;
            }
        }

        if (error != null) {
            Context activity = environment.activity;
            String errorText = activity.getString(R.string.error);
            Intrinsics.checkNotNullExpressionValue(errorText, "ac.getString(R.string.error)");
            String message;
            // A permission failure appends the no-permissions text, for example "Error: No
            // permissions."; other failures show the bare error text.
            if (error == permissionError) {
                message = errorText + ": " + activity.getString(R.string.noPermissions) + ".";
            } else {
                message = errorText;
            }

            Toast.makeText(activity, message, 0).show();
        }

        // Always returns true, so the click counts as handled whether or not the delete succeeded.
        return true;
    }
}
