package app.requests;

import app.collections.ReferenceRegistry;

/** Values held weakly under (long) ids. */
public final class LongMap<K, V> extends ReferenceRegistry<K, V> {
}
