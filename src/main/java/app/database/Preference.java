/*
 * Value pair of a string key and a boxed long, compared and hashed by both fields.
 */
package app.database;

public final class Preference {

    public final String key;

    public final Long longValue;

    /**
     * The constructor always boxes the long, so instances built here have a non-null value; equals
     * and hashCode still handle null.
     */
    public Preference(long value, String key) {
        this.key = key;
        this.longValue = Long.valueOf(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        if (!this.key.equals(preference.key)) {
            return false;
        }
        Long other = preference.longValue;
        Long own = this.longValue;
        if (own != null) {
            return own.equals(other);
        }
        if (other == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as the key hash times 31 plus the value hash, with 0 for a null value; the key
        // must be non-null.
        int hashCode = this.key.hashCode() * 31;
        Long own = this.longValue;
        return hashCode + (own != null ? own.hashCode() : 0);
    }
}
