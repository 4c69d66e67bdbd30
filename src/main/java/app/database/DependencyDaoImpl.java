/*
 * Reads and writes rows of the Dependency table, which link a work spec id to a prerequisite id.
 * Inserts go through the nested adapter, which binds both ids into an INSERT OR IGNORE statement,
 * so a duplicate row is skipped rather than failing. Each query acquires a Query and binds the id.
 * It then refuses the main thread, and in finally it closes the cursor and releases the statement,
 * whether or not reading succeeds.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;

import persistence.Database;
import persistence.InsertAdapter;
import persistence.Query;

import sqlite.Statement;

public final class DependencyDaoImpl implements DependencyDao {

    public final Database database;

    public final DependencyInsertionAdapter insertionAdapter;

    public static final class DependencyInsertionAdapter extends InsertAdapter {
        public DependencyInsertionAdapter(Database database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        }

        @Override
        public final void bind(Statement statement, Object obj) {
            Dependency dependency = (Dependency) obj;
            String workSpecId = dependency.workSpecId;
            // A null id binds SQL NULL instead of failing; parameter indexes start at 1.
            if (workSpecId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(workSpecId, 1);
            }
            String prerequisiteId = dependency.prerequisiteId;
            if (prerequisiteId == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(prerequisiteId, 2);
            }
        }
    }

    public DependencyDaoImpl(Database database) {
        this.database = database;
        this.insertionAdapter = new DependencyInsertionAdapter(database);
    }

    /**
     * Returns the ids of work specs that list the given id as a prerequisite, in cursor order, or
     * an empty list when none match.
     */
    public final ArrayList getDependentWorkIds(String str) {
        Query statement = Query.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(str, 1);
        }
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(statement);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * True when none of the given spec's prerequisites is in a state other than 2: the query
     * yields 1 when that count is zero. A spec with no dependency rows also yields true, and an
     * empty cursor leaves false.
     */
    public final boolean hasCompletedAllPrerequisites(String str) {
        boolean result = false;
        Query statement = Query.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(str, 1);
        }
        this.database.assertNotMainThread();
        Cursor cursor = this.database.query(statement);
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                result = true;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
