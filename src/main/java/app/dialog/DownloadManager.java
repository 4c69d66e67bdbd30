/*
 * startDownload inserts one members row holding the track id and the next play order from
 * nextPlayOrder, then reports through a MoveResultCallback wrapping the caller's callback: a
 * SecurityException becomes a PermissionRetryTask, any other failure or a null insert result
 * becomes UNKNOWN, and the new row's Uri means success.
 */
package app.dialog;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Adds a track to a MediaStore playlist (a row in its members table, at the end of the play
 * order). A write that needs the user's consent is handed back as a retry task that asks for it.
 */
public final class DownloadManager {
    private DownloadManager() {
    }

    public enum DownloadError {
        PERMISSION,
        UNKNOWN
    }

    public interface DownloadCallback {
        void onError(DownloadError error);

        void onSuccess(Uri uri);

        void onPermissionNeeded(PermissionRetryTask retryTask);
    }

    public static void startDownload(Activity activity, long playlistId, long trackId, DownloadCallback callback) {
        // The playlist's volume decides which members table is written.
        String volume = PlaylistVolumes.getPlaylistVolume(activity, playlistId);
        MoveResultCallback cb = new MoveResultCallback(callback, activity, trackId, volume);
        Uri inserted;
        try {
            ContentResolver resolver = activity.getContentResolver();
            Uri members = MediaStore.Audio.Playlists.Members.getContentUri(volume, playlistId);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, trackId);
            values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, nextPlayOrder(resolver, members));
            inserted = resolver.insert(members, values);
            // The change notice is sent whenever insert returns without throwing, even if it
            // returned null.
            PlaylistVolumes.notifyPlaylistChanged(activity);
        } catch (SecurityException e) {
            // The retry task receives the SecurityException and cb itself, not the raw callback.
            cb.onPermissionNeeded(new PermissionRetryTask(activity, e, cb));
            return;
        } catch (Throwable t) {
            t.printStackTrace();
            cb.onError(DownloadError.UNKNOWN);
            return;
        }
        if (inserted == null) cb.onError(DownloadError.UNKNOWN);
        else cb.onSuccess(inserted);
    }

    /** One past the highest play order in the playlist, 1 for an empty one. */
    public static int nextPlayOrder(ContentResolver resolver, Uri members) {
        String column = MediaStore.Audio.Playlists.Members.PLAY_ORDER;
        // Sorting play orders descending puts the highest first, so orders 1, 2 and 5 give 6; a
        // null cursor or no rows gives 1.
        try (Cursor cursor = resolver.query(members, new String[]{column}, null, null, column + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getInt(0) + 1;
        }
        return 1;
    }
}
