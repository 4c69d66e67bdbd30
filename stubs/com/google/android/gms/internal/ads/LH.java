// Stand-in for Google Mobile Ads internals (not served here): an ad response's allowed templates (shrunk name): g the template ids, h the custom template ids.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class LH {
    public final List<String> g = new ArrayList<>();
    public final List<String> h = new ArrayList<>();
}
