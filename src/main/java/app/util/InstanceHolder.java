/*
 * A lazily created single value guarded by double-checked locking. The volatile read returns a set
 * instance without locking, and the lock lets only one thread run creator at a time. Once creator
 * returns non-null it never runs again, and the arguments of later calls are ignored.
 */
package app.util;

import app.functional.Function1;

/** One instance per process, made by the creator from the argument of the first call. */
public class InstanceHolder<T, A> {
    public final Function1<A, T> creator;
    public volatile T instance;

    public InstanceHolder(Function1<A, T> creator) {
        this.creator = creator;
    }

    public final T getInstance(A argument) {
        T current = instance;
        if (current != null) return current;
        synchronized (this) {
            if (instance == null) instance = creator.invoke(argument);
            return instance;
        }
    }
}
