// Stand-in for Play Billing (obfuscated bundle reader, not served here): reads RESPONSE_CODE and
// DEBUG_MESSAGE of a service reply into a result.
package com.android.billingclient.api;

import android.os.Bundle;

import core.BundleResult;

public final class c_2 {
    public static BundleResult a(Bundle bundle, String method) {
        if (bundle == null) {
            return new BundleResult(b_2.j, 54);
        }
        Object code = bundle.get("RESPONSE_CODE");
        int response = code instanceof Integer ? (Integer) code : code instanceof Long ? (int) (long) (Long) code : 0;
        if (response != 0) {
            return new BundleResult(new a_2(response, bundle.getString("DEBUG_MESSAGE", "")), 23);
        }
        return new BundleResult(b_2.k, 1);
    }
}
