// Stand-in for Google Mobile Ads internals (not served here): an ad web view's event target (shrunk
// name); b() sends an event to the ad's script, which the stand-in has none of.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class ql {
    public void b(String event, Map<?, ?> params) {
    }
}
