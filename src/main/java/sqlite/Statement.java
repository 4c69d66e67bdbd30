/*
 * Wraps a SQLiteStatement and passes each bind to it with the same index.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement whose "?" parameters are bound by index (from 1).
 */
public final class Statement {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public final void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * The value comes first here, unlike the other binds, and is swapped back for
     * SQLiteStatement.bindString.
     */
    public final void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }
}
