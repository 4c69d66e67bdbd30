/*
 * Removes one member from a playlist through the MediaStore playlist members table and shows an
 * error toast when that fails. The member row is deleted by its _id on the playlist's volume, then
 * a playlist-changed notice is sent.
 */
package app.library.ui;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import app.dialog.DownloadManager;
import app.dialog.PlaylistVolumes;
import app.main.UiEnv;
import com.galratec.musicplayer.R;

public final class RemoveFromPlaylistListener implements MenuItem.OnMenuItemClickListener {
    public final PlaylistActionHandler handler;
    public final long playlistId;
    public final long memberId;

    public RemoveFromPlaylistListener(PlaylistActionHandler handler, long playlistId, long memberId) {
        this.handler = handler;
        this.playlistId = playlistId;
        this.memberId = memberId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        long playlistId = this.playlistId;
        long memberId = this.memberId;
        SimpleAdapter adapter = handler;
        UiEnv env = adapter.environment;
        Context context = env.activity;
        // UNKNOWN is the default outcome. Only a delete that removes at least one row clears it,
        // so zero deleted rows still shows an error.
        DownloadManager.DownloadError state = DownloadManager.DownloadError.UNKNOWN;
        try {
            Uri content = MediaStore.Audio.Playlists.Members.getContentUri(PlaylistVolumes.getPlaylistVolume(context, playlistId), playlistId);
            int deleted = context.getContentResolver().delete(content, "_id=?", new String[]{String.valueOf(memberId)});
            PlaylistVolumes.notifyPlaylistChanged(context);
            if (deleted > 0) {
                state = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();

            // A SecurityException becomes PERMISSION; any other failure keeps UNKNOWN.
            if (th instanceof SecurityException) {
                state = DownloadManager.DownloadError.PERMISSION;
            }
        }

        if (state != null) {
            Context context2 = env.activity;
            String t = context2.getString(R.string.error);
            // The permission case appends the reason, giving the error text, a colon, the
            // no-permission text and a period.
            if (state == DownloadManager.DownloadError.PERMISSION) {
                t = t + ": " + context2.getString(R.string.noPermissions) + ".";
            }
            Toast.makeText(context2, t, Toast.LENGTH_SHORT).show();
        }

        return true;
    }
}
