/*
 * A shared, stateless action, usually passed to runOnMain, that starts a product-details query
 * with the manager's current client.
 */
package app.billing;

import java.util.function.Consumer;

/** Loads the product details with the current billing client, if there is one. */
public final class QueryDetailsAction implements Consumer<BillingState> {
    public static final QueryDetailsAction INSTANCE = new QueryDetailsAction();

    @Override
    public void accept(BillingState state) {
        // With no billing client, nothing is queried and no answer follows.
        if (state.billingProvider.billingClient != null) {
            new QuerySkuDetailsTask(state).query(state.billingProvider.billingClient);
        }
    }
}
