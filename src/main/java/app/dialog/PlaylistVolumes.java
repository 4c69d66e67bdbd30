/*
 * MediaStore helpers that find which external storage volume a track or playlist lives on. They
 * also notify observers that playlists changed and show the warning that a track and a playlist
 * are on different volumes. Volume lookups only work on API 29+, where MediaStore has per-volume
 * URIs and a volume_name column. On older versions they give null, and getPlaylistVolume then
 * falls back to "external". MoveResultCallback calls the track lookup and the warning, and
 * playlist creation calls the change notification.
 */
package app.dialog;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.main.DialogClickHandler;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import ui.DialogBuilder;

import java.util.Collections;
import java.util.Set;

public final class PlaylistVolumes {

    /**
     * Reads the track's volume_name by querying its single row through the generic external audio
     * URI. Exceptions reach the caller, and a null cursor gives null.
     */
    public static final String getTrackVolume(Activity context, long trackId) {
        String volumeName = null;
        if (Build.VERSION.SDK_INT >= 29) {
            String[] projection = new String[]{"_id", MediaStore.Audio.AudioColumns.VOLUME_NAME};
            Uri trackUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, trackId);
            Intrinsics.checkNotNullExpressionValue(trackUri, "withAppendedId(MediaStor\u2026NAL_CONTENT_URI, trackId)");
            Cursor cursor = context.getContentResolver().query(trackUri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // The result of moveToFirst is not checked; on an empty result getString
                    // throws, and that exception propagates after the cursor is closed.
                    cursor.moveToFirst();
                    volumeName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.VOLUME_NAME));
                } catch (Throwable t) {
                    // Use-style cleanup: the cursor is closed with the failure as context (close
                    // errors are added as suppressed), and the original exception is rethrown.
                    try {
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(cursor, t);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
            }
        }
        return volumeName;
    }

    /**
     * Never returns null: if the lookup fails or finds nothing, the primary volume name is
     * returned (on API 29+ VOLUME_EXTERNAL_PRIMARY, before that "external").
     */
    public static final String getPlaylistVolume(Context context, long playlistId) {
        String volumeName = null;
        try {
            volumeName = findPlaylistVolume(context, playlistId);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return volumeName != null ? volumeName : (Build.VERSION.SDK_INT >= 29 ? MediaStore.VOLUME_EXTERNAL_PRIMARY : "external");
    }

    public static final void notifyPlaylistChanged(Context context) {
        try {
            // Always notifies on the "external" playlists URI, whichever volume the playlist was
            // inserted into.
            Uri changeUri = MediaStore.Audio.Playlists.getContentUri("external");
            context.getContentResolver().notifyChange(changeUri, null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static final void showCrossStorageWarning(Activity activity, String targetVolume, String sourceVolume) {
        String baseMessage = activity.getString(R.string.edit_cannot_download_cross_storage_playlist);
        Intrinsics.checkNotNullExpressionValue(baseMessage, "activity.getString(R.str\u2026n_cross_storage_playlist)");
        String targetLabel = PlaylistCreation.volumeLabel(targetVolume);
        String sourceLabel = PlaylistCreation.volumeLabel(sourceVolume);
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        // For example, this gives the base text, a blank line, then "Playlist -> Default Storage"
        // and "Track -> External Storage: vol2".
        String actualMessage = baseMessage + "\n\nPlaylist -> " + targetLabel + "\nTrack -> " + sourceLabel;
        dialogBuilder.params.message = actualMessage;
        dialogBuilder.setPositiveButton(R.string.button_ok, new DialogClickHandler(1));
        dialogBuilder.show();
    }

    // Returns the first external volume that holds the playlist; always null before API 29.
    public static final String findPlaylistVolume(Context context, long playlistId) {
        String found = null;
        if (Build.VERSION.SDK_INT < 29) {
            return null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Set<String> volumeNames = null;
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                volumeNames = MediaStore.getExternalVolumeNames(context);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // If the volume list is unavailable, only the primary volume is probed.
        if (volumeNames == null) {
            volumeNames = Collections.singleton(
                    Build.VERSION.SDK_INT >= 29 ? MediaStore.VOLUME_EXTERNAL_PRIMARY : "external");
            Intrinsics.checkNotNullExpressionValue(volumeNames, "singleton(element)");
        }
        for (String volumeName : volumeNames) {
            String matchedVolume = null;
            try {
                Uri playlistUri = ContentUris.withAppendedId(MediaStore.Audio.Playlists.getContentUri(volumeName), playlistId);
                Intrinsics.checkNotNullExpressionValue(playlistUri, "withAppendedId(MediaStor\u2026(volumeName), playlistId)");
                // Queries the playlist by id on this one volume; a missing row or failing query
                // moves the loop on to the next volume.
                Cursor cursor = context.getContentResolver().query(playlistUri, null, null, null, null);
                if (cursor != null) {
                    try {
                        // An empty cursor makes getLong throw; the outer catch turns that into no
                        // match for this volume.
                        cursor.moveToFirst();
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        // The returned _id is compared with the requested id before the volume
                        // counts as a match.
                        if (id == playlistId) {
                            matchedVolume = volumeName;
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(cursor, t);
                        }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            } catch (Throwable queryException) {
                queryException.printStackTrace();
                matchedVolume = null;
            }
            // The first matching volume, in the set's iteration order, ends the search.
            found = matchedVolume;
            if (found != null) {
                break;
            }
        }
        return found;
    }
}
