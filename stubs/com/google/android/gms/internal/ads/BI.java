// Stand-in for Google Mobile Ads internals (not served here): an ad-loading step (shrunk name), named as a type only.
package com.google.android.gms.internal.ads;

public class BI {
}
