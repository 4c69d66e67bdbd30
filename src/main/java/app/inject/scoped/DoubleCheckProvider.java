/*
 * Memoising wrapper. of wraps a ScopedProvider. get calls it under this object's lock until a call
 * returns, stores the result and drops the provider. Later calls return the stored value without
 * locking.
 */
package app.inject.scoped;

// Caches the first value returned by the wrapped provider.
public final class DoubleCheckProvider<T> implements I3.a_2 {
    /**
     * Sentinel meaning "not computed yet", so a null result can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile I3.a_2 provider;
    public volatile Object instance;

    public static I3.a_2 of(ScopedProvider scopedProvider) {
        if ((Object) scopedProvider instanceof DoubleCheckProvider) {
            return scopedProvider;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider<>();
        doubleCheckProvider.instance = UNINITIALIZED;
        doubleCheckProvider.provider = scopedProvider;
        return doubleCheckProvider;
    }

    @Override
    public final T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        // The unlocked check is the fast path after caching; the re-check under the lock stops two
        // threads from both calling the provider.
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.provider.get();
                    // Java monitors are reentrant, so a recursive call back into get() in the same
                    // thread may already have set instance. A different value throws; an identical
                    // one is accepted.
                    Object obj5 = this.instance;
                    if (obj5 != obj2 && obj5 != obj) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(obj5);
                        sb.append(" & ");
                        sb.append(obj);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = obj;
                    // The provider is not read again once instance differs from the sentinel. If
                    // provider.get() throws, instance stays the sentinel and the next get()
                    // retries.
                    this.provider = null;
                }
            }
        }
        return (T) obj;
    }
}
