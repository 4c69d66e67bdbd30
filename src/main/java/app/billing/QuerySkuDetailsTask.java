/*
 * Asks the billing client for the details of the single product remove_ads of type inapp. The
 * answer goes to a BillingPurchaseListener built around this task.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;

import app.inappreview.BillingPurchaseListener;

import java.util.ArrayList;
import java.util.Collections;

/** Loads the remove_ads product details; BillingPurchaseListener keeps them in the state. */
public final class QuerySkuDetailsTask extends BaseBillingTask {
    public QuerySkuDetailsTask(BillingState state) {
        super(state);
    }

    public void query(BillingClient client) {
        BillingPurchaseListener listener = new BillingPurchaseListener(this);
        // A null details list becomes an empty ArrayList and a non-null one is copied, so the
        // listener always receives a list of its own that is never null.
        client.querySkuDetailsAsync(Collections.singletonList("remove_ads"), "inapp",
                (result, details) -> listener.onSkuDetailsResponse(result, details == null ? new ArrayList() : new ArrayList(details)));
    }
}
