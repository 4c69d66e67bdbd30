/*
 * Holds the state for mapping integer ids to values through weakly referenced handles. refs maps
 * an id to a WeakHandle, and each WeakHandle is registered with cleanupQueue. Because a WeakHandle
 * stores its own id, the id is still known after its Handle has been collected, the reference
 * cleared, and the reference enqueued.
 */
package app.dialog;

import android.util.SparseArray;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakIdMap<T> {

    /**
     * A mutable value holder that a WeakHandle refers to weakly; it stays reachable only while
     * something else holds it strongly.
     */
    public static final class Handle<T> {
        public T value;
        public final int id;

        public Handle(int id) {
            this.id = id;
        }

        // Identity equality; the id only serves as hash.
        @Override
        public final boolean equals(Object other) {
            return this == other;
        }

        @Override
        public final int hashCode() {
            return this.id;
        }
    }

    public static final class WeakHandle<T> extends WeakReference<Handle<T>> {
        
        /**
         * Kept outside the referent because get() returns null once the Handle has been collected.
         */
        public final int id;

        public WeakHandle(int id, Handle<T> handle, ReferenceQueue<? super Handle<T>> queue) {
            super(handle, queue);
            Intrinsics.checkNotNullParameter(queue, "q");
            this.id = id;
        }
    }

    
    public final SparseArray<WeakHandle<T>> refs = new SparseArray<>();
    
    /**
     * The garbage collector enqueues WeakHandles here after clearing them, once their Handles
     * become only weakly reachable.
     */
    public final ReferenceQueue<? super Handle<T>> cleanupQueue = new ReferenceQueue<>();
}
