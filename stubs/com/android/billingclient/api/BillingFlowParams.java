// Stand-in for Play Billing BillingFlowParams (not served here): the product to buy and the
// personalised-offer flag.
package com.android.billingclient.api;

public final class BillingFlowParams {
    public final SkuDetails skuDetails;
    public final boolean offerPersonalized;

    BillingFlowParams(SkuDetails skuDetails, boolean offerPersonalized) {
        this.skuDetails = skuDetails;
        this.offerPersonalized = offerPersonalized;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private boolean offerPersonalized;

        public Builder setSkuDetails(SkuDetails details) {
            this.skuDetails = details;
            return this;
        }

        public Builder setIsOfferPersonalized(boolean personalized) {
            this.offerPersonalized = personalized;
            return this;
        }

        /**
         * A missing SkuDetails passes here, unlike Play Billing, whose build() throws
         * IllegalArgumentException.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails, offerPersonalized);
        }
    }
}
