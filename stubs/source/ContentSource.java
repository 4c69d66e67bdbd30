// Stand-in for an AndroidX core supplier under a renamed name (not served here): gives a value.
package source;

public interface ContentSource {
    Object get();
}
