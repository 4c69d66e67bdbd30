// Stand-in for Google Mobile Ads internals (not served here): an ad response (shrunk name); a.g holds its allowed templates.
package com.google.android.gms.internal.ads;

public class HH {
    public final Body a = new Body();

    public static final class Body {
        public Object g = new LH();
    }
}
