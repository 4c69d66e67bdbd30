/*
 * Implemented per command; CommandModule calls apply with the codec-decoded value.
 */
package app.command;

/** Applies a decoded command value to its target effect. */
public interface Applier {
    void apply(Object target, Object value);
}
