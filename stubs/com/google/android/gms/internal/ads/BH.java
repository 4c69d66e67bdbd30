// Stand-in for Google Mobile Ads internals (not served here): an ad configuration (shrunk name); M marks a test ad.
package com.google.android.gms.internal.ads;

public class BH {
    public boolean M;
}
