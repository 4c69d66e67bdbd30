/*
 * Subclasses pass a flags word up to the constructor, which stores it unchanged.
 */
package app.core;

/** Empty base of the start-up initializers; the int is a flags word they pass and nothing reads. */
public abstract class BaseObject {
    public final int flags;

    public BaseObject(int flags) {
        this.flags = flags;
    }
}
