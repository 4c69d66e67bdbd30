// Stand-in for AndroidX work Dependency under a renamed name (not served here): a work spec id
// and the id of work it depends on.
package app.database;

public class Dependency {
    public final String workSpecId;
    public final String prerequisiteId;

    public Dependency(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
