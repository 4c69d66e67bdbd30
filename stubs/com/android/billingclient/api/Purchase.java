// Stand-in for Play Billing Purchase (not served here): the purchase JSON (field c) and signature.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) products.add(ids.optString(i));
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    /** 1 = purchased, 2 = pending, 0 = unspecified (the library's PurchaseState). */
    public int getPurchaseState() {
        // A JSON without purchaseState reads as 1 and so gives 0; Play Billing gives PURCHASED (1)
        // for every value but 4.
        int state = c.optInt("purchaseState", 1);
        return state == 0 ? 1 : state == 4 ? 2 : 0;
    }
}
