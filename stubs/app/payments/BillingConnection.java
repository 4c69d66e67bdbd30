// Stand-in for Play Billing BillingClient (not served here), under the name this caller uses;
// disconnect() is endConnection().
package app.payments;

import com.android.billingclient.api.BillingClient;

public abstract class BillingConnection extends BillingClient {
    public void disconnect() {
        endConnection();
    }
}
