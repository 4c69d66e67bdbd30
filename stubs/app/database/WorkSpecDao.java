// Stand-in for AndroidX work WorkSpecDao under a renamed name (not served here).
package app.database;

public interface WorkSpecDao {
}
