// Stand-in for Google Mobile Ads internals (not served here): a monitor record's enum-like value (shrunk name), named as a type only.
package com.google.android.gms.internal.ads;

public final class VI {
}
