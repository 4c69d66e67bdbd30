/*
 * Deletes one audio track from the device media store and reports the outcome through a single
 * callback: null for success or an ErrorType for failure. Below Android 10 the file behind the
 * entry is also removed by its path before the store entry is deleted. On Android 10 and later a
 * failed delete is handed to a DeleteFallback. That fallback's activity result is caught by an
 * ActivityResultHandler, which calls deleteTrack again with fallback disabled, so the fallback
 * path can run at most once per chain.
 */
package app.dialog;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.audio.tasks.DeleteFallback;
import kotlin.jvm.functions.Function1;
import app.main.UiEnv;

import kotlin.Unit;

import core.RequestsHandler;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

public final class MediaDeleter {

    public final UiEnv environment;
    public final long trackId;
    public final Function1<ErrorType, Unit> callback;

    public MediaDeleter(UiEnv environment, long trackId, ErrorToastCallback callback){
        this.environment = environment;
        this.trackId = trackId;
        this.callback = callback;
    }
    public final void deleteTrack(final boolean fallbackAllowed) {
        Context context = this.environment.activity;
        long id = this.trackId;
        // Turns the deletion outcomes into the single callback and chooses whether a fallback may
        // start.
        DialogCallback listener = new DialogCallback() {
            @Override
            public final void onError(ErrorType errorType) {
                MediaDeleter.this.callback.invoke(errorType);
            }

            @Override
            public final void onDeleted() {
                MediaDeleter.this.callback.invoke(null);
            }

            @Override
            public final void onFallbackNeeded(DeleteFallback deleteFallback) {
                if (!fallbackAllowed) {
                    MediaDeleter.this.callback.invoke(ErrorType.UNKNOWN);
                    return;
                }
                // The result handler is registered under request code 302 before the fallback
                // runs, so the result that comes back can find it.
                RequestsHandler requestsHandler = MediaDeleter.this.environment.activityResults;
                ActivityResultHandler activityResultHandler = new ActivityResultHandler(MediaDeleter.this);
                requestsHandler.resultCallbacks.append(302, activityResultHandler);
                deleteFallback.run();
            }
        };
        try {
            Uri externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            Uri uri = ContentUris.withAppendedId(externalContentUri, id);
            Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(b, trackId)");
            // before Android 10 the file is also removed through its path
            if (Build.VERSION.SDK_INT < 29) {
                try {
                    String[] projection = new String[]{"_id", "_data"};
                    String[] whereArgs = new String[]{String.valueOf(id)};
                    // Looks up the row's _data column, which holds the file path on these
                    // versions.
                    Cursor query = context.getContentResolver().query(externalContentUri, projection, "_id=?", whereArgs, null);
                    if (query != null) {
                        try {
                            query.moveToFirst();
                            String str2 = query.getString(query.getColumnIndexOrThrow("_data"));
                            new File(str2).delete();
                        } catch (Throwable th3) {
                            // The cursor is closed on both the failing and the normal path before
                            // control moves on.
                            CloseableKt.closeFinally(query, th3);
                            throw th3;
                        }
                        CloseableKt.closeFinally(query, null);
                    }
                } catch (Throwable th2) {
                    // a failed path delete is only logged; the media entry is still removed below
                    th2.printStackTrace();
                }
            }
            // The content URI is built from trackId, so at most that one entry is targeted; zero
            // deleted rows means no matching entry was found.
            int deletedRows = context.getContentResolver().delete(uri, null, null);
            // Observers of this URI are notified so lists showing the track can update.
            context.getContentResolver().notifyChange(uri, null);
            if (deletedRows > 0) {
                listener.onDeleted();
            } else {
                this.callback.invoke(ErrorType.UNKNOWN);
            }
        } catch (Throwable th) {
            // Any throwable from the store delete leads here. On Android 10 and later it is
            // wrapped with the listener so the fallback can report back; older versions just print
            // it and report UNKNOWN.
            if (Build.VERSION.SDK_INT >= 29) {
                listener.onFallbackNeeded(new DeleteFallback(context, th, listener, 1));
            } else {
                th.printStackTrace();
                this.callback.invoke(ErrorType.UNKNOWN);
            }
        }
    }


}
