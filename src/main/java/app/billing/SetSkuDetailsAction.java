/*
 * Stores the loaded remove_ads details in the shared state, where the purchase flow reads them.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.function.Consumer;

/** Keeps the loaded remove_ads details, which the purchase flow needs. */
public final class SetSkuDetailsAction implements Consumer<BillingState> {
    public final SkuDetails details;

    public SetSkuDetailsAction(SkuDetails details) {
        this.details = details;
    }

    @Override
    public void accept(BillingState state) {
        // Replaces any earlier details. Passing null clears them.
        state.skuDetails = details;
    }
}
