/*
 * Identifies a unit of work by its string id together with a generation number, so the same id at
 * different generations gives distinct keys.
 */
package app.database;

public final class WorkGenerationKey {

    public final String id;

    public final int generation;

    public WorkGenerationKey(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkGenerationKey)) {
            return false;
        }
        WorkGenerationKey workGenerationKey = (WorkGenerationKey) o;
        if (this.generation != workGenerationKey.generation) {
            return false;
        }
        return this.id.equals(workGenerationKey.id);
    }

    @Override
    public final int hashCode() {
        // Computed as the id hash times 31 plus the generation; the id must be non-null.
        return (this.id.hashCode() * 31) + this.generation;
    }
}
