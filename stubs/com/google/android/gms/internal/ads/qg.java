// Stand-in for Google Mobile Ads internals (not served here): the mediation adapter creator; the stand-in has no adapters.
package com.google.android.gms.internal.ads;

public final class qg {
}
