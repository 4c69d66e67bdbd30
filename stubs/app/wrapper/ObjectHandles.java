// Stand-in for GMS dynamic ObjectWrapper.unwrap (not served here): the object behind a local
// wrapper; a remote one cannot be unwrapped.
package app.wrapper;

public final class ObjectHandles {
    public static Object unwrap(ObjectHandle handle) {
        if (handle == null) return null;
        if (handle.asBinder() instanceof K1.b_2) return ((K1.b_2<?>) handle.asBinder()).wrapped;
        throw new IllegalArgumentException("Could not unwrap a remote object.");
    }
}
