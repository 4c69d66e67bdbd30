// Stand-in for GMS dynamic ObjectWrapper.unwrap (not served here): the object behind a local
// wrapper; a remote one cannot be unwrapped.
package app.wrapper;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ObjectHandles {
    public static Object unwrap(ObjectHandle handle) {
        if (handle == null) return null;
        if (handle.asBinder() instanceof ObjectWrapper) return ((ObjectWrapper<?>) handle.asBinder()).wrapped;
        throw new IllegalArgumentException("Could not unwrap a remote object.");
    }
}
