// Stand-in for Google Mobile Ads internals (not served here): the JavaScript engine holder (shrunk name): a lock, g state, f current engine, e listener.
package com.google.android.gms.internal.ads;

public class Tf {
    public final Object a = new Object();
    public int g;
    public Sf f;
    public Listener e;

    public interface Listener {
        void b(Object event);
    }
}
