// Stand-in for AndroidX collection SimpleArrayMap (not served here): a map kept in insertion order
// in two arrays; h is the size (the library's own field, under its shrunk name), keyAt(i) the key
// and valueAt(i) the value at index i.
package androidx.collection;

import java.util.ArrayList;

public class SimpleArrayMap<K, V> {
    private final ArrayList<K> keys;
    private final ArrayList<V> values;
    public int h;

    public SimpleArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public V getOrDefault(Object key, V defaultValue) {
        int i = keys.indexOf(key);
        return i < 0 ? defaultValue : values.get(i);
    }

    /**
     * Keys are found by a linear scan and new ones go at the end, so index order is insertion
     * order; AndroidX orders its arrays by hash code.
     */
    public V put(K key, V value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        h = keys.size();
        return null;
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("{");
        for (int i = 0; i < h; i++) {
            if (i > 0) {
                s.append(", ");
            }
            s.append(keys.get(i)).append('=').append(values.get(i));
        }
        return s.append('}').toString();
    }
}
