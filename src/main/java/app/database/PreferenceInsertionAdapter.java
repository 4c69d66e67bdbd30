/*
 * Binds a Preference into an INSERT OR REPLACE statement, so writing an existing key overwrites
 * its long value instead of failing.
 */
package app.database;

import persistence.Database;
import persistence.InsertAdapter;

import sqlite.Statement;

public final class PreferenceInsertionAdapter extends InsertAdapter {

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        Preference preference = (Preference) obj;
        String key = preference.key;
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(key, 1);
        }
        Long longValue = preference.longValue;
        if (longValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, longValue);
        }
    }

    public PreferenceInsertionAdapter(Database database) {
        super(database);
    }
}
