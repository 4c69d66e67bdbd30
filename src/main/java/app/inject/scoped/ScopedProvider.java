/*
 * Marker interface extending I3.a_2 with no members; DoubleCheckProvider.of wraps it.
 */
package app.inject.scoped;

public interface ScopedProvider<T> extends I3.a_2 {
}
