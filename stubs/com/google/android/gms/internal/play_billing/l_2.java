// Stand-in for Play Billing internals (obfuscated, not served here): an immutable list; j is the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class l_2 extends AbstractList<Object> {
    public static final l_2 j = new l_2(new Object[0]);

    private final Object[] items;

    public l_2(Object[] items) {
        this.items = items.clone();
    }

    @Override public Object get(int index) { return items[index]; }

    @Override public int size() { return items.length; }
}
