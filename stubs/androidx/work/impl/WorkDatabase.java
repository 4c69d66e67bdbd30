// Stand-in for AndroidX work WorkDatabase (not served here): holds the work specs by id; n() is
// its WorkSpec DAO.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

import app.database.WorkSpec;
import app.database.WorkSpecDaoImpl;

public class WorkDatabase {
    /**
     * Held in memory, unlike WorkManager's SQLite database.
     */
    public final Map<String, WorkSpec> workSpecs = new HashMap<>();
    private final WorkSpecDaoImpl workSpecDao = new WorkSpecDaoImpl(workSpecs);

    public WorkSpecDaoImpl n() {
        return workSpecDao;
    }
}
