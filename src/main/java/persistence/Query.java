/*
 * Holds SQL plus one slot per "?", filled through 1-based bind calls and copied into a
 * SQLiteProgram by bindTo; only nulls and strings can be bound.
 */
package persistence;

import android.database.sqlite.SQLiteProgram;

/**
 * A query's SQL with the values for its "?" parameters, bound when it runs.
 */
public final class Query {
    public final String sql;
    public final Object[] args;

    public Query(String sql, int argCount) {
        this.sql = sql;
        // Slots start null, so a parameter never bound goes to SQLite as NULL.
        this.args = new Object[argCount];
    }

    public static Query acquire(String sql, int argCount) {
        return new Query(sql, argCount);
    }

    public final void bindNull(int index) {
        // Indexes are 1-based as in SQLite: index 1 fills args[0], and index 0 or above argCount
        // throws ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    public final void bindString(String value, int index) {
        args[index - 1] = value;
    }

    public final void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                // Every non-null slot is cast to String.
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    public final void release() {
    }
}
