// Stand-in for Play Billing SkuDetails (not served here): the product JSON (field b).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    /**
     * Accepts JSON with no productId, unlike Play Billing, whose constructor throws
     * IllegalArgumentException for an empty SKU.
     */
    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String getPrice() {
        return b.optString("price");
    }
}
