/*
 * Wraps an ArrayList of Hl entries, which iterator exposes directly.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;

public final class Il implements Iterable {
    public final ArrayList f = new ArrayList();

    @Override
    public final Iterator iterator() {
        return this.f.iterator();
    }

    /**
     * Collects every entry whose b is the same object as target, then calls i on each match's c,
     * returning whether any matched.
     */
    public final boolean k(ql target) {
        ArrayList matches = new ArrayList();
        Iterator it = iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Hl) next).b == target) {
                matches.add((Hl) next);
            }
        }
        if (matches.isEmpty()) {
            return false;
        }
        // Matches are gathered first, so f is no longer being iterated while the i calls run.
        Iterator it2 = matches.iterator();
        while (it2.hasNext()) {
            ((Hl) it2.next()).c.i();
        }
        return true;
    }
}
