// Stand-in for AndroidX work DependencyDao under a renamed name (not served here).
package app.database;

import java.util.List;

public interface DependencyDao {
    List getDependentWorkIds(String id);

    boolean hasCompletedAllPrerequisites(String id);
}
