// Stand-in for Google Mobile Ads internals (not served here): a tracker listener (shrunk name); x() takes a state, a value and the callback.
package com.google.android.gms.internal.ads;

public interface c30 {
    void x(int state, Object value, S20 callback);
}
