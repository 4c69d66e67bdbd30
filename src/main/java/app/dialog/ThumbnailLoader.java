/*
 * Loads a bitmap thumbnail for a track. On API 29+ it asks the content resolver, through
 * ThumbnailCompat, for the track's thumbnail at the requested size. Before that it reads the
 * album's album_art file path from MediaStore, then decodes and scales the file itself.
 * loadTrackThumbnail chooses the path and turns any Exception into a logged null.
 */
package app.dialog;

import compat.ThumbnailCompat;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ThumbnailLoader {

    /**
     * Throws when the query gives no cursor. Returns null when the album row is missing, its art
     * path is null, or decoding fails.
     */
    public static final Bitmap loadAlbumArt(Context context, long albumId, Point size) throws Exception {
        Cursor cursor = null;
        String albumArtPath = null;
        Bitmap rawBitmap = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    new String[]{"album_art"},
                    "_id = ?",
                    new String[]{String.valueOf(albumId)},
                    null);
            if (cursor == null) {
                throw new Exception("no cursor");
            }
            // When the album id matches no row, the path stays null and the method returns null
            // without decoding.
            if (cursor.moveToFirst()) {
                albumArtPath = cursor.getString(cursor.getColumnIndexOrThrow("album_art"));
            } else {
                albumArtPath = null;
            }
            if (albumArtPath != null) {
                rawBitmap = BitmapFactory.decodeFile(albumArtPath);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (rawBitmap == null) {
            return null;
        }
        int maxWidth = size.x;
        int maxHeight = size.y;
        Bitmap resultBitmap = rawBitmap;
        // Scale to fit inside the requested size while keeping the aspect ratio.
        if (maxHeight > 0 && maxWidth > 0) {
            int rawWidth = rawBitmap.getWidth();
            int rawHeight = rawBitmap.getHeight();
            float aspectRatio = (float) rawWidth / rawHeight;
            float targetRatio = (float) maxWidth / maxHeight;
            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // The image is fitted inside the box. For example, 400x200 into 300x300 gives 300x150,
            // and 200x400 into 300x300 gives 150x300. Smaller images are scaled up, so 100x100
            // becomes 300x300.
            if (targetRatio > aspectRatio) {
                finalWidth = (int) (maxHeight * aspectRatio);
            } else {
                finalHeight = (int) (maxWidth / aspectRatio);
            }
            resultBitmap = Bitmap.createScaledBitmap(rawBitmap, finalWidth, finalHeight, true);
            Intrinsics.checkNotNullExpressionValue(resultBitmap, "createScaledBitmap(image\u2026Width, finalHeight, true)");
        }
        // createScaledBitmap can return the source itself when the size is unchanged, so the
        // source is recycled only if a new bitmap replaced it.
        if (rawBitmap != resultBitmap) {
            rawBitmap.recycle();
        }
        return resultBitmap;
    }

    /**
     * Only Exception is caught, so Errors still propagate; otherwise failures are logged at
     * verbose level and null is returned.
     */
    public static final Bitmap loadTrackThumbnail(Context context, Point thumbSize, long trackId, long albumId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thumbSize, "size");
        try {
            Bitmap loadedThumb;
            if (Build.VERSION.SDK_INT >= 29) {
                Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
                loadedThumb = loadThumbnailFromUri(context, contentUri, trackId, thumbSize);
            } else {
                // albumId matters only on this pre-29 path; on API 29+ only trackId is used.
                loadedThumb = loadAlbumArt(context, albumId, thumbSize);
            }
            return loadedThumb;
        } catch (Exception e) {
            Log.v("Thumbnails", "no image for " + trackId + " Error: " + e.getMessage());
            return null;
        }
    }

    public static final Bitmap loadThumbnailFromUri(Context context, Uri baseUri, long fileId, Point size) throws IOException {
        Uri fileUri = ContentUris.withAppendedId(baseUri, fileId);
        Intrinsics.checkNotNullExpressionValue(fileUri, "withAppendedId(baseUri, id)");
        Size androidSize = new Size(size.x, size.y);
        Bitmap resultBitmap = ThumbnailCompat.loadThumbnail(context.getContentResolver(), fileUri, androidSize);
        // A null result from ThumbnailCompat makes this check throw a NullPointerException, which
        // loadTrackThumbnail catches and logs.
        Intrinsics.checkNotNullExpressionValue(resultBitmap, "context.contentResolver.\u2026adThumbnail(uri, s, null)");
        return resultBitmap;
    }
}
