// Stand-in for Google Mobile Ads internals (not served here): an engine-load event (shrunk name): d() records the outcome, o() gives the event.
package com.google.android.gms.internal.ads;

public class NI {
    public boolean success;

    public void d(boolean success) {
        this.success = success;
    }

    public Object o() {
        return this;
    }
}
