/*
 * A Callable whose job depends on which constructor built it, since that fixes mode. In mode 0 it
 * queries owned "inapp" purchases through the BillingClientImpl's service, page by page, feeding
 * each page's continuation token into the next request and collecting Purchase objects. Failures
 * are logged through the client's logger, and the final billing result and list go to the
 * ConsentUpdateListener, while call() returns null. In mode 1 it reads a template JSONObject into
 * a new fu, checks its template ids against those held by the HH response, fills in the text
 * assets and returns it, throwing LB on a mismatch. The four final fields are typed Object and are
 * cast differently in each mode.
 */
package billing.purchases;

import ads.AdsGlobals;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.ads.BH;
import com.google.android.gms.internal.ads.HH;
import com.google.android.gms.internal.ads.LB;
import com.google.android.gms.internal.ads.LH;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.play_billing.l_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.u1_2;

import consent.ConsentUpdateListener;

import core.BundleResult;

import data.PurchasesResult;

import app.tempo.effect.RangeEnabledCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class OwnedPurchasesTask implements Callable {
    /**
     * Selects the branch in call(): 0 runs the purchases query, and 1 (or any other value, through
     * default) runs the template parsing.
     */
    public final int mode;
    /**
     * Holds the item type string in mode 0 but the HH response in mode 1; the casts in call() rely
     * on mode matching the constructor used.
     */
    public final Object itemType;
    /**
     * Holds a ConsentUpdateListener in mode 0 and a BH in mode 1.
     */
    public final Object listener;
    /**
     * Holds the BillingClientImpl in mode 0 and the template JSONObject in mode 1.
     */
    public final Object input;

    /**
     * The item type is fixed to "inapp" here, so this query only ever asks for in-app purchases.
     */
    public OwnedPurchasesTask(BillingClientImpl billingclientimpl, ConsentUpdateListener billingclientimpl2) {
        this.mode = 0;
        this.itemType = "inapp";
        this.listener = billingclientimpl2;
        this.input = billingclientimpl;
    }

    public OwnedPurchasesTask(HH adResponse, BH adConfig, JSONObject template) {
        this.mode = 1;
        this.itemType = adResponse;
        this.listener = adConfig;
        this.input = template;
    }

    @Override
    public final Object call() throws LB {
        switch (this.mode) {
            case 0:
                BillingClientImpl billingclientimpl3 = (BillingClientImpl) this.input;
                String skuType = (String) this.itemType;
                s_2.d("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(skuType)));
                List<Purchase> arraylist = new ArrayList<Purchase>();
                boolean nullToken = billingclientimpl3.pendingPurchasesEnabled;
                String obj = billingclientimpl3.libraryVersion;
                Bundle bundle2 = new Bundle();
                bundle2.putString("playBillingLibraryVersion", obj);
                // Only when pending purchases are enabled does the request bundle carry
                // enablePendingPurchases; the i6 path below sends no bundle at all.
                if (nullToken) {
                    bundle2.putBoolean("enablePendingPurchases", true);
                }
                PurchasesResult result;
                // Continuation token for the next request: null for the first page, then whatever
                // the previous page returned.
                String paramStr = null;
                // Page through the owned purchases until no continuation token is returned
                queryLoop:
                do {
                    Bundle bundle;
                    try {
                        if (billingclientimpl3.pendingPurchasesEnabled) {
                            // Passes 19 when supportsApiVersion19 is set and 9 otherwise, plus
                            // bundle2 with the library version.
                            bundle = billingclientimpl3.service.c5(
                                    (true == billingclientimpl3.supportsApiVersion19) ? 19 : 9,
                                    billingclientimpl3.context.getPackageName(),
                                    skuType,
                                    paramStr,
                                    bundle2);
                        } else {
                            bundle = billingclientimpl3.service.i6(
                                    billingclientimpl3.context.getPackageName(),
                                    skuType,
                                    paramStr);
                        }
                    } catch (Exception e2) {
                        // A thrown service call ends the whole query with b_2.l and a null list,
                        // so purchases gathered from earlier pages are not delivered.
                        BroadcastActions n2 = billingclientimpl3.logger;
                        com.android.billingclient.api.a_2 serviceError = b_2.l;
                        u1_2 payload = BillingLogger.createBillingLogPayload(52, 9, serviceError);
                        ((BillingEventLogger) n2).logEvent(payload);
                        s_2.f(
                                "BillingClient",
                                "Got exception trying to get purchasesm try to reconnect",
                                e2);
                        result = new PurchasesResult(serviceError, null);
                        break;
                    }

                    // The BundleResult from c_2.a supplies both the billing result checked below
                    // and, through code, the method number logged when that check fails.
                    BundleResult bundleResult = c_2.a(
                            bundle,
                            "getPurchase()"
                    );
                    com.android.billingclient.api.a_2 responseCode = (com.android.billingclient.api.a_2) bundleResult.result;
                    // The comparison is by reference: any result object other than b_2.k itself
                    // stops paging and reports that result with a null list.
                    if (responseCode != b_2.k) {
                        BroadcastActions n = billingclientimpl3.logger;
                        u1_2 payload1 = BillingLogger.createBillingLogPayload(bundleResult.code, 9, responseCode);
                        ((BillingEventLogger) n).logEvent(payload1);
                        result = new PurchasesResult(responseCode, null);
                        break;
                    }

                    List<String> list1 = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    List<String> list2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    List<String> list3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                    boolean tokenMissing = false;
                    // The three lists are read in parallel up to the size of the data list; the
                    // data string and signature at index j form one Purchase, and the sku at j is
                    // only logged.
                    for (int j = 0; j < list2.size(); j++) {
                        String str = (String) list2.get(j);
                        String sig = (String) list3.get(j);
                        String sku = (String) list1.get(j);
                        s_2.d("BillingClient", "Sku is owned: ".concat(String.valueOf(sku)));
                        String str2;
                        Purchase purchase = null;
                        try {
                            Purchase purchase2 = new Purchase(str, sig);
                            // The token comes from the purchase JSON's token field, falling back
                            // to purchaseToken when token is absent.
                            str2 = purchase2.c.optString(
                                    "token",
                                    purchase2.c.optString(
                                            "purchaseToken"));
                            purchase = purchase2;
                        } catch (JSONException e2) {
                            s_2.f("BillingClient", "Got an exception trying to decode the purchase!", e2);
                            BroadcastActions n2 = billingclientimpl3.logger;
                            com.android.billingclient.api.a_2 responseCode1 = b_2.j;
                            u1_2 payload2 = BillingLogger.createBillingLogPayload(51, 9, responseCode1);
                            ((BillingEventLogger) n2).logEvent(payload2);
                            result = new PurchasesResult(responseCode1, null);
                            // One undecodable purchase aborts the entire query through the labeled
                            // break and reports b_2.j with no list.
                            break queryLoop;
                        }
                        // A purchase with an empty token is still added to the list; tokenMissing
                        // only causes a single log entry for this page after the loop.
                        if (TextUtils.isEmpty(str2)) {
                            s_2.e("BillingClient", "BUG: empty/null token!");
                            tokenMissing = true;
                        }
                        arraylist.add(purchase);
                    }

                    if (tokenMissing) {
                        BroadcastActions n1 = billingclientimpl3.logger;
                        u1_2 payload = BillingLogger.createBillingLogPayload(26, 9, b_2.j);
                        ((BillingEventLogger) n1).logEvent(payload);
                    }

                    paramStr = bundle.getString("INAPP_CONTINUATION_TOKEN");
                    s_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(paramStr)));
                    boolean empty = TextUtils.isEmpty(paramStr);
                    // Paging stops only when the continuation token is null or empty. For example,
                    // a first page returning token A and a second returning none makes two service
                    // calls, and the purchases from both pages are reported with b_2.k.
                    if (empty) {
                        result = new PurchasesResult(b_2.k, arraylist);
                        break;
                    }
                } while (true);
                // Every break out of the loop assigns result, so it is always set here.
                List purchases = (List) result.purchases;

                // Each failure path leaves a null list, and in that case the listener receives
                // l_2.j instead of null.
                if (purchases != null) {
                    ((ConsentUpdateListener) this.listener).a((com.android.billingclient.api.a_2) result.billingResult, purchases);
                } else {
                    ((ConsentUpdateListener) this.listener).a((com.android.billingclient.api.a_2) result.billingResult, l_2.j);
                }
                // Mode 0 reports only through the listener, so call() itself returns null.
                return null;

            default:

                final fu nativeAd = new fu();
                JSONObject json = (JSONObject) this.input;
                // When template_id is absent, the value -1 is used.
                int tId = json.optInt("template_id", -1);
                // The template id is written while holding the lock on nativeAd.
                synchronized (nativeAd) {
                    nativeAd.a = tId;
                }
                nativeAd.i(json.optString("custom_template_id"));
                JSONObject omid = json.optJSONObject("omid_settings");
                // When omid_settings is missing, the partner name passed to r is null.
                String oopn = omid != null ? omid.optString("omid_partner_name") : null;
                HH response = (HH) this.itemType;
                nativeAd.r(oopn);
                LH launcherDataRetrieverService = (LH) response.a.g;
                int dId = nativeAd.D();
                // The allowed template ids are compared as strings, so the id from D() is
                // converted with Integer.toString before the contains check on the g collection.
                if (!launcherDataRetrieverService.g.contains(Integer.toString(dId))) {
                    throw new LB(android.support.v4.media.a_2.c("Invalid template ID: ", nativeAd.D()), 1);
                }
                // Template 3 also needs a custom template id that is non-null and listed in the h
                // collection; other template ids skip this check.
                if (nativeAd.D() == 3) {
                    if (nativeAd.a() == null) {
                        throw new LB("No custom template id for custom template ad response.", 1);
                    }
                    if (!launcherDataRetrieverService.h.contains(nativeAd.a())) {
                        throw new LB("Unexpected custom template id in the response.", 1);
                    }
                }
                BH bH = (BH) this.listener;
                // The rating defaults to -1.0 when absent.
                nativeAd.t(json.optDouble("rating", -1.0d));
                String optString = json.optString("headline", null);
                // When bH.M is set, the headline is combined with a label and " : " through
                // concat3. The label is the resource string, or "Test Ad" when no Resources are
                // available.
                if (bH.M) {

                    Resources l = AdsGlobals.instance.resourceHolder.getResources();
                    optString = RangeEnabledCommand.concat3(l != null ? l.getString(2131689670) : "Test Ad", " : ", optString);
                }
                nativeAd.u("headline", optString);
                // Each text asset is stored under its key through u; a missing field is passed as
                // null because optString is given a null fallback.
                nativeAd.u("body", json.optString("body", null));
                nativeAd.u("call_to_action", json.optString("call_to_action", null));
                nativeAd.u("store", json.optString("store", null));
                nativeAd.u("price", json.optString("price", null));
                nativeAd.u("advertiser", json.optString("advertiser", null));
                return nativeAd;
        }


    }
}
