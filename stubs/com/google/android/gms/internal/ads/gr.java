// Stand-in for Google Mobile Ads internals (not served here): component parameters (shrunk name), named as a type only.
package com.google.android.gms.internal.ads;

public class gr {
}
