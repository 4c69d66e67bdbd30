// Stand-in for AndroidX work WorkSpecDao_Impl under a renamed name (not served here): reads the
// work specs kept by its database.
package app.database;

import java.util.Map;

public class WorkSpecDaoImpl implements WorkSpecDao {
    private final Map<String, WorkSpec> specs;

    public WorkSpecDaoImpl(Map<String, WorkSpec> specs) {
        this.specs = specs;
    }

    public WorkSpec getWorkSpec(String id) {
        synchronized (specs) {
            return specs.get(id);
        }
    }
}
