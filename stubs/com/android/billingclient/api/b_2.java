// Stand-in for Play Billing (obfuscated holder of the library's fixed results, not served here):
// j = internal error, k = OK, l = service disconnected.
package com.android.billingclient.api;

public final class b_2 {
    public static final a_2 j = new a_2(6, "An internal error occurred.");
    public static final a_2 k = new a_2(0, "");
    public static final a_2 l = new a_2(-1, "Service connection is disconnected.");
}
