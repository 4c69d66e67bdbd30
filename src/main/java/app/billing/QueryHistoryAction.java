/*
 * A shared, stateless action that starts a purchase-history query on the manager's current client,
 * if one is set.
 */
package app.billing;

import java.util.function.Consumer;

/** Queries the purchase history with the current billing client, if there is one. */
public final class QueryHistoryAction implements Consumer<BillingState> {
    public static final QueryHistoryAction INSTANCE = new QueryHistoryAction();

    @Override
    public void accept(BillingState state) {
        // A null client means nothing is queried, so processPurchaseHistory is never reached.
        if (state.billingProvider.billingClient != null) {
            new PurchaseHistoryTask(state).query(state.billingProvider.billingClient);
        }
    }
}
