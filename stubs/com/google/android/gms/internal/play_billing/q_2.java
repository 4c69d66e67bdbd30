// Stand-in for Play Billing internals (obfuscated, not served here): an immutable map built from
// alternating keys and values.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;
import java.util.Map;

public final class q_2 {
    private final Map<Object, Object> map = new HashMap<>();

    public static q_2 a(int size, Object[] keysAndValues, Object unused) {
        q_2 m = new q_2();
        for (int i = 0; i < size; i++) m.map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        return m;
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
