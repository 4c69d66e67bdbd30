/*
 * Closes the saved-files database after first closing the manager's cached cursor, which leaves no
 * open cursor on a database that is about to close; it returns Unit so it fits a Kotlin-style
 * function slot.
 */
package cleanup;

import app.savedfiles.CursorHolder;
import app.savedfiles.SavedFilesDatabase;
import app.savedfiles.SavingManager;
import kotlin.Unit;
import app.functional.Function1;

/**
 * Database task run when the saving service goes away (kind 1): drops the manager's cached cursor
 * and closes the database; the next use opens it again.
 */
public final class ReleaseLambda implements Function1<SavedFilesDatabase, Unit> {
    public final int kind;
    public final SavingManager manager;

    public ReleaseLambda(int kind, SavingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Unit invoke(SavedFilesDatabase database) {
        CursorHolder holder = manager.helper;
        // The cursor holder is optional, and the database is closed whether or not one existed.
        if (holder != null) {
            holder.closeCursor();
        }
        database.close();
        return Unit.INSTANCE;
    }
}
