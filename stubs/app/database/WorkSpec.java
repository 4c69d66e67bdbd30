// Stand-in for AndroidX work WorkSpec under a renamed name (not served here): a unit of work by id,
// and whether it runs only under constraints.
package app.database;

public class WorkSpec {
    public final String id;
    public final boolean constrained;

    public WorkSpec(String id, boolean constrained) {
        this.id = id;
        this.constrained = constrained;
    }

    /**
     * A stored flag, unlike AndroidX, which works this out from the spec's Constraints.
     */
    public boolean hasConstraints() {
        return constrained;
    }
}
