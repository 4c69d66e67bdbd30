/*
 * A single-method contract for writing a value into a given target object.
 */
package app.property;

/** Sets a named value on a target. */
public interface ValueSetter {
    void set(Object target, Object value);
}
