// Stand-in for Google Mobile Ads internals (not served here): the pending sources of a task (shrunk name): f its lock, e the sources.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class TL {
    public final Object f = new Object();
    public final HashSet<Object> e = new HashSet<>();
}
