// Stand-in for Google Mobile Ads internals (not served here): a listener set (shrunk name); Z() hands an event to each listener that takes one.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Set;
import java.util.function.Consumer;

public class vs {
    public final Set<?> listeners;

    public vs(Set<?> listeners) {
        this.listeners = listeners;
    }

    @SuppressWarnings("unchecked")
    public void Z(Object event) {
        ArrayList<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (Object target : targets) {
            if (target instanceof Consumer) {
                ((Consumer<Object>) target).accept(event);
            }
        }
    }
}
