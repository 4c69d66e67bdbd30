/*
 * Fetches from the SavedFiles table the first request whose state is below 3, or null when there
 * is none. The shared INSTANCE is applied as a function to a SavedFilesDatabase.
 */
package app.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.savedfiles.SavedFilesDatabase;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.saving.SavingRequestData;

public final class SavedFileQuery extends Lambda implements Function1 {
    public static final SavedFileQuery INSTANCE = new SavedFileQuery(1);

    public SavedFileQuery(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Cursor query;
        SavedFilesDatabase database = (SavedFilesDatabase) obj;
        Intrinsics.checkNotNullParameter(database, "it");
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        String[] selectionArgs = {String.valueOf(3)};
        // Sorting by state and then by id, with a limit of 1, picks the lowest state first and the
        // smallest id among equal states. For example, rows (id 7, state 1) and (id 2, state 2)
        // give id 7.
        query = readableDatabase.query("SavedFiles", SavedFilesDatabase.columns, "state < ?", selectionArgs, null, null, "state ASC, id ASC", "1");
        SavingRequestData request = null;
        if (query != null) {
            try {
                // An empty cursor makes moveToFirst false, so request stays null.
                request = query.moveToFirst() ? SavedFilesDatabase.readRequest(query) : null;
            } catch (Throwable th) {
                // On failure the cursor is closed with the throwable attached, and the throwable
                // is thrown again.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            // On the normal path the cursor is closed before the request is returned.
            CloseableKt.closeFinally(query, null);
        }
        return request;
    }
}
