/*
 * Holders call release when the decoded track they kept is no longer needed.
 */
package app.cache;

/** A decoded track kept for reuse. */
public interface PreparedSource {
    void release();
}
