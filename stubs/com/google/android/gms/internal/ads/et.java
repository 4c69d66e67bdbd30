// Stand-in for Google Mobile Ads internals (not served here): a subscription's listener set (shrunk name).
package com.google.android.gms.internal.ads;

import java.util.Set;

public class et extends vs {
    public et(Set<?> listeners) {
        super(listeners);
    }
}
