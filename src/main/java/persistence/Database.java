/*
 * Wraps an SQLiteOpenHelper so every access goes through its writable connection. query runs raw
 * SQL whose parameters a Query binds through a cursor factory. Transactions are the connection's
 * own begin, mark and end calls, which callers must pair.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;

/**
 * Base of a database reached through an open helper: queries with bound parameters and
 * transactions, never on the main thread.
 */
public abstract class Database {
    public final SQLiteOpenHelper openHelper;

    protected Database(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public final void assertNotMainThread() {
        // Throws IllegalStateException when called on the thread of the main Looper.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public final SQLiteDatabase getDatabase() {
        // Opens or returns the helper's writable connection; the first call may create or upgrade
        // the database.
        return openHelper.getWritableDatabase();
    }

    public final Cursor query(Query query) {
        // The factory binds the query's values into the compiled program before the cursor exists,
        // which is why the selection arguments passed below are null.
        return getDatabase().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public final void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    /**
     * Must follow beginTransaction on the same thread; without setTransactionSuccessful in
     * between, the work is rolled back.
     */
    public final void endTransaction() {
        getDatabase().endTransaction();
    }
}
