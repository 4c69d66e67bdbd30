/*
 * Starts the query for owned in-app purchases and decides from a list of purchases whether
 * remove_ads is owned. The same check, handlePurchases, serves both the query answer and purchases
 * that RemoveAdsManager receives from the purchase flow. A match posts the menu callback onto the
 * main handler.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import consent.ConsentUpdateListener;

import java.util.List;

/**
 * Queries the owned in-app purchases; the answer comes back through ConsentUpdateListener.a, which
 * loads the product details and the purchase history when remove_ads is not owned.
 */
public final class QueryPurchasesTask extends BaseBillingTask {
    // The purchase history is queried along with the product details.
    public final boolean isQueryEnabled = true;

    public QueryPurchasesTask(BillingState state) {
        super(state);
    }

    public void queryPurchases(BillingClient client) {
        ConsentUpdateListener listener = new ConsentUpdateListener(this);
        // queryPurchasesAsync returns at once. The owned purchases arrive later through the
        // listener.
        client.queryPurchasesAsync("inapp", listener::a);
    }

    /** True when remove_ads is owned and purchased; the menu callback then switches ads off. */
    public boolean handlePurchases(BillingResult result, List purchases) {
        // A nonzero response code or a null list counts as not owned.
        if (result.getResponseCode() != 0 || purchases == null) return false;
        for (Object item : filterNonNull(purchases)) {
            Purchase purchase = (Purchase) item;
            // A purchase passes only with state 1 and remove_ads among its products. Every other
            // purchase is skipped.
            if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains("remove_ads")) {
                // The loop stops at the first match, so even if remove_ads appears twice the
                // callback is posted once per call. The callback runs later, on the handler.
                runOnMain(s -> s.billingProvider.callback.onPurchased());
                return true;
            }
        }
        return false;
    }
}
