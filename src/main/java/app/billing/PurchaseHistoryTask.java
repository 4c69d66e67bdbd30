/*
 * Asks the billing client for the in-app purchase history. The answer comes back through the
 * listener's onPurchaseHistoryResult and ends in processPurchaseHistory, which only writes a log
 * line.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import app.audio.tasks.BillingResultListener;

import java.util.List;

/** Queries the in-app purchase history; the records are only logged. */
public final class PurchaseHistoryTask extends BaseBillingTask {
    public PurchaseHistoryTask(BillingState state) {
        super(state);
    }

    public void query(BillingClient client) {
        BillingResultListener listener = new BillingResultListener(this);
        // The call returns at once. The result comes back later through the listener.
        client.queryPurchaseHistoryAsync("inapp", listener::onPurchaseHistoryResult);
    }

    public void processPurchaseHistory(BillingResult result, List records) {
        // A null list is logged as 0 records. For example, code 0 with three records logs "code 0,
        // 3 records".
        Log.d("BillingHelper", "purchase history: code " + result.getResponseCode() + ", " + (records == null ? 0 : records.size()) + " records");
    }
}
