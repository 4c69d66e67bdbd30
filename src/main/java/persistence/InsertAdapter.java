/*
 * Each insert compiles the subclass's SQL and lets the subclass bind the entity through a
 * Statement wrapper. It then executes and closes the statement even when binding or the insert
 * throws.
 */
package persistence;

import android.database.sqlite.SQLiteStatement;

import sqlite.Statement;

/**
 * Inserts entities with the INSERT statement a subclass gives, binding each entity's values.
 */
public abstract class InsertAdapter {
    public final Database database;

    public InsertAdapter(Database database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(Statement statement, Object entity);

    public final long insert(Object entity) {
        database.assertNotMainThread();
        SQLiteStatement statement = database.getDatabase().compileStatement(createQuery());
        try {
            bind(new Statement(statement), entity);
            // Gives the new row id, or -1 if SQLite could not insert the row.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
