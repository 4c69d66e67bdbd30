/*
 * Pairs a HashMap of weak references with the ReferenceQueue they are registered on, so cleanup
 * after collection can go straight from a queued reference to its map entry.
 */
package app.collections;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Values held weakly under keys. A collected value's reference arrives on {@link #queue}; users
 * drop it from {@link #map} if it is still the entry of its key.
 */
public class ReferenceRegistry<K, V> {
    public final ReferenceQueue<V> queue = new ReferenceQueue<>();
    public final HashMap<K, KeyedReference<K, V>> map = new HashMap<>();

    /** A weak reference that knows the key it is stored under. */
    public static final class KeyedReference<K, V> extends WeakReference<V> {
        /**
         * Lets a queued reference find its entry without scanning the map.
         */
        public final K key;

        public KeyedReference(K key, V referent, ReferenceQueue<? super V> queue) {
            super(referent, queue);
            this.key = key;
        }
    }
}
