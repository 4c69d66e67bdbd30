// Stand-in for GMS dynamic ObjectWrapper (not served here), under the name this caller uses.
package wrapper;

public final class WrappedObject<T> extends com.google.android.gms.dynamic.ObjectWrapper<T> {
    public WrappedObject(T wrapped) {
        super(wrapped);
    }
}
