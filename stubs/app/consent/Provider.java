// Stand-in for the UMP library internals (its dependency Provider, not served here), under the
// name this code uses.
package app.consent;

public interface Provider {
    Object get();
}
