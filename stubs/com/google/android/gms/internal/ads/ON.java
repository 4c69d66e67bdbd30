// Stand-in for Google Mobile Ads internals (not served here): an immutable list (shrunk name): i its size, get() an element.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public final class ON {
    public final List<Object> items;
    public final int i;

    public ON(Object... items) {
        this.items = Arrays.asList(items);
        this.i = items.length;
    }

    public Object get(int index) {
        return items.get(index);
    }
}
