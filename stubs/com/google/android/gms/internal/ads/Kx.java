// Stand-in for Google Mobile Ads internals (not served here): a rewarded ad request (shrunk name), named as a type only.
package com.google.android.gms.internal.ads;

public class Kx {
}
