// Stand-in for Google Mobile Ads internals (not served here): a tracked request (shrunk name): a its key, b its id sink, c done, d skipped.
package com.google.android.gms.internal.ads;

public class vG {
    public Object a;
    public IdSink b = id -> { };
    public boolean c;
    public boolean d;

    public interface IdSink {
        void a(int id);
    }
}
