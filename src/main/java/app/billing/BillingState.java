/*
 * Ties the remove-ads product details to the manager that owns the billing client. Tasks reach the
 * client, handler and callback through billingProvider.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

/**
 * What the remove-ads purchase knows: the manager that provides the billing client, and the
 * product details once they are loaded (null until then).
 */
public final class BillingState {
    public final RemoveAdsManager billingProvider;
    /**
     * Written by SetSkuDetailsAction. It stays null until the details query has answered.
     */
    public SkuDetails skuDetails;

    public BillingState(RemoveAdsManager billingProvider) {
        this.billingProvider = billingProvider;
    }
}
